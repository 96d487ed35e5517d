/*
 * Binds the layout_app_cleaner_top layout: a ConstraintLayout root holding a MaterialButton, two
 * AppCompatImageViews, three TextViews and a LinearLayout, each kept as a final public field.
 * Callers either inflate the layout through one of the two inflate overloads or pass an existing
 * view to bind. Both routes end in bind, which looks up the seven children in a fixed order and
 * throws a NullPointerException naming the first id not found.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fennotix.rock.file.explorer.manager.R;

public final class LayoutAppCleanerTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * If a view of another class carries the btn_clean id, bind throws ClassCastException at the
   * assignment, since findChildViewById's generic result is cast to MaterialButton there.
   */
  @NonNull
  public final MaterialButton btnClean;

  @NonNull
  public final LinearLayout cachedIconRoot;

  @NonNull
  public final AppCompatImageView cachedScanStatus;

  @NonNull
  public final TextView cachedTitle;

  @NonNull
  public final TextView cachedTotal;

  @NonNull
  public final TextView cachedTv;

  /**
   * Looked up last in bind, after btn_clean and the five cached_ ids, so it is named in the
   * exception only when every other view is present.
   */
  @NonNull
  public final AppCompatImageView fileIcon;

  private LayoutAppCleanerTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClean, @NonNull LinearLayout cachedIconRoot,
      @NonNull AppCompatImageView cachedScanStatus, @NonNull TextView cachedTitle,
      @NonNull TextView cachedTotal, @NonNull TextView cachedTv,
      @NonNull AppCompatImageView fileIcon) {
    this.rootView = rootView;
    this.btnClean = btnClean;
    this.cachedIconRoot = cachedIconRoot;
    this.cachedScanStatus = cachedScanStatus;
    this.cachedTitle = cachedTitle;
    this.cachedTotal = cachedTotal;
    this.cachedTv = cachedTv;
    this.fileIcon = fileIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppCleanerTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout attributes have nothing to be resolved against, and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppCleanerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView below is called on it.
    View root = inflater.inflate(R.layout.layout_app_cleaner_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppCleanerTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The button is checked first, so a layout lacking both btn_clean and file_icon reports
      // btn_clean.
      id = R.id.btn_clean;
      MaterialButton btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.cached_icon_root;
      LinearLayout cachedIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (cachedIconRoot == null) {
        break missingId;
      }

      id = R.id.cached_scan_status;
      AppCompatImageView cachedScanStatus = ViewBindings.findChildViewById(rootView, id);
      if (cachedScanStatus == null) {
        break missingId;
      }

      id = R.id.cached_title;
      TextView cachedTitle = ViewBindings.findChildViewById(rootView, id);
      if (cachedTitle == null) {
        break missingId;
      }

      id = R.id.cached_total;
      TextView cachedTotal = ViewBindings.findChildViewById(rootView, id);
      if (cachedTotal == null) {
        break missingId;
      }

      id = R.id.cached_tv;
      TextView cachedTv = ViewBindings.findChildViewById(rootView, id);
      if (cachedTv == null) {
        break missingId;
      }

      id = R.id.file_icon;
      AppCompatImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      // Built only after all seven lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutAppCleanerTopBinding((ConstraintLayout) rootView, btnClean, cachedIconRoot,
          cachedScanStatus, cachedTitle, cachedTotal, cachedTv, fileIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
