/*
 * Binds a small ConstraintLayout overlay holding two text views, fileType and number, either from
 * a freshly inflated layout or from an existing view. The image-cleanup row binds one of these for
 * its mask child. bind requires both text views to be present and reports the first missing one by
 * resource name.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class RecyclerItemDeepCleanMaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fileType;

  @NonNull
  public final TextView number;

  private RecyclerItemDeepCleanMaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fileType, @NonNull TextView number) {
    this.rootView = rootView;
    this.fileType = fileType;
    this.number = number;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemDeepCleanMaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a standalone instance with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemDeepCleanMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params. Attaching is done manually, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_deep_clean_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemDeepCleanMaskBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup that ran last, so a break reports that id. file_type is checked
    // before number, so if both are missing, file_type is the one named.
    missingId: {
      id = R.id.file_type;
      TextView fileType = ViewBindings.findChildViewById(rootView, id);
      if (fileType == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // both lookups have passed.
      return new RecyclerItemDeepCleanMaskBinding((ConstraintLayout) rootView, fileType, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
