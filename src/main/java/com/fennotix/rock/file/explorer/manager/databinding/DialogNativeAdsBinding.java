/*
 * Gives typed access to the dialog_native_ads layout. inflate creates the view tree and passes the
 * root to bind. bind looks up fourteen child views by ID in field order and throws a
 * NullPointerException naming the first one absent. The root, cast to ConstraintLayout, serves
 * both as the private root and as adsNativeRoot. The binding's fields are fixed at construction,
 * and getRoot returns that root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class DialogNativeAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adsButton;

  @NonNull
  public final TextView adsContentAppName;

  @NonNull
  public final ImageView adsContentBg;

  @NonNull
  public final ImageView adsContentBgWhite;

  @NonNull
  public final ImageView adsContentGp;

  @NonNull
  public final ImageView adsContentIcon;

  @NonNull
  public final TextView adsContentText;

  @NonNull
  public final TextView adsContentText2;

  @NonNull
  public final Group adsNativeGroup;

  @NonNull
  public final ConstraintLayout adsNativeRoot;

  @NonNull
  public final TextView adsNo;

  @NonNull
  public final TextView adsYes;

  @NonNull
  public final ConstraintLayout textBg;

  @NonNull
  public final View vLineH;

  @NonNull
  public final View vLineV;

  /**
   * Only bind calls this, once all fourteen lookups have succeeded.
   */
  private DialogNativeAdsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adsButton,
      @NonNull TextView adsContentAppName, @NonNull ImageView adsContentBg,
      @NonNull ImageView adsContentBgWhite, @NonNull ImageView adsContentGp,
      @NonNull ImageView adsContentIcon, @NonNull TextView adsContentText,
      @NonNull TextView adsContentText2, @NonNull Group adsNativeGroup,
      @NonNull ConstraintLayout adsNativeRoot, @NonNull TextView adsNo, @NonNull TextView adsYes,
      @NonNull ConstraintLayout textBg, @NonNull View vLineH, @NonNull View vLineV) {
    this.rootView = rootView;
    this.adsButton = adsButton;
    this.adsContentAppName = adsContentAppName;
    this.adsContentBg = adsContentBg;
    this.adsContentBgWhite = adsContentBgWhite;
    this.adsContentGp = adsContentGp;
    this.adsContentIcon = adsContentIcon;
    this.adsContentText = adsContentText;
    this.adsContentText2 = adsContentText2;
    this.adsNativeGroup = adsNativeGroup;
    this.adsNativeRoot = adsNativeRoot;
    this.adsNo = adsNo;
    this.adsYes = adsYes;
    this.textBg = textBg;
    this.vLineH = vLineH;
    this.vLineV = vLineV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false takes its layout parameters without attaching, so the inflater
    // returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_native_ads, parent, false);
    // This path calls addView on parent, so it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNativeAdsBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one aborts with its ID.
    int id;
    // The lookup order decides which view is reported. For example, if both ads_yes and v_line_v
    // are missing, the search stops at ads_yes, and v_line_v is never checked.
    missingId: {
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

      id = R.id.ads_content_bg_white;
      ImageView adsContentBgWhite = ViewBindings.findChildViewById(rootView, id);
      if (adsContentBgWhite == null) {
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

      id = R.id.ads_content_text;
      TextView adsContentText = ViewBindings.findChildViewById(rootView, id);
      if (adsContentText == null) {
        break missingId;
      }

      id = R.id.ads_content_text2;
      TextView adsContentText2 = ViewBindings.findChildViewById(rootView, id);
      if (adsContentText2 == null) {
        break missingId;
      }

      id = R.id.ads_native_group;
      Group adsNativeGroup = ViewBindings.findChildViewById(rootView, id);
      if (adsNativeGroup == null) {
        break missingId;
      }

      // This step needs no lookup, so id keeps the ads_native_group ID. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout adsNativeRoot = (ConstraintLayout) rootView;

      id = R.id.ads_no;
      TextView adsNo = ViewBindings.findChildViewById(rootView, id);
      if (adsNo == null) {
        break missingId;
      }

      id = R.id.ads_yes;
      TextView adsYes = ViewBindings.findChildViewById(rootView, id);
      if (adsYes == null) {
        break missingId;
      }

      id = R.id.text_bg;
      ConstraintLayout textBg = ViewBindings.findChildViewById(rootView, id);
      if (textBg == null) {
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

      // rootView appears twice: first as the private root and again as adsNativeRoot.
      return new DialogNativeAdsBinding((ConstraintLayout) rootView, adsButton, adsContentAppName,
          adsContentBg, adsContentBgWhite, adsContentGp, adsContentIcon, adsContentText,
          adsContentText2, adsNativeGroup, adsNativeRoot, adsNo, adsYes, textBg, vLineH, vLineV);
    }
    // getResourceName turns the failed numeric ID back into its layout name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
