/*
 * Holds direct references to the views of the app file selection layout, so callers can skip
 * repeated lookups. inflate builds the view tree from the layout and passes it to bind. bind finds
 * the delete button, the list and two included sub-layouts, and wraps the included ones in their
 * own binding objects. Every reference is stored in a final field that is set once and never
 * changes. Callers install getRoot in their UI and then read the public fields.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class ActivityAppFileSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomToolbarSelectBinding toolbarRoot;

  /**
   * Binding for the included warning view, built by its own bind call, so the warning's inner
   * views are reached through this field rather than by ID.
   */
  @NonNull
  public final LayoutWhatsAppFileDeleteWarningBinding warningRoot;

  private ActivityAppFileSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDelete, @NonNull RecyclerView recyclerView,
      @NonNull CustomToolbarSelectBinding toolbarRoot,
      @NonNull LayoutWhatsAppFileDeleteWarningBinding warningRoot) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.recyclerView = recyclerView;
    this.toolbarRoot = toolbarRoot;
    this.warningRoot = warningRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppFileSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached;
    // the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppFileSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters. Attaching is done separately below, so the returned root is this layout's
    // own top view and not the parent. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_app_file_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppFileSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_root;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      // The toolbar include is bound before the warning view is looked up, so any exception from
      // this nested bind propagates before warning_root is checked.
      CustomToolbarSelectBinding binding_toolbarRoot = CustomToolbarSelectBinding.bind(toolbarRoot);

      id = R.id.warning_root;
      View warningRoot = ViewBindings.findChildViewById(rootView, id);
      if (warningRoot == null) {
        break missingId;
      }
      LayoutWhatsAppFileDeleteWarningBinding binding_warningRoot = LayoutWhatsAppFileDeleteWarningBinding.bind(warningRoot);

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityAppFileSelectBinding((ConstraintLayout) rootView, btnDelete, recyclerView,
          binding_toolbarRoot, binding_warningRoot);
    }
    // Reached only through a break, with id still holding the first ID not found. For example, if
    // btn_delete exists but recyclerView does not, the message names the recyclerView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
