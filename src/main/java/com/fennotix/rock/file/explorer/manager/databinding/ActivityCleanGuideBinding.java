/*
 * Binds the clean guide layout, a ConstraintLayout holding a custom circular progress bar, a
 * guideline and ten text views, to final typed fields. inflate builds the view tree and hands its
 * root to bind. bind checks the twelve child ids one at a time in a fixed order and passes them to
 * the private constructor only when all are found. When one is absent, the resource name of the
 * first missing id goes into a NullPointerException, so no partly filled holder is ever returned.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;
import com.fennotix.rock.file.explorer.manager.view.CustomCircleProgressBar;

public final class ActivityCleanGuideBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonBoost;

  @NonNull
  public final CustomCircleProgressBar circleProgress;

  /**
   * A Guideline only positions other children and draws nothing, yet bind still requires it like
   * the visible views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textViewFreeSpace;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final TextView textViewUsedSpace;

  @NonNull
  public final TextView tvBoostNow;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvPbNum;

  @NonNull
  public final TextView tvPbStorage;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvUsed;

  /**
   * Private, so instances come only from bind after every view has passed its null check.
   */
  private ActivityCleanGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonBoost, @NonNull CustomCircleProgressBar circleProgress,
      @NonNull Guideline guideline, @NonNull TextView textViewFreeSpace,
      @NonNull TextView textViewSubTitle, @NonNull TextView textViewUsedSpace,
      @NonNull TextView tvBoostNow, @NonNull TextView tvFree, @NonNull TextView tvPbNum,
      @NonNull TextView tvPbStorage, @NonNull TextView tvSkip, @NonNull TextView tvUsed) {
    this.rootView = rootView;
    this.buttonBoost = buttonBoost;
    this.circleProgress = circleProgress;
    this.guideline = guideline;
    this.textViewFreeSpace = textViewFreeSpace;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewUsedSpace = textViewUsedSpace;
    this.tvBoostNow = tvBoostNow;
    this.tvFree = tvFree;
    this.tvPbNum = tvPbNum;
    this.tvPbStorage = tvPbStorage;
    this.tvSkip = tvSkip;
    this.tvUsed = tvUsed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleanGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the layout is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is left to the explicit addView
    // below, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_clean_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleanGuideBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed; each step assigns it before searching.
    int id;
    missingId: {
      id = R.id.button_boost;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when none has this id.
      TextView buttonBoost = ViewBindings.findChildViewById(rootView, id);
      if (buttonBoost == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      // The generic result is checked against the declared type here, so a view of another class
      // carrying this id fails with ClassCastException rather than the missing-view error.
      CustomCircleProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.text_view_free_space;
      TextView textViewFreeSpace = ViewBindings.findChildViewById(rootView, id);
      if (textViewFreeSpace == null) {
        break missingId;
      }

      id = R.id.text_view_sub_title;
      TextView textViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitle == null) {
        break missingId;
      }

      id = R.id.text_view_used_space;
      TextView textViewUsedSpace = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsedSpace == null) {
        break missingId;
      }

      id = R.id.tv_boost_now;
      TextView tvBoostNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostNow == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_pb_num;
      TextView tvPbNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPbNum == null) {
        break missingId;
      }

      id = R.id.tv_pb_storage;
      TextView tvPbStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvPbStorage == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_used;
      TextView tvUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvUsed == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was handed a root that is not a ConstraintLayout, for
      // example a child view of this layout.
      return new ActivityCleanGuideBinding((ConstraintLayout) rootView, buttonBoost, circleProgress,
          guideline, textViewFreeSpace, textViewSubTitle, textViewUsedSpace, tvBoostNow, tvFree,
          tvPbNum, tvPbStorage, tvSkip, tvUsed);
    }
    // Reached only through a break; getResourceName turns the int id into a "package:id/name"
    // string, so if tv_skip were absent the message would end in ":id/tv_skip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
