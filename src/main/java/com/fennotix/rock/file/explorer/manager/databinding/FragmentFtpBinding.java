/*
 * Gives typed, non-null handles to the views of the fragment_ftp layout. Either inflate overload
 * builds the tree and passes it to bind. bind resolves ten child ids in a fixed order and stops at
 * the first that is absent, throwing a NullPointerException that names that resource. Otherwise it
 * returns an instance whose fields all point into the same tree. ftpserverFragment and getRoot
 * both return the one ConstraintLayout at the top, so callers can use either.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class FragmentFtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerFtpStart;

  @NonNull
  public final View dividerFtpStatus;

  @NonNull
  public final ImageButton ftpPasswordVisible;

  /**
   * This is not looked up: bind sets it to the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout ftpserverFragment;

  @NonNull
  public final Button startStopButton;

  @NonNull
  public final TextView textViewFtpPassword;

  @NonNull
  public final TextView textViewFtpPath;

  @NonNull
  public final TextView textViewFtpPort;

  @NonNull
  public final TextView textViewFtpStatus;

  @NonNull
  public final TextView textViewFtpUrl;

  @NonNull
  public final TextView textViewFtpUsername;

  /**
   * Private, so bind is the only way to build one; arguments are positional and several share a
   * type, so their order must match the field list.
   */
  private FragmentFtpBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerFtpStart,
      @NonNull View dividerFtpStatus, @NonNull ImageButton ftpPasswordVisible,
      @NonNull ConstraintLayout ftpserverFragment, @NonNull Button startStopButton,
      @NonNull TextView textViewFtpPassword, @NonNull TextView textViewFtpPath,
      @NonNull TextView textViewFtpPort, @NonNull TextView textViewFtpStatus,
      @NonNull TextView textViewFtpUrl, @NonNull TextView textViewFtpUsername) {
    this.rootView = rootView;
    this.dividerFtpStart = dividerFtpStart;
    this.dividerFtpStatus = dividerFtpStatus;
    this.ftpPasswordVisible = ftpPasswordVisible;
    this.ftpserverFragment = ftpserverFragment;
    this.startStopButton = startStopButton;
    this.textViewFtpPassword = textViewFtpPassword;
    this.textViewFtpPath = textViewFtpPath;
    this.textViewFtpPort = textViewFtpPort;
    this.textViewFtpStatus = textViewFtpStatus;
    this.textViewFtpUrl = textViewFtpUrl;
    this.textViewFtpUsername = textViewFtpUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no ViewGroup to build layout parameters for the root,
    // and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the call returns the inflated root rather than parent;
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_ftp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFtpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block and success returns from inside it, so the lines
    // after the block run only when a view is absent.
    missingId: {
      id = R.id.divider_ftp_start;
      View dividerFtpStart = ViewBindings.findChildViewById(rootView, id);
      if (dividerFtpStart == null) {
        break missingId;
      }

      // If divider_ftp_status were absent, id would still hold that value at the break below, the
      // message would name it, and the later ids would go unchecked.
      id = R.id.divider_ftp_status;
      View dividerFtpStatus = ViewBindings.findChildViewById(rootView, id);
      if (dividerFtpStatus == null) {
        break missingId;
      }

      id = R.id.ftp_password_visible;
      ImageButton ftpPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (ftpPasswordVisible == null) {
        break missingId;
      }

      // There is no lookup here, so id is unchanged; a root of any other class throws
      // ClassCastException here rather than the missing-view error.
      ConstraintLayout ftpserverFragment = (ConstraintLayout) rootView;

      id = R.id.startStopButton;
      Button startStopButton = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.text_view_ftp_port;
      TextView textViewFtpPort = ViewBindings.findChildViewById(rootView, id);
      if (textViewFtpPort == null) {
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

      return new FragmentFtpBinding((ConstraintLayout) rootView, dividerFtpStart, dividerFtpStatus,
          ftpPasswordVisible, ftpserverFragment, startStopButton, textViewFtpPassword,
          textViewFtpPath, textViewFtpPort, textViewFtpStatus, textViewFtpUrl, textViewFtpUsername);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
