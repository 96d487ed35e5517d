/*
 * Wraps the app details dialog layout in an object holding its icon, text views and one plain view
 * as final fields. inflate inflates R.layout.layout_dialog_deep_clean_app_info, optionally
 * attaches it to a parent, and passes the root to bind. bind resolves eight child ids and throws
 * NullPointerException for a missing one, so a returned binding has no null child field. getRoot
 * returns the root ConstraintLayout for use as the dialog's content.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class LayoutDialogDeepCleanAppInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appInfo;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewDetail;

  @NonNull
  public final TextView unInstall;

  /**
   * Declared as plain View, so the lookup for R.id.view accepts any view class with that id
   * without a ClassCastException.
   */
  @NonNull
  public final View view;

  /**
   * Private: only bind builds instances, after checking each of the eight views.
   */
  private LayoutDialogDeepCleanAppInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appIcon, @NonNull TextView appInfo, @NonNull TextView appName,
      @NonNull TextView packageName, @NonNull TextView textViewCancel,
      @NonNull TextView textViewDetail, @NonNull TextView unInstall, @NonNull View view) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appInfo = appInfo;
    this.appName = appName;
    this.packageName = packageName;
    this.textViewCancel = textViewCancel;
    this.textViewDetail = textViewDetail;
    this.unInstall = unInstall;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogDeepCleanAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogDeepCleanAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from that parent without attaching
    // it. The attach is a separate step, and it throws NullPointerException if parent is null
    // while attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_deep_clean_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogDeepCleanAppInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in fixed order, and the first null breaks out with id still set. The
    // exception then names that view, for example
    // "com.fennotix.rock.file.explorer.manager:id/un_install" when only un_install is absent.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_info;
      TextView appInfo = ViewBindings.findChildViewById(rootView, id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.package_name;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.text_view_cancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.text_view_detail;
      TextView textViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetail == null) {
        break missingId;
      }

      id = R.id.un_install;
      TextView unInstall = ViewBindings.findChildViewById(rootView, id);
      if (unInstall == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all eight lookups, so a root of
      // another class throws ClassCastException.
      return new LayoutDialogDeepCleanAppInfoBinding((ConstraintLayout) rootView, appIcon, appInfo,
          appName, packageName, textViewCancel, textViewDetail, unInstall, view);
    }
    // getResourceName converts the int id left by the break into the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
