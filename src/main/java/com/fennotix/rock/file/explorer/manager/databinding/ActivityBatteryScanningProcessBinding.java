/*
 * Wraps the battery scanning layout, whose root is a LinearLayout, and holds typed references to
 * its scanning Lottie animation view and its toolbar. Both inflate methods end in bind, and
 * callers holding an already inflated root call bind directly. bind looks up each child by id in a
 * fixed order and calls the constructor only when every lookup succeeds, so a built instance never
 * holds a null view.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fennotix.rock.file.explorer.manager.R;

public final class ActivityBatteryScanningProcessBinding implements ViewBinding {
  /**
   * Root view as handed to bind; getRoot returns it so it can be set as the activity content or
   * added to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationViewScanning;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBatteryScanningProcessBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieAnimationViewScanning, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.lottieAnimationViewScanning = lottieAnimationViewScanning;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryScanningProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryScanningProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that root is the layout's own top view, which
    // bind needs; when attachToParent is true the view is added here instead, and a null parent
    // then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_battery_scanning_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryScanningProcessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottie_animation_view_scanning;
      LottieAnimationView lottieAnimationViewScanning = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewScanning == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBatteryScanningProcessBinding((LinearLayout) rootView,
          lottieAnimationViewScanning, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
