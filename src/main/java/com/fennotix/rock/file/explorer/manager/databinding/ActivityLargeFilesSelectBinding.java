/*
 * Holds typed references to the views of the large-files selection layout, which are resolved once
 * so callers avoid repeated lookups. Both inflate methods inflate the layout and end in bind, and
 * bind can also be called on a root inflated elsewhere. bind checks each required child in a fixed
 * order and wraps the two included sub-layouts in their own binding objects. Only then does it
 * build the instance through the private constructor, so every public field is non-null. getRoot
 * returns the root ConstraintLayout for placing on screen.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fennotix.rock.file.explorer.manager.R;

public final class ActivityLargeFilesSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ConstraintLayout content;

  /**
   * A binding for an included layout, not a view; the included views are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyRoot;

  @NonNull
  public final AppCompatImageView menu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarRoot;

  @NonNull
  public final LayoutTypeSelectBinding type;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked non-null.
   */
  private ActivityLargeFilesSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDelete, @NonNull ConstraintLayout content,
      @NonNull LayoutEmptyDataBinding emptyRoot, @NonNull AppCompatImageView menu,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarRoot, @NonNull LayoutTypeSelectBinding type) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.content = content;
    this.emptyRoot = emptyRoot;
    this.menu = menu;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarRoot = toolbarRoot;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLargeFilesSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLargeFilesSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params; attaching with true
    // would make inflate return the parent instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_large_files_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLargeFilesSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if btn_delete is found but content is not, id still holds R.id.content when the
    // block exits, the message names that id, and the views later in the order are never looked
    // up.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_root;
      View emptyRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyRoot == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the included layout and may throw for an id inside
      // it.
      LayoutEmptyDataBinding binding_emptyRoot = LayoutEmptyDataBinding.bind(emptyRoot);

      id = R.id.menu;
      AppCompatImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_root;
      AppBarLayout toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }

      id = R.id.type;
      View type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }
      LayoutTypeSelectBinding binding_type = LayoutTypeSelectBinding.bind(type);

      // The root is cast directly, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityLargeFilesSelectBinding((ConstraintLayout) rootView, btnDelete, content,
          binding_emptyRoot, menu, recyclerView, toolbar, toolbarRoot, binding_type);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
