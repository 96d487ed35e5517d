/*
 * Wraps the storage card layout in an object holding its button, progress bar, inner container and
 * two text views as final fields. inflate inflates R.layout.layout_device_info_bottom and passes
 * the root to bind, and bind also accepts a view already inflated from that layout. bind looks up
 * five ids in order and throws NullPointerException naming the first absent one, so no child field
 * of a returned binding is null.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fennotix.rock.file.explorer.manager.R;
import com.fennotix.rock.file.explorer.manager.view.SuperCardView;

public final class LayoutDeviceInfoBottomBinding implements ViewBinding {
  /**
   * The inflated root, cast to SuperCardView in bind and returned by getRoot.
   */
  @NonNull
  private final SuperCardView rootView;

  @NonNull
  public final MaterialButton btnClean;

  @NonNull
  public final ProgressBar progressbar1;

  /**
   * A child found by its own id, root1, and a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout root1;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvStorageTitle;

  /**
   * Reached only from bind, once all five lookups are non-null.
   */
  private LayoutDeviceInfoBottomBinding(@NonNull SuperCardView rootView,
      @NonNull MaterialButton btnClean, @NonNull ProgressBar progressbar1,
      @NonNull ConstraintLayout root1, @NonNull TextView tvStorage,
      @NonNull TextView tvStorageTitle) {
    this.rootView = rootView;
    this.btnClean = btnClean;
    this.progressbar1 = progressbar1;
    this.root1 = root1;
    this.tvStorage = tvStorage;
    this.tvStorageTitle = tvStorageTitle;
  }

  @Override
  @NonNull
  public SuperCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceInfoBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceInfoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching is a separate addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_device_info_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceInfoBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order btn_clean, progressbar_1, root1, tv_storage, tv_storage_title.
      // With two ids absent, the message names the earlier one.
      id = R.id.btn_clean;
      MaterialButton btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.progressbar_1;
      ProgressBar progressbar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar1 == null) {
        break missingId;
      }

      id = R.id.root1;
      ConstraintLayout root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tv_storage_title;
      TextView tvStorageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageTitle == null) {
        break missingId;
      }

      // The SuperCardView cast comes after every lookup, so a root of another class throws
      // ClassCastException only once all five ids are found.
      return new LayoutDeviceInfoBottomBinding((SuperCardView) rootView, btnClean, progressbar1,
          root1, tvStorage, tvStorageTitle);
    }
    // Converts the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
