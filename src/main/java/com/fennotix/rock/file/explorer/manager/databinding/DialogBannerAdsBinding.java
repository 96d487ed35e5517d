/*
 * Wraps the dialog_banner_ads layout in an object whose fifteen public final fields point at its
 * views: a Group, a Guideline, several image and text views, and the two plain View fields vLineH
 * and vLineV. inflate inflates the layout and hands the root to bind. bind fetches fourteen
 * children by id, reuses the root for adsNativeRoot, and builds the binding only when every lookup
 * succeeds. One missing child is enough for bind to throw a NullPointerException naming that
 * child's resource, so any change to the layout's ids must be matched here.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class DialogBannerAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which applies visibility changes to all the views it references at
   * once; which views those are is set in the layout, not in this class.
   */
  @NonNull
  public final Group adsBannerGroup;

  @NonNull
  public final TextView adsButton;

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
   * Not a searched child: bind assigns the root view here, so this field and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout adsNativeRoot;

  @NonNull
  public final TextView adsNo;

  @NonNull
  public final ImageView adsRootBg;

  @NonNull
  public final TextView adsYes;

  @NonNull
  public final Guideline gl;

  /**
   * vLineH and vLineV are typed as plain View, so bind accepts a view of any class carrying these
   * ids, whereas the typed fields fail with ClassCastException on a class mismatch.
   */
  @NonNull
  public final View vLineH;

  @NonNull
  public final View vLineV;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check. The
   * parameter order must match the call in bind: many parameters share a type, so swapping two
   * TextViews or ImageViews would still compile and hand callers the wrong view.
   */
  private DialogBannerAdsBinding(@NonNull ConstraintLayout rootView, @NonNull Group adsBannerGroup,
      @NonNull TextView adsButton, @NonNull TextView adsContentAppName,
      @NonNull ImageView adsContentBg, @NonNull ImageView adsContentGp,
      @NonNull ImageView adsContentIcon, @NonNull ImageView adsContentRating,
      @NonNull TextView adsContentText, @NonNull ConstraintLayout adsNativeRoot,
      @NonNull TextView adsNo, @NonNull ImageView adsRootBg, @NonNull TextView adsYes,
      @NonNull Guideline gl, @NonNull View vLineH, @NonNull View vLineV) {
    this.rootView = rootView;
    this.adsBannerGroup = adsBannerGroup;
    this.adsButton = adsButton;
    this.adsContentAppName = adsContentAppName;
    this.adsContentBg = adsContentBg;
    this.adsContentGp = adsContentGp;
    this.adsContentIcon = adsContentIcon;
    this.adsContentRating = adsContentRating;
    this.adsContentText = adsContentText;
    this.adsNativeRoot = adsNativeRoot;
    this.adsNo = adsNo;
    this.adsRootBg = adsRootBg;
    this.adsYes = adsYes;
    this.gl = gl;
    this.vLineH = vLineH;
    this.vLineV = vLineV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBannerAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBannerAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned for bind while parent only provides
    // layout params; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_banner_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBannerAdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order from ads_banner_group to v_line_v, and each one first writes id.
    // A break at any point lands after the block with id naming the missing view, and the views
    // after it are never searched.
    missingId: {
      id = R.id.ads_banner_group;
      Group adsBannerGroup = ViewBindings.findChildViewById(rootView, id);
      if (adsBannerGroup == null) {
        break missingId;
      }

      id = R.id.ads_button;
      TextView adsButton = ViewBindings.findChildViewById(rootView, id);
      if (adsButton == null) {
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

      // adsNativeRoot is taken from rootView between the ads_content_text and ads_no lookups. It
      // needs no null check, but a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout adsNativeRoot = (ConstraintLayout) rootView;

      id = R.id.ads_no;
      TextView adsNo = ViewBindings.findChildViewById(rootView, id);
      if (adsNo == null) {
        break missingId;
      }

      id = R.id.ads_root_bg;
      ImageView adsRootBg = ViewBindings.findChildViewById(rootView, id);
      if (adsRootBg == null) {
        break missingId;
      }

      id = R.id.ads_yes;
      TextView adsYes = ViewBindings.findChildViewById(rootView, id);
      if (adsYes == null) {
        break missingId;
      }

      id = R.id.gl;
      // The view found under id gl must be a Guideline; a view of another class makes this
      // assignment throw ClassCastException rather than break out.
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.v_line_h;
      View vLineH = ViewBindings.findChildViewById(rootView, id);
      if (vLineH == null) {
        break missingId;
      }

      id = R.id.v_line_v;
      View vLineV = ViewBindings.findChildViewById(rootView, id);
      if (vLineV == null) {
        break missingId;
      }

      return new DialogBannerAdsBinding((ConstraintLayout) rootView, adsBannerGroup, adsButton,
          adsContentAppName, adsContentBg, adsContentGp, adsContentIcon, adsContentRating,
          adsContentText, adsNativeRoot, adsNo, adsRootBg, adsYes, gl, vLineH, vLineV);
    }
    // getResourceName turns the failing id into its package:type/entry form, so a missing ads_yes
    // view gives a message ending in id/ads_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
