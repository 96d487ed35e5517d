/*
 * Binds the native_custom_ad_view layout, whose root is a NativeAdView from the Google Mobile Ads
 * SDK. It binds six typed children: a label, a MediaView, a call-to-action button, an icon, and
 * body and title text. The inflate overloads create the layout and send its root through bind,
 * which checks the six IDs in order and throws naming the first one missing. This class only holds
 * the references and does not register the views with the NativeAdView.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.fennotix.rock.file.explorer.manager.R;

public final class NativeCustomAdViewBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adsLabel;

  @NonNull
  public final MediaView adsMediaView;

  @NonNull
  public final Button buttonAdsCallToActionBtn;

  @NonNull
  public final ImageView imageViewAdsIcon;

  @NonNull
  public final TextView textViewAdsBody;

  @NonNull
  public final TextView textViewAdsTitle;

  private NativeCustomAdViewBinding(@NonNull NativeAdView rootView, @NonNull TextView adsLabel,
      @NonNull MediaView adsMediaView, @NonNull Button buttonAdsCallToActionBtn,
      @NonNull ImageView imageViewAdsIcon, @NonNull TextView textViewAdsBody,
      @NonNull TextView textViewAdsTitle) {
    this.rootView = rootView;
    this.adsLabel = adsLabel;
    this.adsMediaView = adsMediaView;
    this.buttonAdsCallToActionBtn = buttonAdsCallToActionBtn;
    this.imageViewAdsIcon = imageViewAdsIcon;
    this.textViewAdsBody = textViewAdsBody;
    this.textViewAdsTitle = textViewAdsTitle;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeCustomAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeCustomAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding to it happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.native_custom_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeCustomAdViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The label is checked first and the title last; when several views are absent, the error
    // reports the earliest in this order.
    missingId: {
      id = R.id.ads_label;
      TextView adsLabel = ViewBindings.findChildViewById(rootView, id);
      if (adsLabel == null) {
        break missingId;
      }

      id = R.id.ads_media_view;
      MediaView adsMediaView = ViewBindings.findChildViewById(rootView, id);
      if (adsMediaView == null) {
        break missingId;
      }

      id = R.id.button_ads_call_to_action_btn;
      Button buttonAdsCallToActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdsCallToActionBtn == null) {
        break missingId;
      }

      id = R.id.image_view_ads_icon;
      ImageView imageViewAdsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAdsIcon == null) {
        break missingId;
      }

      id = R.id.text_view_ads_body;
      TextView textViewAdsBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdsBody == null) {
        break missingId;
      }

      id = R.id.text_view_ads_title;
      TextView textViewAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdsTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a NativeAdView; any other root type
      // throws ClassCastException.
      return new NativeCustomAdViewBinding((NativeAdView) rootView, adsLabel, adsMediaView,
          buttonAdsCallToActionBtn, imageViewAdsIcon, textViewAdsBody, textViewAdsTitle);
    }
    // getResourceName gives the full package:type/name string of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
