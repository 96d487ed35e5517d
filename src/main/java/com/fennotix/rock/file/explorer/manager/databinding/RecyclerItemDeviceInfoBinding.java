/*
 * Binds a list row with a title text view and a value text view under a ConstraintLayout root,
 * either by inflating its layout or by wrapping an existing view. bind requires both text views
 * and throws a NullPointerException naming the first one it cannot find.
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

public final class RecyclerItemDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private RecyclerItemDeviceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached instance with no parent, so the root has no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params while inflating. Attachment happens below when
    // requested, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.recycler_item_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemDeviceInfoBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early with id set to the view that failed. tv_title is searched before
    // tv_value, so if both are missing only tv_title is reported.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast happens after both lookups pass. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new RecyclerItemDeviceInfoBinding((ConstraintLayout) rootView, tvTitle, tvValue);
    }
    // Runs only after a break, converting the failing id into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
