/*
 * Wraps the file deletion dialog layout in an object holding its five text views as final fields.
 * inflate inflates R.layout.layout_dialog_deep_clean_file_info, optionally attaches it, and passes
 * the root to bind. bind checks each id in order and throws NullPointerException naming the first
 * absent one, so a returned binding has no null child field.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class LayoutDialogDeepCleanFileInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView deleteInfo;

  @NonNull
  public final TextView notice;

  /**
   * Bound to R.id.textView, which is written in mixed case, unlike the other ids here.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewCancel;

  /**
   * Only bind calls this, once all five lookups are non-null.
   */
  private LayoutDialogDeepCleanFileInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirm, @NonNull TextView deleteInfo, @NonNull TextView notice,
      @NonNull TextView textView, @NonNull TextView textViewCancel) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.deleteInfo = deleteInfo;
    this.notice = notice;
    this.textView = textView;
    this.textViewCancel = textViewCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogDeepCleanFileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogDeepCleanFileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is the separate addView, which needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_deep_clean_file_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogDeepCleanFileInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked in the order confirm, delete_info, notice, textView, text_view_cancel. If both
      // notice and text_view_cancel are absent, the break at notice leaves id naming notice.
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

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_view_cancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root runs only after all five lookups, so a root of
      // another class gets past the id checks and then throws ClassCastException.
      return new LayoutDialogDeepCleanFileInfoBinding((ConstraintLayout) rootView, confirm,
          deleteInfo, notice, textView, textViewCancel);
    }
    // The full resource name, for example "com.fennotix.rock.file.explorer.manager:id/notice", makes
    // the message point at the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
