/*
 * Binds the dialog_singleedittext layout, which holds one text field inside a
 * WarnableTextInputLayout, to typed fields. The inflate overloads create the tree, and bind then
 * finds each required child in turn. bind stops at the first child it cannot find and throws with
 * that child's resource name. Otherwise it builds an immutable binding whose fields stay valid for
 * as long as the tree lives.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;
import com.fennotix.rock.file.explorer.manager.ui.views.WarnableTextInputLayout;

public final class DialogSingleedittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogSingleedittext;

  @NonNull
  public final EditText singleedittextInput;

  @NonNull
  public final WarnableTextInputLayout singleedittextWarnabletextinputlayout;

  private DialogSingleedittextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogSingleedittext, @NonNull EditText singleedittextInput,
      @NonNull WarnableTextInputLayout singleedittextWarnabletextinputlayout) {
    this.rootView = rootView;
    this.dialogSingleedittext = dialogSingleedittext;
    this.singleedittextInput = singleedittextInput;
    this.singleedittextWarnabletextinputlayout = singleedittextWarnabletextinputlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleedittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleedittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so parent must not be null
    // when it is true.
    View root = inflater.inflate(R.layout.dialog_singleedittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleedittextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the root itself cast, not a child lookup, so dialogSingleedittext and getRoot()
      // return the same object and it can never be missing.
      ConstraintLayout dialogSingleedittext = (ConstraintLayout) rootView;

      id = R.id.singleedittext_input;
      EditText singleedittextInput = ViewBindings.findChildViewById(rootView, id);
      if (singleedittextInput == null) {
        break missingId;
      }

      // Lookups run in field order: if both children are absent, only singleedittext_input is
      // reported, because the break happens before this id is assigned.
      id = R.id.singleedittext_warnabletextinputlayout;
      WarnableTextInputLayout singleedittextWarnabletextinputlayout =
          ViewBindings.findChildViewById(rootView, id);
      if (singleedittextWarnabletextinputlayout == null) {
        break missingId;
      }

      return new DialogSingleedittextBinding((ConstraintLayout) rootView, dialogSingleedittext,
          singleedittextInput, singleedittextWarnabletextinputlayout);
    }
    // By this point id holds the failed lookup. For example, when the input is found but the
    // layout is not, the message names singleedittext_warnabletextinputlayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
