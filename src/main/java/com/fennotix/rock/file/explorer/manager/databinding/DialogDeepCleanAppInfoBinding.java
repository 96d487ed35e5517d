/*
 * Wraps the inflated app info dialog layout as one object holding its ConstraintLayout root plus
 * an icon, six text views and a plain View, all looked up once by id. Both inflate overloads lead
 * into bind, so every instance has passed the same checks. bind looks up the eight views in a
 * fixed order and throws on the first one it cannot find, so a caller never gets a binding with a
 * null field.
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

public final class DialogDeepCleanAppInfoBinding implements ViewBinding {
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
   * Typed only as View, so any widget with this id passes the lookup with no narrower cast.
   */
  @NonNull
  public final View view;

  private DialogDeepCleanAppInfoBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogDeepCleanAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Because parent is null, the root gets no layout parameters from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeepCleanAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned root as
    // the inflated layout itself, which bind needs. The manual addView requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_deep_clean_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeepCleanAppInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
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

      // This view is checked last, so when several views are absent the error names the earliest
      // one in this order. For example, with app_name and view both gone, id still holds app_name
      // when the block is left.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogDeepCleanAppInfoBinding((ConstraintLayout) rootView, appIcon, appInfo,
          appName, packageName, textViewCancel, textViewDetail, unInstall, view);
    }
    // getResourceName turns the numeric id into its full package:id/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
