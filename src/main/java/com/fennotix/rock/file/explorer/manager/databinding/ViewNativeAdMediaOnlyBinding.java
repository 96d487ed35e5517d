/*
 * Wraps the native-ad layout so callers reach its root NativeAdView and its single MediaView as
 * typed fields instead of looking them up. Both inflate overloads build the tree and hand it to
 * bind, the one place the child is located and checked, so a binding never exists without its
 * media view.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.fennotix.rock.file.explorer.manager.R;

public final class ViewNativeAdMediaOnlyBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final MediaView adsMediaView;

  private ViewNativeAdMediaOnlyBinding(@NonNull NativeAdView rootView,
      @NonNull MediaView adsMediaView) {
    this.rootView = rootView;
    this.adsMediaView = adsMediaView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNativeAdMediaOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNativeAdMediaOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach here, so parent supplies only layout parameters; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_native_ad_media_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNativeAdMediaOnlyBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ads_media_view;
      MediaView adsMediaView = ViewBindings.findChildViewById(rootView, id);
      if (adsMediaView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NativeAdView; any other root type fails
      // with a ClassCastException.
      return new ViewNativeAdMediaOnlyBinding((NativeAdView) rootView, adsMediaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
