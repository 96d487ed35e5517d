/*
 * Binds the dialog_confirm_exit_scanning layout with the same shape as DialogConfirmExitBinding: a
 * LinearLayoutCompat root and the confirm, deleteInfo and textViewCancel text views, looked up by
 * ids of the same names. Reusing those ids is possible because each lookup only searches the root
 * passed to bind. inflate creates the tree and passes it on, and bind fails with a
 * NullPointerException naming the first missing id.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class DialogConfirmExitScanningBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView deleteInfo;

  @NonNull
  public final TextView textViewCancel;

  /**
   * All three TextView parameters share a type, so the order here must match the call in bind, or
   * fields would silently hold the wrong views.
   */
  private DialogConfirmExitScanningBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView confirm, @NonNull TextView deleteInfo, @NonNull TextView textViewCancel) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.deleteInfo = deleteInfo;
    this.textViewCancel = textViewCancel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmExitScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmExitScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root for bind; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_confirm_exit_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmExitScanningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is confirm, delete_info, text_view_cancel. A layout missing only text_view_cancel
    // still performs the first two lookups before breaking out with id set to
    // R.id.text_view_cancel.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.delete_info;
      TextView deleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (deleteInfo == null) {
        break missingId;
      }

      id = R.id.text_view_cancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all children are found, so a wrong root
      // class surfaces as ClassCastException rather than a missing-view message.
      return new DialogConfirmExitScanningBinding((LinearLayoutCompat) rootView, confirm,
          deleteInfo, textViewCancel);
    }
    // getResourceName runs only on this failure path and resolves the name through the root's own
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
