/*
 * Builds a typed holder for the views of the activity_ftp layout, so callers reach each widget
 * through a final field instead of repeated findViewById calls. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up every required child by id, casts the root to
 * ConstraintLayout and passes everything to the private constructor. A missing child stops binding
 * with a NullPointerException naming its resource, so a returned instance always has every field
 * set.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

/**
 * Nothing changes after construction: every field is assigned once, and the only way to create an
 * instance is bind.
 */
public final class ActivityFtpBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot so callers can pass it to setContentView or a
   * parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardIcon;

  /**
   * This is the same object as rootView, because bind fills it by casting the root itself rather
   * than searching for a child.
   */
  @NonNull
  public final ConstraintLayout clFtp;

  @NonNull
  public final ImageButton ftpPasswordVisible;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final TextView startStopButton;

  @NonNull
  public final TextView textViewFtpPassword;

  @NonNull
  public final TextView textViewFtpPath;

  @NonNull
  public final TextView textViewFtpStatus;

  @NonNull
  public final TextView textViewFtpUrl;

  @NonNull
  public final TextView textViewFtpUsername;

  @NonNull
  public final TextView tvFtpTitle;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRealPath;

  @NonNull
  public final TextView tvRealPwd;

  @NonNull
  public final TextView tvRealStatus;

  @NonNull
  public final TextView tvRealUrl;

  /**
   * Private, so the only caller is bind, which has already null-checked every argument.
   */
  private ActivityFtpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardIcon,
      @NonNull ConstraintLayout clFtp, @NonNull ImageButton ftpPasswordVisible,
      @NonNull ImageButton ibEdit, @NonNull TextView startStopButton,
      @NonNull TextView textViewFtpPassword, @NonNull TextView textViewFtpPath,
      @NonNull TextView textViewFtpStatus, @NonNull TextView textViewFtpUrl,
      @NonNull TextView textViewFtpUsername, @NonNull TextView tvFtpTitle,
      @NonNull TextView tvRealName, @NonNull TextView tvRealPath, @NonNull TextView tvRealPwd,
      @NonNull TextView tvRealStatus, @NonNull TextView tvRealUrl) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.clFtp = clFtp;
    this.ftpPasswordVisible = ftpPasswordVisible;
    this.ibEdit = ibEdit;
    this.startStopButton = startStopButton;
    this.textViewFtpPassword = textViewFtpPassword;
    this.textViewFtpPath = textViewFtpPath;
    this.textViewFtpStatus = textViewFtpStatus;
    this.textViewFtpUrl = textViewFtpUrl;
    this.textViewFtpUsername = textViewFtpUsername;
    this.tvFtpTitle = tvFtpTitle;
    this.tvRealName = tvRealName;
    this.tvRealPath = tvRealPath;
    this.tvRealPwd = tvRealPwd;
    this.tvRealStatus = tvRealStatus;
    this.tvRealUrl = tvRealUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityFtpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters derived from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so passing parent only lets LayoutInflater build layout
    // parameters suited to it. Attaching is done separately below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_ftp, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view makes bind throw, so inflate either returns a complete binding or
    // fails.
    return bind(root);
  }

  @NonNull
  public static ActivityFtpBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in constructor-argument order, so when several views are missing the
      // message names the first one in this sequence. For example, if both ib_edit and tv_real_url
      // are absent, the message reports ib_edit.
      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      // This cast runs only after card_icon is found, and it throws ClassCastException if the root
      // is not a ConstraintLayout. The root is not looked up by id, so it counts as present.
      ConstraintLayout clFtp = (ConstraintLayout) rootView;

      id = R.id.ftp_password_visible;
      ImageButton ftpPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (ftpPasswordVisible == null) {
        break missingId;
      }

      id = R.id.ib_edit;
      ImageButton ibEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibEdit == null) {
        break missingId;
      }

      id = R.id.startStopButton;
      TextView startStopButton = ViewBindings.findChildViewById(rootView, id);
      if (startStopButton == null) {
        break missingId;
      }

      id = R.id.text_view_ftp_password;
      TextView textViewFtpPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewFtpPassword == null) {
        break missingId;
      }

      id = R.id.text_view_ftp_path;
      TextView textViewFtpPath = ViewBindings.findChildViewById(rootView, id);
      if (textViewFtpPath == null) {
        break missingId;
      }

      id = R.id.text_view_ftp_status;
      TextView textViewFtpStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewFtpStatus == null) {
        break missingId;
      }

      id = R.id.text_view_ftp_url;
      TextView textViewFtpUrl = ViewBindings.findChildViewById(rootView, id);
      if (textViewFtpUrl == null) {
        break missingId;
      }

      id = R.id.text_view_ftp_username;
      TextView textViewFtpUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewFtpUsername == null) {
        break missingId;
      }

      id = R.id.tv_ftp_title;
      TextView tvFtpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFtpTitle == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_real_path;
      TextView tvRealPath = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPath == null) {
        break missingId;
      }

      id = R.id.tv_real_pwd;
      TextView tvRealPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPwd == null) {
        break missingId;
      }

      id = R.id.tv_real_status;
      TextView tvRealStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRealStatus == null) {
        break missingId;
      }

      id = R.id.tv_real_url;
      TextView tvRealUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvRealUrl == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all constructor arguments are non-null.
      return new ActivityFtpBinding((ConstraintLayout) rootView, cardIcon, clFtp,
          ftpPasswordVisible, ibEdit, startStopButton, textViewFtpPassword, textViewFtpPath,
          textViewFtpStatus, textViewFtpUrl, textViewFtpUsername, tvFtpTitle, tvRealName,
          tvRealPath, tvRealPwd, tvRealStatus, tvRealUrl);
    }
    // getResourceName turns the numeric id left in id, which belongs to the failed lookup, into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
