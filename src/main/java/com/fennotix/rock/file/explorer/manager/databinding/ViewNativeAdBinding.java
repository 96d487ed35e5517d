/*
 * Binds the view_native_ad layout, whose root is a NativeAdView from the Google Mobile Ads
 * library. It exposes the label, media view, call-to-action, icon, body and title as typed fields.
 * inflate creates the layout detached, optionally attaches it, and passes the root to bind. bind
 * looks up the six children in a fixed order and builds the binding only if all are found; the
 * first absent one ends it with a NullPointerException naming that id.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.fennotix.rock.file.explorer.manager.R;

public final class ViewNativeAdBinding implements ViewBinding {
    /**
     * Typed as NativeAdView, so getRoot hands callers the ad container directly without a cast.
     */
    @NonNull
    private final NativeAdView rootView;

    @NonNull
    public final TextView adsLabel;

    @NonNull
    public final MediaView adsMediaView;

    /**
     * Typed as TextView, so a Button in the layout also fits, since Button extends TextView.
     */
    @NonNull
    public final TextView buttonAdsCallToAction;

    @NonNull
    public final ImageView imageViewAdsIcon;

    @NonNull
    public final TextView textViewAdsBody;

    @NonNull
    public final TextView textViewAdsTitle;

    private ViewNativeAdBinding(@NonNull NativeAdView rootView, @NonNull TextView adsLabel,
            @NonNull MediaView adsMediaView, @NonNull TextView buttonAdsCallToAction,
            @NonNull ImageView imageViewAdsIcon, @NonNull TextView textViewAdsBody,
            @NonNull TextView textViewAdsTitle) {
        this.rootView = rootView;
        this.adsLabel = adsLabel;
        this.adsMediaView = adsMediaView;
        this.buttonAdsCallToAction = buttonAdsCallToAction;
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
    public static ViewNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNativeAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the view detached, so the inflater returns the NativeAdView root; parent
        // only supplies layout parameters.
        View root = inflater.inflate(R.layout.view_native_ad, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNativeAdBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ads_label;
            TextView adsLabel = ViewBindings.findChildViewById(rootView, id);
            if (adsLabel == null) {
                break missingId;
            }

            id = R.id.ads_media_view;
            // MediaView comes from the ads library. A view of another class with this id fails the
            // assignment with ClassCastException instead of reaching the null check.
            MediaView adsMediaView = ViewBindings.findChildViewById(rootView, id);
            if (adsMediaView == null) {
                break missingId;
            }

            id = R.id.button_ads_call_to_action;
            TextView buttonAdsCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonAdsCallToAction == null) {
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

            // The root is cast last, so a root that is not a NativeAdView throws
            // ClassCastException only after all six lookups succeed.
            return new ViewNativeAdBinding((NativeAdView) rootView, adsLabel, adsMediaView,
                    buttonAdsCallToAction, imageViewAdsIcon, textViewAdsBody, textViewAdsTitle);
        }
        // id holds the last constant assigned before the break, such as R.id.text_view_ads_body
        // when the body is the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
