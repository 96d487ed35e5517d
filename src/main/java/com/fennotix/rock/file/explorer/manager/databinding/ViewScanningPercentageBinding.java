/*
 * Binds a small LinearLayout view holding two TextViews, one for a percentage label and one for
 * scanning text, and exposes them as final fields. inflate builds the tree and bind resolves both
 * children, failing fast with the missing child's resource name.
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

public final class ViewScanningPercentageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewLabelPercentage;

  @NonNull
  public final TextView textViewScanning;

  private ViewScanningPercentageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewLabelPercentage, @NonNull TextView textViewScanning) {
    this.rootView = rootView;
    this.textViewLabelPercentage = textViewLabelPercentage;
    this.textViewScanning = textViewScanning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScanningPercentageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the result to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScanningPercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout's own root rather than parent,
    // keeping the cast in bind valid; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_scanning_percentage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScanningPercentageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.text_view_label_percentage;
      TextView textViewLabelPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelPercentage == null) {
        break missingId;
      }

      // Checked second, so this child is reported only when text_view_label_percentage was found.
      id = R.id.text_view_scanning;
      TextView textViewScanning = ViewBindings.findChildViewById(rootView, id);
      if (textViewScanning == null) {
        break missingId;
      }

      return new ViewScanningPercentageBinding((LinearLayout) rootView, textViewLabelPercentage,
          textViewScanning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
