/*
 * Wraps the dialog_grid layout, whose root is itself a GridView. The binding therefore has no
 * child fields, and getRoot returns the grid directly. inflate creates the view, and bind only
 * checks it and casts it.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennotix.rock.file.explorer.manager.R;

public final class DialogGridBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  private DialogGridBinding(@NonNull GridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching takes layout parameters from parent, so bind gets
    // the GridView itself even when it is attached below.
    View root = inflater.inflate(R.layout.dialog_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGridBinding bind(@NonNull View rootView) {
    // With no children to find, this explicit null test and the cast are the only checks; the cast
    // throws ClassCastException for any view that is not a GridView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DialogGridBinding((GridView) rootView);
  }
}
