/*
 * Binds the inflated file info dialog layout to five TextView fields under a ConstraintLayout
 * root. The inflate overloads build the view tree and hand it to bind. bind resolves confirm,
 * delete_info, notice, textView and text_view_cancel in that order. It either returns a fully
 * populated binding or throws, naming the first id it could not resolve.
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

public final class DialogDeepCleanFileInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView deleteInfo;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewCancel;

  /**
   * Takes views that bind has already null-checked. The constructor itself checks nothing, so it
   * stays private.
   */
  private DialogDeepCleanFileInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirm, @NonNull TextView deleteInfo, @NonNull TextView notice,
      @NonNull TextView textView, @NonNull TextView textViewCancel) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.deleteInfo = deleteInfo;
    this.notice = notice;
    this.textView = textView;
    this.textViewCancel = textViewCancel;
  }

  /**
   * Returns the same root view that bind received, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeepCleanFileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the layout is inflated on its own and not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeepCleanFileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_deep_clean_file_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeepCleanFileInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Each lookup overwrites id before testing the result, so on a break id holds exactly the id
      // that failed.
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

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DialogDeepCleanFileInfoBinding((ConstraintLayout) rootView, confirm, deleteInfo,
          notice, textView, textViewCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
