/*
 * Binds the memory scanning screen: a back image, a Lottie animation, and an included percentage
 * sub-layout wrapped in its own ViewScanningPercentageBinding. bind checks the three ids in order
 * and returns a fully populated binding or throws naming the first missing one.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fennotix.rock.file.explorer.manager.R;

public final class ActivityMemoryScanningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backMemory;

  /**
   * A nested binding, not a view; the sub-layout's views are reached through its fields.
   */
  @NonNull
  public final ViewScanningPercentageBinding included;

  @NonNull
  public final LottieAnimationView lottieMemory;

  private ActivityMemoryScanningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backMemory, @NonNull ViewScanningPercentageBinding included,
      @NonNull LottieAnimationView lottieMemory) {
    this.rootView = rootView;
    this.backMemory = backMemory;
    this.included = included;
    this.lottieMemory = lottieMemory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemoryScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemoryScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to addView, so bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.activity_memory_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemoryScanningBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_memory;
      ImageView backMemory = ViewBindings.findChildViewById(rootView, id);
      if (backMemory == null) {
        break missingId;
      }

      id = R.id.included;
      // Found as a plain View because it is the root of the included layout, which the nested
      // binding then resolves.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The nested bind does its own checks and may throw for an id inside the sub-layout; if it
      // does, lottie_memory is never checked.
      ViewScanningPercentageBinding binding_included = ViewScanningPercentageBinding.bind(included);

      id = R.id.lottie_memory;
      LottieAnimationView lottieMemory = ViewBindings.findChildViewById(rootView, id);
      if (lottieMemory == null) {
        break missingId;
      }

      return new ActivityMemoryScanningBinding((ConstraintLayout) rootView, backMemory,
          binding_included, lottieMemory);
    }
    // Turns the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
