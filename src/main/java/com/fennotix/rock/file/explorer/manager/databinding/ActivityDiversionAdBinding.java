/*
 * Gives typed access to an ad-style screen built on a ConstraintLayout: nine child views found by
 * id, plus the root itself exposed a second time as adsInterstitialRoot. The inflate overloads
 * hand the inflated tree to bind. bind checks every id before the constructor runs, so a returned
 * binding has all ten fields set. The first id that cannot be found aborts construction with an
 * exception naming that id.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class ActivityDiversionAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adsButton;

  @NonNull
  public final ImageButton adsClose;

  @NonNull
  public final TextView adsContentAppName;

  @NonNull
  public final ImageView adsContentBg;

  @NonNull
  public final ImageView adsContentGp;

  @NonNull
  public final ImageView adsContentIcon;

  @NonNull
  public final ImageView adsContentRating;

  @NonNull
  public final TextView adsContentText;

  /**
   * This holds the same object as rootView and getRoot's result. It is taken from the root rather
   * than looked up, so it can never be the view reported missing.
   */
  @NonNull
  public final ConstraintLayout adsInterstitialRoot;

  @NonNull
  public final TextView adsTitle;

  private ActivityDiversionAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adsButton, @NonNull ImageButton adsClose,
      @NonNull TextView adsContentAppName, @NonNull ImageView adsContentBg,
      @NonNull ImageView adsContentGp, @NonNull ImageView adsContentIcon,
      @NonNull ImageView adsContentRating, @NonNull TextView adsContentText,
      @NonNull ConstraintLayout adsInterstitialRoot, @NonNull TextView adsTitle) {
    this.rootView = rootView;
    this.adsButton = adsButton;
    this.adsClose = adsClose;
    this.adsContentAppName = adsContentAppName;
    this.adsContentBg = adsContentBg;
    this.adsContentGp = adsContentGp;
    this.adsContentIcon = adsContentIcon;
    this.adsContentRating = adsContentRating;
    this.adsContentText = adsContentText;
    this.adsInterstitialRoot = adsInterstitialRoot;
    this.adsTitle = adsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiversionAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiversionAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachment happens through the
    // explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_diversion_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiversionAdBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups follow a fixed order, ads_button first and ads_title last. If several views are
    // missing, only the earliest in this order appears in the exception.
    missingId: {
      id = R.id.ads_button;
      TextView adsButton = ViewBindings.findChildViewById(rootView, id);
      if (adsButton == null) {
        break missingId;
      }

      id = R.id.ads_close;
      // A view at this id that is not an ImageButton fails the assignment with ClassCastException
      // rather than being treated as missing.
      ImageButton adsClose = ViewBindings.findChildViewById(rootView, id);
      if (adsClose == null) {
        break missingId;
      }

      id = R.id.ads_content_app_name;
      TextView adsContentAppName = ViewBindings.findChildViewById(rootView, id);
      if (adsContentAppName == null) {
        break missingId;
      }

      id = R.id.ads_content_bg;
      ImageView adsContentBg = ViewBindings.findChildViewById(rootView, id);
      if (adsContentBg == null) {
        break missingId;
      }

      id = R.id.ads_content_gp;
      ImageView adsContentGp = ViewBindings.findChildViewById(rootView, id);
      if (adsContentGp == null) {
        break missingId;
      }

      id = R.id.ads_content_icon;
      ImageView adsContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (adsContentIcon == null) {
        break missingId;
      }

      id = R.id.ads_content_rating;
      ImageView adsContentRating = ViewBindings.findChildViewById(rootView, id);
      if (adsContentRating == null) {
        break missingId;
      }

      id = R.id.ads_content_text;
      TextView adsContentText = ViewBindings.findChildViewById(rootView, id);
      if (adsContentText == null) {
        break missingId;
      }

      // No lookup happens here and id is left at the previous value, so this step cannot break out
      // of the block. The cast ties this field to the root's type.
      ConstraintLayout adsInterstitialRoot = (ConstraintLayout) rootView;

      id = R.id.ads_title;
      TextView adsTitle = ViewBindings.findChildViewById(rootView, id);
      if (adsTitle == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts yield the same instance, and a
      // non-ConstraintLayout root would already have thrown ClassCastException at the earlier
      // cast.
      return new ActivityDiversionAdBinding((ConstraintLayout) rootView, adsButton, adsClose,
          adsContentAppName, adsContentBg, adsContentGp, adsContentIcon, adsContentRating,
          adsContentText, adsInterstitialRoot, adsTitle);
    }
    // id still holds whichever lookup failed, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
