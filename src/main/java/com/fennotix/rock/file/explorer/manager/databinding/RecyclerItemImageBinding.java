/*
 * Gives typed access to one media-category row: four image slots and their container, a type icon,
 * an arrow, title and size texts, and a nested mask binding. inflate builds the row from its
 * layout and hands it to bind, which also accepts an existing row view. bind resolves the views in
 * a fixed order, delegating the mask subtree to its own binding class, and throws on the first id
 * absent. The row's own view is exposed both through getRoot and the root field.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class RecyclerItemImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final AppCompatImageView image4;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final AppCompatImageView imageViewTypeIcon;

  /**
   * Binding for the subtree under the mask view, built by that class's bind rather than held as a
   * plain view.
   */
  @NonNull
  public final RecyclerItemDeepCleanMaskBinding mask;

  @NonNull
  public final AppCompatImageView rightArrow;

  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final TextView textViewTypeSize;

  @NonNull
  public final TextView textViewTypeTitle;

  /**
   * Private, so instances only come from bind, after every lookup and the mask bind have
   * succeeded.
   */
  private RecyclerItemImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView image1, @NonNull AppCompatImageView image2,
      @NonNull AppCompatImageView image3, @NonNull AppCompatImageView image4,
      @NonNull ConstraintLayout imageContainer, @NonNull AppCompatImageView imageViewTypeIcon,
      @NonNull RecyclerItemDeepCleanMaskBinding mask, @NonNull AppCompatImageView rightArrow,
      @NonNull LinearLayoutCompat root, @NonNull TextView textViewTypeSize,
      @NonNull TextView textViewTypeTitle) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.imageContainer = imageContainer;
    this.imageViewTypeIcon = imageViewTypeIcon;
    this.mask = mask;
    this.rightArrow = rightArrow;
    this.root = root;
    this.textViewTypeSize = textViewTypeSize;
    this.textViewTypeTitle = textViewTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached because LayoutInflater would return parent instead of the row when
    // attaching. parent still provides layout params and must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.recycler_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      // Each null jumps past the rest of the block with id still set to that view's id. For
      // example, if image3 is absent, image4 onward are never looked up and the message names
      // image3.
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      AppCompatImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image_container;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_view_type_icon;
      AppCompatImageView imageViewTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTypeIcon == null) {
        break missingId;
      }

      id = R.id.mask;
      // Found as a plain View because its children are resolved separately in the next step.
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }
      // Runs before right_arrow is looked up, so a mask subtree missing its own views fails inside
      // that bind. This method does not catch anything that bind throws.
      RecyclerItemDeepCleanMaskBinding binding_mask = RecyclerItemDeepCleanMaskBinding.bind(mask);

      id = R.id.right_arrow;
      AppCompatImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // root is rootView itself, so the field and getRoot() return the same object. The cast sits
      // between lookups, so a root of another type throws ClassCastException only after the mask
      // and arrow were found.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.text_view_type_size;
      TextView textViewTypeSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewTypeSize == null) {
        break missingId;
      }

      id = R.id.text_view_type_title;
      TextView textViewTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTypeTitle == null) {
        break missingId;
      }

      return new RecyclerItemImageBinding((LinearLayoutCompat) rootView, image1, image2, image3,
          image4, imageContainer, imageViewTypeIcon, binding_mask, rightArrow, root,
          textViewTypeSize, textViewTypeTitle);
    }
    // Reached only by break. getResourceName gives the package:id/name form of the recorded id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
