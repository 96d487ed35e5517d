/*
 * Gives typed access to the views of the dialog_interstitial_ads layout. inflate creates the
 * layout and passes the root to bind. bind looks up nine child views by ID in field order and
 * throws a NullPointerException naming the first one missing. It also uses the root itself, cast
 * to ConstraintLayout, as adsInterstitialRoot. The finished binding's fields never change, and
 * getRoot returns the same root.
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

public final class DialogInterstitialAdsBinding implements ViewBinding {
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
   * This is the same object as the private root, so it is identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout adsInterstitialRoot;

  @NonNull
  public final TextView adsTitle;

  /**
   * Only bind creates instances, and only after all nine lookups have succeeded.
   */
  private DialogInterstitialAdsBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogInterstitialAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and has no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInterstitialAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so it returns the layout root rather than parent.
    // attachToParent then attaches it below, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_interstitial_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInterstitialAdsBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one aborts with its ID.
    int id;
    // id holds the ID being looked up, so a break leaves it on the missing view. For example, if
    // ads_close is absent, only ads_button has been found, and the message names ads_close.
    missingId: {
      id = R.id.ads_button;
      TextView adsButton = ViewBindings.findChildViewById(rootView, id);
      if (adsButton == null) {
        break missingId;
      }

      id = R.id.ads_close;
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

      // No lookup happens here, because the root plays this role itself. id is not updated, and a
      // root of the wrong type fails here with ClassCastException.
      ConstraintLayout adsInterstitialRoot = (ConstraintLayout) rootView;

      id = R.id.ads_title;
      TextView adsTitle = ViewBindings.findChildViewById(rootView, id);
      if (adsTitle == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as adsInterstitialRoot.
      return new DialogInterstitialAdsBinding((ConstraintLayout) rootView, adsButton, adsClose,
          adsContentAppName, adsContentBg, adsContentGp, adsContentIcon, adsContentRating,
          adsContentText, adsInterstitialRoot, adsTitle);
    }
    // The numeric ID is mapped back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
