/*
 * Binds the dialog_signin_with_google layout so callers get its root ConstraintLayout and its
 * single button as typed fields. Both inflate overloads build the view tree and pass it to bind,
 * which looks up the button and either returns a binding or throws. bind can also wrap a tree that
 * was inflated elsewhere.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class DialogSigninWithGoogleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton signinWithGoogle;

  private DialogSigninWithGoogleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton signinWithGoogle) {
    this.rootView = rootView;
    this.signinWithGoogle = signinWithGoogle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSigninWithGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSigninWithGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent only
    // supplies layout params and the view is attached by hand below. parent must therefore be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_signin_with_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSigninWithGoogleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so after a break it still names the view that was not found.
    missingId: {
      id = R.id.signin_with_google;
      AppCompatButton signinWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (signinWithGoogle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new DialogSigninWithGoogleBinding((ConstraintLayout) rootView, signinWithGoogle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
