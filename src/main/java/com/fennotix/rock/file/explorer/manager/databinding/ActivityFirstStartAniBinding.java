/*
 * Binds the first-start animation screen: a ConstraintLayout root with an icon, a
 * LottieAnimationView and a content text view. The two inflate overloads both end in bind. bind
 * looks up each id and constructs the binding only when none is missing. Otherwise it throws,
 * naming the first absent id.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fennotix.rock.file.explorer.manager.R;

public final class ActivityFirstStartAniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStartIcon;

  @NonNull
  public final LottieAnimationView lottieStart;

  @NonNull
  public final TextView tvStartContent;

  private ActivityFirstStartAniBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStartIcon, @NonNull LottieAnimationView lottieStart,
      @NonNull TextView tvStartContent) {
    this.rootView = rootView;
    this.ivStartIcon = ivStartIcon;
    this.lottieStart = lottieStart;
    this.tvStartContent = tvStartContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstStartAniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstStartAniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and attaching happens below when requested; a null
    // parent with attachToParent true breaks at addView.
    View root = inflater.inflate(R.layout.activity_first_start_ani, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstStartAniBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null, so when several views are missing the error always names the
    // earliest one in this order.
    missingId: {
      id = R.id.iv_start_icon;
      ImageView ivStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStartIcon == null) {
        break missingId;
      }

      id = R.id.lottie_start;
      // Assigning to LottieAnimationView means the view at lottie_start must be that class or a
      // subclass. Otherwise the assignment throws ClassCastException.
      LottieAnimationView lottieStart = ViewBindings.findChildViewById(rootView, id);
      if (lottieStart == null) {
        break missingId;
      }

      id = R.id.tv_start_content;
      TextView tvStartContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStartContent == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a ConstraintLayout.
      return new ActivityFirstStartAniBinding((ConstraintLayout) rootView, ivStartIcon, lottieStart,
          tvStartContent);
    }
    // getResourceName converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
