/*
 * Gives typed access to the activity_large_files_scanning layout, whose root bind expects to be a
 * ConstraintLayout holding a Lottie animation view and an appcompat Toolbar. inflate builds the
 * view tree and passes its root to bind. bind finds both children by id, then casts the root and
 * calls the private constructor, or throws a NullPointerException naming the first child it could
 * not find.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fennotix.rock.file.explorer.manager.R;

public final class ActivityLargeFilesScanningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only looked up here; starting or stopping the scanning animation is left to the caller.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationScanning;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLargeFilesScanningBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAnimationScanning, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.lottieAnimationScanning = lottieAnimationScanning;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLargeFilesScanningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters derived from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLargeFilesScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_large_files_scanning, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLargeFilesScanningBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // lottie_animation_scanning is checked before toolbar, so if both are missing the message
      // names lottie_animation_scanning.
      id = R.id.lottie_animation_scanning;
      LottieAnimationView lottieAnimationScanning = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationScanning == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
      // here even though both children were found.
      return new ActivityLargeFilesScanningBinding((ConstraintLayout) rootView,
          lottieAnimationScanning, toolbar);
    }
    // Turns the id of the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
