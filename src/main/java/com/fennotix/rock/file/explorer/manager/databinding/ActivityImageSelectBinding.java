/*
 * Binds the activity_image_select layout: a delete control, a list, and an included toolbar whose
 * views are wrapped in a nested CustomToolbarSelectBinding. inflate creates the layout and calls
 * bind. bind finds the two direct children, then finds the toolbar's root and passes it to
 * CustomToolbarSelectBinding.bind before building this instance. A missing view ends binding with
 * a NullPointerException that names it.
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

public final class ActivityImageSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a binding rather than a view, so the toolbar's widgets are reached through that
   * binding's own fields.
   */
  @NonNull
  public final CustomToolbarSelectBinding toolbarRoot;

  private ActivityImageSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDelete, @NonNull RecyclerView recyclerView,
      @NonNull CustomToolbarSelectBinding toolbarRoot) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.recyclerView = recyclerView;
    this.toolbarRoot = toolbarRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here. Attaching is done below, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageSelectBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order btn_delete, recyclerView, toolbar_root, so the first missing one
      // in that order is reported.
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
      // Fetched as a plain View, since its widgets are resolved by the nested binding instead of
      // here.
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      // Runs only once toolbar_root has been found, and the nested binding it returns is what this
      // class stores.
      CustomToolbarSelectBinding binding_toolbarRoot = CustomToolbarSelectBinding.bind(toolbarRoot);

      return new ActivityImageSelectBinding((ConstraintLayout) rootView, btnDelete, recyclerView,
          binding_toolbarRoot);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
