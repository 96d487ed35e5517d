/*
 * Binds the notification_service_big layout, a LinearLayout with a progress bar and eight text
 * views. Their IDs cover file name, time remaining, transfer rate and written amount, each in a
 * plain and a textView variant. inflate creates the layout and forwards its root to bind, which
 * checks all nine child IDs in a fixed order and only then builds the binding. The first missing
 * ID ends the search and is named in a NullPointerException.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class NotificationServiceBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * notificationServiceFilenameBig and notificationServiceTextViewFilenameBig are separate views
   * from separate IDs; the same split holds for time remaining, transfer rate and written.
   */
  @NonNull
  public final TextView notificationServiceFilenameBig;

  @NonNull
  public final ProgressBar notificationServiceProgressBarBig;

  @NonNull
  public final TextView notificationServiceTextViewFilenameBig;

  @NonNull
  public final TextView notificationServiceTextViewTimeRemainingBig;

  @NonNull
  public final TextView notificationServiceTextViewTransferRateBig;

  @NonNull
  public final TextView notificationServiceTextViewWrittenBig;

  @NonNull
  public final TextView notificationServiceTimeRemainingBig;

  @NonNull
  public final TextView notificationServiceTransferRateBig;

  @NonNull
  public final TextView notificationServiceWrittenBig;

  /**
   * Takes the nine children in the same order as the fields; most arguments are TextViews, so
   * swapping two still compiles and would quietly bind the wrong view to a field.
   */
  private NotificationServiceBigBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationServiceFilenameBig,
      @NonNull ProgressBar notificationServiceProgressBarBig,
      @NonNull TextView notificationServiceTextViewFilenameBig,
      @NonNull TextView notificationServiceTextViewTimeRemainingBig,
      @NonNull TextView notificationServiceTextViewTransferRateBig,
      @NonNull TextView notificationServiceTextViewWrittenBig,
      @NonNull TextView notificationServiceTimeRemainingBig,
      @NonNull TextView notificationServiceTransferRateBig,
      @NonNull TextView notificationServiceWrittenBig) {
    this.rootView = rootView;
    this.notificationServiceFilenameBig = notificationServiceFilenameBig;
    this.notificationServiceProgressBarBig = notificationServiceProgressBarBig;
    this.notificationServiceTextViewFilenameBig = notificationServiceTextViewFilenameBig;
    this.notificationServiceTextViewTimeRemainingBig = notificationServiceTextViewTimeRemainingBig;
    this.notificationServiceTextViewTransferRateBig = notificationServiceTextViewTransferRateBig;
    this.notificationServiceTextViewWrittenBig = notificationServiceTextViewWrittenBig;
    this.notificationServiceTimeRemainingBig = notificationServiceTimeRemainingBig;
    this.notificationServiceTransferRateBig = notificationServiceTransferRateBig;
    this.notificationServiceWrittenBig = notificationServiceWrittenBig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationServiceBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationServiceBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below, and asking to
    // attach with a null parent fails there.
    View root = inflater.inflate(R.layout.notification_service_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationServiceBigBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Nine lookups run in field order, and id is reassigned before each. Example: if the progress
    // bar is missing, the filename text view is found, id becomes
    // R.id.notification_service_progressBar_big, and the exception names that ID.
    missingId: {
      id = R.id.notification_service_filename_big;
      TextView notificationServiceFilenameBig = ViewBindings.findChildViewById(rootView, id);
      if (notificationServiceFilenameBig == null) {
        break missingId;
      }

      id = R.id.notification_service_progressBar_big;
      ProgressBar notificationServiceProgressBarBig = ViewBindings.findChildViewById(rootView, id);
      if (notificationServiceProgressBarBig == null) {
        break missingId;
      }

      id = R.id.notification_service_textView_filename_big;
      TextView notificationServiceTextViewFilenameBig = ViewBindings.findChildViewById(rootView, id);
      if (notificationServiceTextViewFilenameBig == null) {
        break missingId;
      }

      id = R.id.notification_service_textView_timeRemaining_big;
      TextView notificationServiceTextViewTimeRemainingBig = ViewBindings.findChildViewById(rootView, id);
      if (notificationServiceTextViewTimeRemainingBig == null) {
        break missingId;
      }

      id = R.id.notification_service_textView_transferRate_big;
      TextView notificationServiceTextViewTransferRateBig = ViewBindings.findChildViewById(rootView, id);
      if (notificationServiceTextViewTransferRateBig == null) {
        break missingId;
      }

      id = R.id.notification_service_textView_written_big;
      TextView notificationServiceTextViewWrittenBig = ViewBindings.findChildViewById(rootView, id);
      if (notificationServiceTextViewWrittenBig == null) {
        break missingId;
      }

      id = R.id.notification_service_timeRemaining_big;
      TextView notificationServiceTimeRemainingBig = ViewBindings.findChildViewById(rootView, id);
      if (notificationServiceTimeRemainingBig == null) {
        break missingId;
      }

      id = R.id.notification_service_transferRate_big;
      TextView notificationServiceTransferRateBig = ViewBindings.findChildViewById(rootView, id);
      if (notificationServiceTransferRateBig == null) {
        break missingId;
      }

      id = R.id.notification_service_written_big;
      TextView notificationServiceWrittenBig = ViewBindings.findChildViewById(rootView, id);
      if (notificationServiceWrittenBig == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast requires a LinearLayout root and
      // otherwise throws ClassCastException.
      return new NotificationServiceBigBinding((LinearLayout) rootView,
          notificationServiceFilenameBig, notificationServiceProgressBarBig,
          notificationServiceTextViewFilenameBig, notificationServiceTextViewTimeRemainingBig,
          notificationServiceTextViewTransferRateBig, notificationServiceTextViewWrittenBig,
          notificationServiceTimeRemainingBig, notificationServiceTransferRateBig,
          notificationServiceWrittenBig);
    }
    // getResourceName turns the stored id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
