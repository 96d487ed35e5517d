/*
 * Binds the properties_video layout, whose root LinearLayout holds four TextViews found by id.
 * inflate builds the tree, optionally adds it to a parent, and passes it to bind, which checks
 * each view in turn before calling the private constructor. Either every field is set to a found
 * view, or an exception naming the first missing id is thrown.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class PropertiesVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewVideoBitrateTitle;

  @NonNull
  public final TextView textViewVideoCodecTitle;

  @NonNull
  public final TextView textViewVideoDimensionsTitle;

  @NonNull
  public final TextView textViewVideoFrameRateTitle;

  /**
   * Called only from bind after all four lookups succeed; the four TextView parameters share one
   * type, so their order must match the fields to keep each field on its own view.
   */
  private PropertiesVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewVideoBitrateTitle, @NonNull TextView textViewVideoCodecTitle,
      @NonNull TextView textViewVideoDimensionsTitle, @NonNull TextView textViewVideoFrameRateTitle) {
    this.rootView = rootView;
    this.textViewVideoBitrateTitle = textViewVideoBitrateTitle;
    this.textViewVideoCodecTitle = textViewVideoCodecTitle;
    this.textViewVideoDimensionsTitle = textViewVideoDimensionsTitle;
    this.textViewVideoFrameRateTitle = textViewVideoFrameRateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertiesVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertiesVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false gives the root layout params for that parent
    // without adding it; the explicit addView does the attaching when asked.
    View root = inflater.inflate(R.layout.properties_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertiesVideoBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out and reports its resource name.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: with the codec and frame rate views both absent,
      // bind stops at codec, so the message names text_view_video_codec_title.
      id = R.id.text_view_video_bitrate_title;
      TextView textViewVideoBitrateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoBitrateTitle == null) {
        break missingId;
      }

      id = R.id.text_view_video_codec_title;
      TextView textViewVideoCodecTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoCodecTitle == null) {
        break missingId;
      }

      id = R.id.text_view_video_dimensions_title;
      TextView textViewVideoDimensionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoDimensionsTitle == null) {
        break missingId;
      }

      id = R.id.text_view_video_frame_rate_title;
      TextView textViewVideoFrameRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoFrameRateTitle == null) {
        break missingId;
      }

      return new PropertiesVideoBinding((LinearLayout) rootView, textViewVideoBitrateTitle,
          textViewVideoCodecTitle, textViewVideoDimensionsTitle, textViewVideoFrameRateTitle);
    }
    // The id read here is the one whose lookup just failed, because each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
