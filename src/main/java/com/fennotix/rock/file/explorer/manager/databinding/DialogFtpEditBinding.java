/*
 * Gives callers typed references to the views of the dialog_ftp_edit layout, so they do not have
 * to search for them by ID. Both inflate overloads build the layout and pass its root to bind.
 * bind finds ten required child views and, if any is absent, throws a NullPointerException naming
 * it. Otherwise bind builds a binding whose fields never change. The root must be a
 * ConstraintLayout, because bind casts it, and getRoot returns that same root.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class DialogFtpEditBinding implements ViewBinding {
  /**
   * getRoot returns this root; it stays private, so callers reach it only through that ViewBinding
   * method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogEditAnon;

  @NonNull
  public final TextView dialogEditCancel;

  @NonNull
  public final ImageView dialogEditEye;

  /**
   * A ConstraintLayout Group only references other views, so that their visibility can be set
   * together; it is not a container of its own.
   */
  @NonNull
  public final Group dialogEditGroup;

  @NonNull
  public final EditText dialogEditName;

  @NonNull
  public final TextView dialogEditPath;

  @NonNull
  public final EditText dialogEditPwd;

  @NonNull
  public final RadioButton dialogEditRb;

  @NonNull
  public final TextView dialogEditSave;

  @NonNull
  public final TextView dialogEditTitle;

  /**
   * Private, so the only instances are the ones bind creates, after each argument has been found
   * in the layout.
   */
  private DialogFtpEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogEditAnon, @NonNull TextView dialogEditCancel,
      @NonNull ImageView dialogEditEye, @NonNull Group dialogEditGroup,
      @NonNull EditText dialogEditName, @NonNull TextView dialogEditPath,
      @NonNull EditText dialogEditPwd, @NonNull RadioButton dialogEditRb,
      @NonNull TextView dialogEditSave, @NonNull TextView dialogEditTitle) {
    this.rootView = rootView;
    this.dialogEditAnon = dialogEditAnon;
    this.dialogEditCancel = dialogEditCancel;
    this.dialogEditEye = dialogEditEye;
    this.dialogEditGroup = dialogEditGroup;
    this.dialogEditName = dialogEditName;
    this.dialogEditPath = dialogEditPath;
    this.dialogEditPwd = dialogEditPwd;
    this.dialogEditRb = dialogEditRb;
    this.dialogEditSave = dialogEditSave;
    this.dialogEditTitle = dialogEditTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFtpEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFtpEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false takes layout parameters from parent but leaves the root
    // unattached. Attaching separately below means bind gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_ftp_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFtpEditBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one aborts with its ID.
    int id;
    // Any failed lookup jumps past the constructor to the error code, with id still holding the ID
    // that was not found. For example, if dialog_edit_name is absent, the first four lookups
    // succeed, id is left at dialog_edit_name, and dialog_edit_path and the rest are never
    // searched.
    missingId: {
      id = R.id.dialog_edit_anon;
      TextView dialogEditAnon = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditAnon == null) {
        break missingId;
      }

      id = R.id.dialog_edit_cancel;
      TextView dialogEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditCancel == null) {
        break missingId;
      }

      id = R.id.dialog_edit_eye;
      ImageView dialogEditEye = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditEye == null) {
        break missingId;
      }

      id = R.id.dialog_edit_group;
      Group dialogEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditGroup == null) {
        break missingId;
      }

      id = R.id.dialog_edit_name;
      EditText dialogEditName = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditName == null) {
        break missingId;
      }

      id = R.id.dialog_edit_path;
      TextView dialogEditPath = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditPath == null) {
        break missingId;
      }

      id = R.id.dialog_edit_pwd;
      EditText dialogEditPwd = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditPwd == null) {
        break missingId;
      }

      id = R.id.dialog_edit_rb;
      RadioButton dialogEditRb = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditRb == null) {
        break missingId;
      }

      id = R.id.dialog_edit_save;
      TextView dialogEditSave = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditSave == null) {
        break missingId;
      }

      id = R.id.dialog_edit_title;
      TextView dialogEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditTitle == null) {
        break missingId;
      }

      // This line is reached only if all ten lookups succeeded. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new DialogFtpEditBinding((ConstraintLayout) rootView, dialogEditAnon, dialogEditCancel,
          dialogEditEye, dialogEditGroup, dialogEditName, dialogEditPath, dialogEditPwd,
          dialogEditRb, dialogEditSave, dialogEditTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
