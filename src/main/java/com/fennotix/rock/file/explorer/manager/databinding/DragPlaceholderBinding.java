/*
 * Binds the drag_placeholder layout, an icon plus a file-count text inside a RelativeLayout, to
 * typed fields under a ConstraintLayout root. The inflate overloads create the tree and delegate
 * to bind. bind resolves files_count, files_count_parent and icon in that order, throwing on the
 * first miss. Callers keep the returned object to update the count and icon without searching the
 * tree again.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class DragPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filesCount;

  @NonNull
  public final RelativeLayout filesCountParent;

  @NonNull
  public final ImageView icon;

  private DragPlaceholderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView filesCount,
      @NonNull RelativeLayout filesCountParent, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.filesCount = filesCount;
    this.filesCountParent = filesCountParent;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DragPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that the parent only supplies layout params. attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.drag_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DragPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id must be assigned before each lookup so that a break leaves the missing view's id for
      // the error message.
      id = R.id.files_count;
      TextView filesCount = ViewBindings.findChildViewById(rootView, id);
      if (filesCount == null) {
        break missingId;
      }

      id = R.id.files_count_parent;
      // files_count_parent is looked up on its own rather than taken from filesCount's parent, so
      // the layout must give it this id.
      RelativeLayout filesCountParent = ViewBindings.findChildViewById(rootView, id);
      if (filesCountParent == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root cast assumes the layout's top element
      // is a ConstraintLayout.
      return new DragPlaceholderBinding((ConstraintLayout) rootView, filesCount, filesCountParent,
          icon);
    }
    // Example: if files_count_parent is missing, files_count has already passed, so id equals
    // R.id.files_count_parent and icon is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
