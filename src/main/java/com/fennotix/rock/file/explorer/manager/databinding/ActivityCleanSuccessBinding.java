/*
 * Binds the clean success layout, a ConstraintLayout root with a back image, a Lottie animation
 * view and a text view for the garbage size, to final fields. inflate creates the tree and bind
 * checks the three ids in order, building the holder only when all are found and otherwise
 * throwing with the name of the first missing id.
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

public final class ActivityCleanSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LottieAnimationView lottieClean;

  @NonNull
  public final TextView textViewCurrentGarbageSize;

  /**
   * Private so that every instance comes from bind with non-null views.
   */
  private ActivityCleanSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LottieAnimationView lottieClean, @NonNull TextView textViewCurrentGarbageSize) {
    this.rootView = rootView;
    this.back = back;
    this.lottieClean = lottieClean;
    this.textViewCurrentGarbageSize = textViewCurrentGarbageSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleanSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout itself; attaching happens only through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_clean_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleanSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup so the failing id is known after a break.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.lottie_clean;
      LottieAnimationView lottieClean = ViewBindings.findChildViewById(rootView, id);
      if (lottieClean == null) {
        break missingId;
      }

      id = R.id.text_view_current_garbage_size;
      TextView textViewCurrentGarbageSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentGarbageSize == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root of any other type.
      return new ActivityCleanSuccessBinding((ConstraintLayout) rootView, back, lottieClean,
          textViewCurrentGarbageSize);
    }
    // Builds the message from the resource name, for example one ending in ":id/lottie_clean" when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
