/*
 * Gives typed access to a ConstraintLayout-rooted layout with three TextInputEditText fields and
 * three WarnableTextInputLayout wrappers, for a password, its confirmation and a save-as name. The
 * inflate overloads create the tree and delegate to bind. bind resolves the six views by id and
 * either returns a binding whose fields are all non-null or throws on the first id it cannot find.
 * The fields are final, so a binding always refers to the views present when bind ran.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.fennotix.rock.file.explorer.manager.R;
import com.fennotix.rock.file.explorer.manager.ui.views.WarnableTextInputLayout;

public final class DialogEncryptAuthenticateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editTextDialogEncryptPassword;

  @NonNull
  public final TextInputEditText editTextDialogEncryptPasswordConfirm;

  @NonNull
  public final TextInputEditText editTextEncryptSaveAs;

  /**
   * Resolved by its own id, separately from the edit text fields. bind makes no check on how the
   * two are nested.
   */
  @NonNull
  public final WarnableTextInputLayout tilEncryptPassword;

  @NonNull
  public final WarnableTextInputLayout tilEncryptPasswordConfirm;

  @NonNull
  public final WarnableTextInputLayout tilEncryptSaveAs;

  private DialogEncryptAuthenticateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editTextDialogEncryptPassword,
      @NonNull TextInputEditText editTextDialogEncryptPasswordConfirm,
      @NonNull TextInputEditText editTextEncryptSaveAs,
      @NonNull WarnableTextInputLayout tilEncryptPassword,
      @NonNull WarnableTextInputLayout tilEncryptPasswordConfirm,
      @NonNull WarnableTextInputLayout tilEncryptSaveAs) {
    this.rootView = rootView;
    this.editTextDialogEncryptPassword = editTextDialogEncryptPassword;
    this.editTextDialogEncryptPasswordConfirm = editTextDialogEncryptPasswordConfirm;
    this.editTextEncryptSaveAs = editTextEncryptSaveAs;
    this.tilEncryptPassword = tilEncryptPassword;
    this.tilEncryptPasswordConfirm = tilEncryptPasswordConfirm;
    this.tilEncryptSaveAs = tilEncryptSaveAs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEncryptAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEncryptAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the inflated layout itself instead of
    // parent, and that is the view bind must receive. Attaching happens on the next lines and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_encrypt_authenticate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEncryptAuthenticateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // The three edit texts are resolved before their layouts. If password_confirm and
      // til_encrypt_save_as were both missing, the error would name the edit text's id.
      id = R.id.edit_text_dialog_encrypt_password;
      TextInputEditText editTextDialogEncryptPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextDialogEncryptPassword == null) {
        break missingId;
      }

      id = R.id.edit_text_dialog_encrypt_password_confirm;
      TextInputEditText editTextDialogEncryptPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editTextDialogEncryptPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.edit_text_encrypt_save_as;
      TextInputEditText editTextEncryptSaveAs = ViewBindings.findChildViewById(rootView, id);
      if (editTextEncryptSaveAs == null) {
        break missingId;
      }

      // The found view is cast to the declared type on assignment, so a view with this id that is
      // not a WarnableTextInputLayout fails with ClassCastException rather than reaching the null
      // check.
      id = R.id.til_encrypt_password;
      WarnableTextInputLayout tilEncryptPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilEncryptPassword == null) {
        break missingId;
      }

      id = R.id.til_encrypt_password_confirm;
      WarnableTextInputLayout tilEncryptPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tilEncryptPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.til_encrypt_save_as;
      WarnableTextInputLayout tilEncryptSaveAs = ViewBindings.findChildViewById(rootView, id);
      if (tilEncryptSaveAs == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point. This cast is the last place where a wrong
      // layout root type can fail.
      return new DialogEncryptAuthenticateBinding((ConstraintLayout) rootView,
          editTextDialogEncryptPassword, editTextDialogEncryptPasswordConfirm,
          editTextEncryptSaveAs, tilEncryptPassword, tilEncryptPasswordConfirm, tilEncryptSaveAs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name. For example, a missing
    // til_encrypt_save_as yields a name ending in id/til_encrypt_save_as.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
