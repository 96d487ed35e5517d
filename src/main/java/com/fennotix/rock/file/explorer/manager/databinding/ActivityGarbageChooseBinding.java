/*
 * Holds typed references to the views of the activity_garbage_choose layout, whose root bind
 * expects to be a LinearLayout. Among the fields are the clean control, a cleaning area, a result
 * area, two Lottie animation views, a list, three status text views and a toolbar. inflate
 * produces the view tree and hands its root to bind, which resolves every child by id in a fixed
 * order before calling the private constructor. If any lookup returns null, bind throws a
 * NullPointerException naming that view's resource, so callers never receive an instance with a
 * null field.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fennotix.rock.file.explorer.manager.R;

/**
 * Instances exist only through bind, and every public field is final and non-null.
 */
public final class ActivityGarbageChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCleanGarbage;

  @NonNull
  public final RelativeLayout layoutCleaning;

  @NonNull
  public final LinearLayout layoutResultDisplay;

  /**
   * Both animation views are LottieAnimationView from the Airbnb Lottie library. bind only finds
   * them and does not start or configure any animation.
   */
  @NonNull
  public final LottieAnimationView lottieViewBreath;

  @NonNull
  public final LottieAnimationView lottieViewComplete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewCurrentGarbageSize;

  @NonNull
  public final TextView textViewRemainJunkSize;

  @NonNull
  public final TextView textViewScanningStatus;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind has already null-checked every argument before this runs.
   */
  private ActivityGarbageChooseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCleanGarbage, @NonNull RelativeLayout layoutCleaning,
      @NonNull LinearLayout layoutResultDisplay, @NonNull LottieAnimationView lottieViewBreath,
      @NonNull LottieAnimationView lottieViewComplete, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewCurrentGarbageSize, @NonNull TextView textViewRemainJunkSize,
      @NonNull TextView textViewScanningStatus, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnCleanGarbage = btnCleanGarbage;
    this.layoutCleaning = layoutCleaning;
    this.layoutResultDisplay = layoutResultDisplay;
    this.lottieViewBreath = lottieViewBreath;
    this.lottieViewComplete = lottieViewComplete;
    this.recyclerView = recyclerView;
    this.textViewCurrentGarbageSize = textViewCurrentGarbageSize;
    this.textViewRemainJunkSize = textViewRemainJunkSize;
    this.textViewScanningStatus = textViewScanningStatus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, matching the cast bind applies to the root.
    return rootView;
  }

  @NonNull
  public static ActivityGarbageChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGarbageChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root suitable layout parameters while still
    // returning the root itself for bind.
    View root = inflater.inflate(R.layout.activity_garbage_choose, parent, false);
    // If attachToParent is true and parent is null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGarbageChooseBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ten lookups run in the order of the constructor arguments. For example, if both
      // layout_cleaning and toolbar are missing, the exception names layout_cleaning.
      id = R.id.btn_clean_garbage;
      TextView btnCleanGarbage = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanGarbage == null) {
        break missingId;
      }

      id = R.id.layout_cleaning;
      RelativeLayout layoutCleaning = ViewBindings.findChildViewById(rootView, id);
      if (layoutCleaning == null) {
        break missingId;
      }

      id = R.id.layout_result_display;
      LinearLayout layoutResultDisplay = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultDisplay == null) {
        break missingId;
      }

      id = R.id.lottie_view_breath;
      LottieAnimationView lottieViewBreath = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewBreath == null) {
        break missingId;
      }

      id = R.id.lottie_view_complete;
      LottieAnimationView lottieViewComplete = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewComplete == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_view_current_garbage_size;
      TextView textViewCurrentGarbageSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentGarbageSize == null) {
        break missingId;
      }

      id = R.id.text_view_remain_junk_size;
      TextView textViewRemainJunkSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemainJunkSize == null) {
        break missingId;
      }

      id = R.id.text_view_scanning_status;
      TextView textViewScanningStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewScanningStatus == null) {
        break missingId;
      }

      // The variable is the appcompat Toolbar, so a view of another class under this id fails the
      // generic assignment with ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all children are found, so a root of
      // another type fails at this point with ClassCastException.
      return new ActivityGarbageChooseBinding((LinearLayout) rootView, btnCleanGarbage,
          layoutCleaning, layoutResultDisplay, lottieViewBreath, lottieViewComplete, recyclerView,
          textViewCurrentGarbageSize, textViewRemainJunkSize, textViewScanningStatus, toolbar);
    }
    // Uses the id of the failed lookup to produce the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
