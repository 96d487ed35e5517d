/*
 * Holds the inflated delete dialog's LinearLayout root together with five TextViews: category and
 * list views for directories and for files, plus a total. Each instance is produced by bind,
 * reached directly or through either inflate overload. All six references are therefore set once,
 * final and non-null for the life of the binding.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryDirectories;

  @NonNull
  public final TextView categoryFiles;

  @NonNull
  public final TextView listDirectories;

  @NonNull
  public final TextView listFiles;

  @NonNull
  public final TextView total;

  /**
   * Only bind calls this, after confirming that each argument was found under rootView.
   */
  private DialogDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryDirectories, @NonNull TextView categoryFiles,
      @NonNull TextView listDirectories, @NonNull TextView listFiles, @NonNull TextView total) {
    this.rootView = rootView;
    this.categoryDirectories = categoryDirectories;
    this.categoryFiles = categoryFiles;
    this.listDirectories = listDirectories;
    this.listFiles = listFiles;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout parameters. The
    // three-argument overload supplies a container for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root rather than parent.
    // Attaching is then done by addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so if both category_files and total were absent, the exception
      // would name category_files.
      id = R.id.category_directories;
      TextView categoryDirectories = ViewBindings.findChildViewById(rootView, id);
      if (categoryDirectories == null) {
        break missingId;
      }

      id = R.id.category_files;
      TextView categoryFiles = ViewBindings.findChildViewById(rootView, id);
      if (categoryFiles == null) {
        break missingId;
      }

      id = R.id.list_directories;
      TextView listDirectories = ViewBindings.findChildViewById(rootView, id);
      if (listDirectories == null) {
        break missingId;
      }

      id = R.id.list_files;
      TextView listFiles = ViewBindings.findChildViewById(rootView, id);
      if (listFiles == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout root is one. Any other root type
      // throws ClassCastException here.
      return new DialogDeleteBinding((LinearLayout) rootView, categoryDirectories, categoryFiles,
          listDirectories, listFiles, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
