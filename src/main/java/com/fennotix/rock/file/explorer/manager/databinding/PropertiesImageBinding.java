/*
 * Binds the properties_image layout, whose root LinearLayout holds fourteen TextViews looked up by
 * id. inflate creates the view tree from the layout resource, optionally adds it to a parent, and
 * passes it to bind. bind finds each TextView under the root and only then calls the private
 * constructor, so every public field is non-null. A missing view aborts binding with an exception
 * that names its resource id, so no object with missing fields is ever built.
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

public final class PropertiesImageBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout; getRoot returns it so the caller
   * can place the whole layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every TextView field is assigned exactly once from a successful lookup in bind and is final,
   * so it stays tied to that view for the life of the binding.
   */
  @NonNull
  public final TextView textViewImageApertureValueTitle;

  @NonNull
  public final TextView textViewImageCameraBrandTitle;

  @NonNull
  public final TextView textViewImageCameraModelTitle;

  @NonNull
  public final TextView textViewImageCreatorTitle;

  @NonNull
  public final TextView textViewImageDateModifiedTitle;

  @NonNull
  public final TextView textViewImageDateTakenTitle;

  @NonNull
  public final TextView textViewImageExposureTimeTitle;

  @NonNull
  public final TextView textViewImageFlashTitle;

  @NonNull
  public final TextView textViewImageFocalLengthTitle;

  @NonNull
  public final TextView textViewImageHeightTitle;

  @NonNull
  public final TextView textViewImageIsoTitle;

  @NonNull
  public final TextView textViewImageSoftwareTitle;

  @NonNull
  public final TextView textViewImageTypeTitle;

  @NonNull
  public final TextView textViewImageWidthTitle;

  /**
   * Only bind calls this, after all fourteen lookups have returned views; because every parameter
   * after the root has the same TextView type, swapping two arguments would still compile and
   * silently bind one field to another's view.
   */
  private PropertiesImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewImageApertureValueTitle,
      @NonNull TextView textViewImageCameraBrandTitle,
      @NonNull TextView textViewImageCameraModelTitle, @NonNull TextView textViewImageCreatorTitle,
      @NonNull TextView textViewImageDateModifiedTitle,
      @NonNull TextView textViewImageDateTakenTitle,
      @NonNull TextView textViewImageExposureTimeTitle, @NonNull TextView textViewImageFlashTitle,
      @NonNull TextView textViewImageFocalLengthTitle, @NonNull TextView textViewImageHeightTitle,
      @NonNull TextView textViewImageIsoTitle, @NonNull TextView textViewImageSoftwareTitle,
      @NonNull TextView textViewImageTypeTitle, @NonNull TextView textViewImageWidthTitle) {
    this.rootView = rootView;
    this.textViewImageApertureValueTitle = textViewImageApertureValueTitle;
    this.textViewImageCameraBrandTitle = textViewImageCameraBrandTitle;
    this.textViewImageCameraModelTitle = textViewImageCameraModelTitle;
    this.textViewImageCreatorTitle = textViewImageCreatorTitle;
    this.textViewImageDateModifiedTitle = textViewImageDateModifiedTitle;
    this.textViewImageDateTakenTitle = textViewImageDateTakenTitle;
    this.textViewImageExposureTimeTitle = textViewImageExposureTimeTitle;
    this.textViewImageFlashTitle = textViewImageFlashTitle;
    this.textViewImageFocalLengthTitle = textViewImageFocalLengthTitle;
    this.textViewImageHeightTitle = textViewImageHeightTitle;
    this.textViewImageIsoTitle = textViewImageIsoTitle;
    this.textViewImageSoftwareTitle = textViewImageSoftwareTitle;
    this.textViewImageTypeTitle = textViewImageTypeTitle;
    this.textViewImageWidthTitle = textViewImageWidthTitle;
  }

  /**
   * Returns the stored root typed as LinearLayout, narrower than the View declared by ViewBinding,
   * so callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertiesImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertiesImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly after
    // the inflater has built the tree unattached.
    View root = inflater.inflate(R.layout.properties_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertiesImageBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out and reports its resource name.
    int id;
    missingId: {
      // The fourteen lookups run in field order and stop at the first miss: with the flash and
      // width views both absent, the break happens at flash, so the error names
      // text_view_image_flash_title and the later lookups never run.
      id = R.id.text_view_image_aperture_value_title;
      TextView textViewImageApertureValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageApertureValueTitle == null) {
        break missingId;
      }

      id = R.id.text_view_image_camera_brand_title;
      TextView textViewImageCameraBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageCameraBrandTitle == null) {
        break missingId;
      }

      id = R.id.text_view_image_camera_model_title;
      TextView textViewImageCameraModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageCameraModelTitle == null) {
        break missingId;
      }

      id = R.id.text_view_image_creator_title;
      TextView textViewImageCreatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageCreatorTitle == null) {
        break missingId;
      }

      id = R.id.text_view_image_date_modified_title;
      TextView textViewImageDateModifiedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDateModifiedTitle == null) {
        break missingId;
      }

      id = R.id.text_view_image_date_taken_title;
      TextView textViewImageDateTakenTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDateTakenTitle == null) {
        break missingId;
      }

      id = R.id.text_view_image_exposure_time_title;
      TextView textViewImageExposureTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageExposureTimeTitle == null) {
        break missingId;
      }

      id = R.id.text_view_image_flash_title;
      TextView textViewImageFlashTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageFlashTitle == null) {
        break missingId;
      }

      id = R.id.text_view_image_focal_length_title;
      TextView textViewImageFocalLengthTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageFocalLengthTitle == null) {
        break missingId;
      }

      id = R.id.text_view_image_height_title;
      TextView textViewImageHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageHeightTitle == null) {
        break missingId;
      }

      id = R.id.text_view_image_iso_title;
      TextView textViewImageIsoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageIsoTitle == null) {
        break missingId;
      }

      id = R.id.text_view_image_software_title;
      TextView textViewImageSoftwareTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageSoftwareTitle == null) {
        break missingId;
      }

      id = R.id.text_view_image_type_title;
      TextView textViewImageTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageTypeTitle == null) {
        break missingId;
      }

      id = R.id.text_view_image_width_title;
      TextView textViewImageWidthTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageWidthTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast to LinearLayout happens here,
      // after the child checks, so a wrong root type surfaces as a ClassCastException instead of a
      // missing-view message.
      return new PropertiesImageBinding((LinearLayout) rootView, textViewImageApertureValueTitle,
          textViewImageCameraBrandTitle, textViewImageCameraModelTitle, textViewImageCreatorTitle,
          textViewImageDateModifiedTitle, textViewImageDateTakenTitle,
          textViewImageExposureTimeTitle, textViewImageFlashTitle, textViewImageFocalLengthTitle,
          textViewImageHeightTitle, textViewImageIsoTitle, textViewImageSoftwareTitle,
          textViewImageTypeTitle, textViewImageWidthTitle);
    }
    // id still holds the value from the failed lookup, so its full name is shown, for example
    // ending in id/text_view_image_iso_title when the ISO view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException so any missing required view stops binding at once instead of
    // leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
