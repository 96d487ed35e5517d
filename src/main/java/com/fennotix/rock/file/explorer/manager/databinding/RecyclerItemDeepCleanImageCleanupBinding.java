/*
 * Binds one list row that shows four image sub-items, an image container, a nested mask and a
 * progress bar. Inflating the row's layout, or passing in an existing view, both lead to bind.
 * bind resolves each required child by id in turn, wrapping the sub-items and the mask in their
 * own bindings, and stops at the first absent id with a NullPointerException that names it. So a
 * returned instance never has a null field, and the whole row hangs off a single RelativeLayout
 * root.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class RecyclerItemDeepCleanImageCleanupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerSubItemImagesBinding file1;

  @NonNull
  public final RecyclerSubItemImagesBinding file2;

  @NonNull
  public final RecyclerSubItemImagesBinding file3;

  @NonNull
  public final RecyclerSubItemImagesBinding file4;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final RecyclerItemDeepCleanMaskBinding mask;

  @NonNull
  public final ProgressBar progressBar;

  private RecyclerItemDeepCleanImageCleanupBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerSubItemImagesBinding file1, @NonNull RecyclerSubItemImagesBinding file2,
      @NonNull RecyclerSubItemImagesBinding file3, @NonNull RecyclerSubItemImagesBinding file4,
      @NonNull ConstraintLayout imageContainer, @NonNull RecyclerItemDeepCleanMaskBinding mask,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.file1 = file1;
    this.file2 = file2;
    this.file3 = file3;
    this.file4 = file4;
    this.imageContainer = imageContainer;
    this.mask = mask;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemDeepCleanImageCleanupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent view, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemDeepCleanImageCleanupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The parent only supplies layout params, and the manual
    // addView below does the attaching. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.recycler_item_deep_clean_image_cleanup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemDeepCleanImageCleanupBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks it up among rootView's children and breaks out of this block on
    // null. After the block, id therefore still names the view that was missing. The order decides
    // which id is reported: if both mask and image_container are absent, image_container is named
    // because it is tried first.
    missingId: {
      id = R.id.file1;
      View file1 = ViewBindings.findChildViewById(rootView, id);
      if (file1 == null) {
        break missingId;
      }
      RecyclerSubItemImagesBinding binding_file1 = RecyclerSubItemImagesBinding.bind(file1);

      id = R.id.file2;
      View file2 = ViewBindings.findChildViewById(rootView, id);
      if (file2 == null) {
        break missingId;
      }
      RecyclerSubItemImagesBinding binding_file2 = RecyclerSubItemImagesBinding.bind(file2);

      id = R.id.file3;
      View file3 = ViewBindings.findChildViewById(rootView, id);
      if (file3 == null) {
        break missingId;
      }
      RecyclerSubItemImagesBinding binding_file3 = RecyclerSubItemImagesBinding.bind(file3);

      id = R.id.file4;
      View file4 = ViewBindings.findChildViewById(rootView, id);
      if (file4 == null) {
        break missingId;
      }
      RecyclerSubItemImagesBinding binding_file4 = RecyclerSubItemImagesBinding.bind(file4);

      id = R.id.image_container;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }
      // Binding the mask checks its own children. If file_type or number is missing inside it,
      // that call throws with that inner id, before progress_bar here is ever looked up.
      RecyclerItemDeepCleanMaskBinding binding_mask = RecyclerItemDeepCleanMaskBinding.bind(mask);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only once all children are found. A non-RelativeLayout root gives
      // ClassCastException at this point.
      return new RecyclerItemDeepCleanImageCleanupBinding((RelativeLayout) rootView, binding_file1,
          binding_file2, binding_file3, binding_file4, imageContainer, binding_mask, progressBar);
    }
    // Runs only after a break, turning the last tried id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
