/*
 * Binds the front screen: a ConstraintLayout root with a CheckBox, an ImageView and five
 * TextViews, each exposed as a final field. inflate inflates the layout and passes the root to
 * bind. bind looks up the seven ids in order and only then calls the private constructor. A layout
 * that lacks any of these ids therefore cannot produce an instance. Instead it throws, naming the
 * first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class ActivityFrontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSplash;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvClickPp;

  @NonNull
  public final TextView tvClickTs;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvText;

  private ActivityFrontBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSplash,
      @NonNull ImageView ivSplash, @NonNull TextView tvAnd, @NonNull TextView tvClickPp,
      @NonNull TextView tvClickTs, @NonNull TextView tvStart, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.cbSplash = cbSplash;
    this.ivSplash = ivSplash;
    this.tvAnd = tvAnd;
    this.tvClickPp = tvClickPp;
    this.tvClickTs = tvClickTs;
    this.tvStart = tvStart;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrontBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params, and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is left to addView,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_front, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrontBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The labeled block is left by the first failed lookup, with id naming that view. The seven
    // checks always run in the order shown.
    missingId: {
      id = R.id.cb_splash;
      // The result is assigned as a CheckBox, so a different widget type at cb_splash throws
      // ClassCastException rather than counting as missing.
      CheckBox cbSplash = ViewBindings.findChildViewById(rootView, id);
      if (cbSplash == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.tv_and;
      TextView tvAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_click_pp;
      TextView tvClickPp = ViewBindings.findChildViewById(rootView, id);
      if (tvClickPp == null) {
        break missingId;
      }

      id = R.id.tv_click_ts;
      TextView tvClickTs = ViewBindings.findChildViewById(rootView, id);
      if (tvClickTs == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout must use a ConstraintLayout root.
      return new ActivityFrontBinding((ConstraintLayout) rootView, cbSplash, ivSplash, tvAnd,
          tvClickPp, tvClickTs, tvStart, tvText);
    }
    // This point is reached only through a break, and getResourceName turns the stored id into a
    // readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
