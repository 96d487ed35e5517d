/*
 * Binds the notification_custom_push layout, a RelativeLayout with two icons and four text views
 * for a title, tips, a button label and a cancel label. inflate builds the layout and hands its
 * root to bind, which looks up six child IDs in order and throws naming the first one missing. The
 * root appears twice: privately as rootView for getRoot, and publicly as the root field. Both are
 * the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class NotificationCustomPushBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoticeIcon;

  @NonNull
  public final ImageView ivPushSmallIcon;

  /**
   * Same object as rootView, because bind casts the passed view itself rather than searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView textViewTips;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvPushCancel;

  @NonNull
  public final TextView tvPushTitle;

  private NotificationCustomPushBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNoticeIcon, @NonNull ImageView ivPushSmallIcon,
      @NonNull RelativeLayout root, @NonNull TextView textViewTips, @NonNull TextView tvButton,
      @NonNull TextView tvPushCancel, @NonNull TextView tvPushTitle) {
    this.rootView = rootView;
    this.ivNoticeIcon = ivNoticeIcon;
    this.ivPushSmallIcon = ivPushSmallIcon;
    this.root = root;
    this.textViewTips = textViewTips;
    this.tvButton = tvButton;
    this.tvPushCancel = tvPushCancel;
    this.tvPushTitle = tvPushTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCustomPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCustomPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the root is attached separately below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_custom_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCustomPushBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_notice_icon;
      ImageView ivNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeIcon == null) {
        break missingId;
      }

      id = R.id.iv_push_small_icon;
      ImageView ivPushSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPushSmallIcon == null) {
        break missingId;
      }

      // Needs no lookup or null check because it is the passed view; id is not touched, so a later
      // failure still reports its own ID.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.text_view_tips;
      TextView textViewTips = ViewBindings.findChildViewById(rootView, id);
      if (textViewTips == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_push_cancel;
      TextView tvPushCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPushCancel == null) {
        break missingId;
      }

      id = R.id.tv_push_title;
      TextView tvPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTitle == null) {
        break missingId;
      }

      // rootView is cast again here, so the first and fourth constructor arguments refer to the
      // same RelativeLayout.
      return new NotificationCustomPushBinding((RelativeLayout) rootView, ivNoticeIcon,
          ivPushSmallIcon, root, textViewTips, tvButton, tvPushCancel, tvPushTitle);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
