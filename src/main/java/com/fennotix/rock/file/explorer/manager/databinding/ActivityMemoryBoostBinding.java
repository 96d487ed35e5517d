/*
 * Gathers the memory boost screen's views into one immutable binding of fifteen public view fields
 * plus the private root. bind looks up each child by id in a fixed order and leaves on the first
 * miss, so after construction every field is non-null. controlGroupBg is the root layout itself
 * rather than a child, so it and getRoot refer to one object. The inflate methods only inflate and
 * optionally attach before handing the root to bind, which can also be called on a root inflated
 * elsewhere.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fennotix.rock.file.explorer.manager.R;

public final class ActivityMemoryBoostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CheckBox checkBoxSelectAll;

  /**
   * Holds the same object as rootView, so a change made through it, such as to background or
   * visibility, applies to the whole screen.
   */
  @NonNull
  public final ConstraintLayout controlGroupBg;

  @NonNull
  public final ImageView imageViewReleasingApp;

  @NonNull
  public final ConstraintLayout layoutAnimation;

  @NonNull
  public final ConstraintLayout layoutCleanContent;

  /**
   * A Lottie animation view; the screen's animation is driven through this field.
   */
  @NonNull
  public final LottieAnimationView lottieMemory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewAccelerate;

  @NonNull
  public final TextView textViewCheckedAppCount;

  @NonNull
  public final TextView textViewLabelPercentage;

  @NonNull
  public final TextView textViewMemoryUsageRatio;

  @NonNull
  public final TextView textViewReleasingTips;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topBg;

  /**
   * Takes rootView and controlGroupBg separately, although bind passes the same ConstraintLayout
   * for both.
   */
  private ActivityMemoryBoostBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull CheckBox checkBoxSelectAll, @NonNull ConstraintLayout controlGroupBg,
      @NonNull ImageView imageViewReleasingApp, @NonNull ConstraintLayout layoutAnimation,
      @NonNull ConstraintLayout layoutCleanContent, @NonNull LottieAnimationView lottieMemory,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewAccelerate,
      @NonNull TextView textViewCheckedAppCount, @NonNull TextView textViewLabelPercentage,
      @NonNull TextView textViewMemoryUsageRatio, @NonNull TextView textViewReleasingTips,
      @NonNull TextView title, @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.back = back;
    this.checkBoxSelectAll = checkBoxSelectAll;
    this.controlGroupBg = controlGroupBg;
    this.imageViewReleasingApp = imageViewReleasingApp;
    this.layoutAnimation = layoutAnimation;
    this.layoutCleanContent = layoutCleanContent;
    this.lottieMemory = lottieMemory;
    this.recyclerView = recyclerView;
    this.textViewAccelerate = textViewAccelerate;
    this.textViewCheckedAppCount = textViewCheckedAppCount;
    this.textViewLabelPercentage = textViewLabelPercentage;
    this.textViewMemoryUsageRatio = textViewMemoryUsageRatio;
    this.textViewReleasingTips = textViewReleasingTips;
    this.title = title;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemoryBoostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemoryBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so this returns the inflated root; when attachToParent is true the next
    // step adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_memory_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemoryBoostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Fourteen children are looked up here; for example, if recycler_view and title are both
    // missing, the block exits at recycler_view and only that id appears in the message.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.check_box_select_all;
      CheckBox checkBoxSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelectAll == null) {
        break missingId;
      }

      // Taken by casting the root instead of a child lookup, so no missing-id check applies and id
      // is left unchanged; a root of another type throws ClassCastException here, before the
      // remaining lookups.
      ConstraintLayout controlGroupBg = (ConstraintLayout) rootView;

      id = R.id.image_view_releasing_app;
      ImageView imageViewReleasingApp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReleasingApp == null) {
        break missingId;
      }

      id = R.id.layout_animation;
      ConstraintLayout layoutAnimation = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnimation == null) {
        break missingId;
      }

      id = R.id.layout_clean_content;
      ConstraintLayout layoutCleanContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCleanContent == null) {
        break missingId;
      }

      id = R.id.lottie_memory;
      // Typed by assignment, so a view under lottie_memory of another class throws
      // ClassCastException instead of the missing-view error.
      LottieAnimationView lottieMemory = ViewBindings.findChildViewById(rootView, id);
      if (lottieMemory == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_view_accelerate;
      TextView textViewAccelerate = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccelerate == null) {
        break missingId;
      }

      id = R.id.text_view_checked_app_count;
      TextView textViewCheckedAppCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckedAppCount == null) {
        break missingId;
      }

      id = R.id.text_view_label_percentage;
      TextView textViewLabelPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelPercentage == null) {
        break missingId;
      }

      id = R.id.text_view_memory_usage_ratio;
      TextView textViewMemoryUsageRatio = ViewBindings.findChildViewById(rootView, id);
      if (textViewMemoryUsageRatio == null) {
        break missingId;
      }

      id = R.id.text_view_releasing_tips;
      TextView textViewReleasingTips = ViewBindings.findChildViewById(rootView, id);
      if (textViewReleasingTips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // The root is cast again here, so the first and fourth arguments are the same object.
      return new ActivityMemoryBoostBinding((ConstraintLayout) rootView, back, checkBoxSelectAll,
          controlGroupBg, imageViewReleasingApp, layoutAnimation, layoutCleanContent, lottieMemory,
          recyclerView, textViewAccelerate, textViewCheckedAppCount, textViewLabelPercentage,
          textViewMemoryUsageRatio, textViewReleasingTips, title, topBg);
    }
    // id holds the last attempted lookup, which is the one that failed, because every break
    // follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
