/*
 * Binds the feedback form: a ConstraintLayout root holding two EditText inputs, several TextViews
 * for labels, a counter and actions, and a back control. inflate builds the view tree and
 * delegates to bind. bind resolves all seven ids in a fixed order and builds the binding only when
 * every one is present. Because fields are final and public, callers read input straight from the
 * stored EditText references for as long as the binding's tree is in use.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFeedbackSend;

  @NonNull
  public final TextView tvNum;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull EditText etDescription, @NonNull EditText etEmail, @NonNull TextView tvDescription,
      @NonNull TextView tvEmail, @NonNull TextView tvFeedbackSend, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.back = back;
    this.etDescription = etDescription;
    this.etEmail = etEmail;
    this.tvDescription = tvDescription;
    this.tvEmail = tvEmail;
    this.tvFeedbackSend = tvFeedbackSend;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater uses parent only to generate layout params for the
    // root. addView below attaches explicitly, which fails with NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Seven lookups run in the order shown. The first missing view breaks out with id still set to
    // it, and later views are not checked.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // This lookup is assigned to EditText, so a plain TextView with this id would throw
      // ClassCastException rather than the missing-view NullPointerException.
      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_email;
      // The same type rule holds for the email input: the view must be an EditText or a subclass
      // of it.
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_feedback_send;
      TextView tvFeedbackSend = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackSend == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this unchecked cast to succeed.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, back, etDescription, etEmail,
          tvDescription, tvEmail, tvFeedbackSend, tvNum);
    }
    // The message names the failed id by resource name, which makes a layout and binding mismatch
    // easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
