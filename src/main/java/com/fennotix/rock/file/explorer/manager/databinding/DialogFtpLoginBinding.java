/*
 * Gives typed access to the dialog_ftp_login layout: a LinearLayout root holding a checkbox, two
 * AppCompat edit texts and two Material TextInputLayout views. inflate builds the layout and hands
 * its root to bind. bind looks up the five children by ID and builds the binding only if every one
 * is present; otherwise it throws a NullPointerException naming the first one missing.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fennotix.rock.file.explorer.manager.R;

public final class DialogFtpLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxFtpAnonymous;

  @NonNull
  public final AppCompatEditText editTextDialogFtpPassword;

  @NonNull
  public final AppCompatEditText editTextDialogFtpUsername;

  @NonNull
  public final TextInputLayout textInputDialogFtpPassword;

  @NonNull
  public final TextInputLayout textInputDialogFtpUsername;

  /**
   * Only bind calls this, after confirming that all five views exist.
   */
  private DialogFtpLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkboxFtpAnonymous,
      @NonNull AppCompatEditText editTextDialogFtpPassword,
      @NonNull AppCompatEditText editTextDialogFtpUsername,
      @NonNull TextInputLayout textInputDialogFtpPassword,
      @NonNull TextInputLayout textInputDialogFtpUsername) {
    this.rootView = rootView;
    this.checkboxFtpAnonymous = checkboxFtpAnonymous;
    this.editTextDialogFtpPassword = editTextDialogFtpPassword;
    this.editTextDialogFtpUsername = editTextDialogFtpUsername;
    this.textInputDialogFtpPassword = textInputDialogFtpPassword;
    this.textInputDialogFtpUsername = textInputDialogFtpUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFtpLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFtpLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so inflate returns the layout root rather than
    // parent, which bind needs. Attaching happens just below, when asked.
    View root = inflater.inflate(R.layout.dialog_ftp_login, parent, false);
    // With attachToParent true, a null parent would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFtpLoginBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one aborts with its ID.
    int id;
    // Lookups run in field order. For example, if edit_text_dialog_ftp_username is missing, the
    // checkbox and password field are found, id stops at the username ID, and the two
    // TextInputLayout views are never searched.
    missingId: {
      id = R.id.checkbox_ftp_anonymous;
      AppCompatCheckBox checkboxFtpAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFtpAnonymous == null) {
        break missingId;
      }

      id = R.id.edit_text_dialog_ftp_password;
      AppCompatEditText editTextDialogFtpPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextDialogFtpPassword == null) {
        break missingId;
      }

      id = R.id.edit_text_dialog_ftp_username;
      AppCompatEditText editTextDialogFtpUsername = ViewBindings.findChildViewById(rootView, id);
      if (editTextDialogFtpUsername == null) {
        break missingId;
      }

      id = R.id.text_input_dialog_ftp_password;
      TextInputLayout textInputDialogFtpPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputDialogFtpPassword == null) {
        break missingId;
      }

      id = R.id.text_input_dialog_ftp_username;
      TextInputLayout textInputDialogFtpUsername = ViewBindings.findChildViewById(rootView, id);
      if (textInputDialogFtpUsername == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, not with the
      // missing-view message.
      return new DialogFtpLoginBinding((LinearLayout) rootView, checkboxFtpAnonymous,
          editTextDialogFtpPassword, editTextDialogFtpUsername, textInputDialogFtpPassword,
          textInputDialogFtpUsername);
    }
    // The numeric ID is turned back into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
