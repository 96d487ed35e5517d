/*
 * Inflates the fingerprint decrypt dialog layout and wraps it, giving typed access to its
 * LinearLayout root and its single cancel Button. Callers either use one of the two inflate
 * methods, which both end in bind, or call bind on a view tree they already have. bind throws at
 * once if the button cannot be found.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class DialogDecryptFingerprintAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDecryptFingerprintCancel;

  /**
   * Private, so instances come only from bind, which has already checked that both views are
   * non-null.
   */
  private DialogDecryptFingerprintAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDecryptFingerprintCancel) {
    this.rootView = rootView;
    this.buttonDecryptFingerprintCancel = buttonDecryptFingerprintCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDecryptFingerprintAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDecryptFingerprintAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so parent only supplies
    // layout parameters. Passing true for attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_decrypt_fingerprint_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDecryptFingerprintAuthenticationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.button_decrypt_fingerprint_cancel;
      Button buttonDecryptFingerprintCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecryptFingerprintCancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the tree is not a LinearLayout.
      return new DialogDecryptFingerprintAuthenticationBinding((LinearLayout) rootView,
          buttonDecryptFingerprintCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
