/*
 * Binds one list row that shows an icon, a title, a size, a right arrow and a divider inside a
 * ConstraintLayout. Inflating the row's layout, or passing in an existing view, both go through
 * bind. bind takes the root as the container and then resolves each child by id, failing on the
 * first absent one. Because of this, deepCleanTypeContainer and getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class RecyclerItemDeepCleanTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout deepCleanTypeContainer;

  @NonNull
  public final ImageView imageViewTypeIcon;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView textViewTypeSize;

  @NonNull
  public final TextView textViewTypeTitle;

  @NonNull
  public final View viewDivider;

  private RecyclerItemDeepCleanTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deepCleanTypeContainer, @NonNull ImageView imageViewTypeIcon,
      @NonNull ImageView rightArrow, @NonNull TextView textViewTypeSize,
      @NonNull TextView textViewTypeTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.deepCleanTypeContainer = deepCleanTypeContainer;
    this.imageViewTypeIcon = imageViewTypeIcon;
    this.rightArrow = rightArrow;
    this.textViewTypeSize = textViewTypeSize;
    this.textViewTypeTitle = textViewTypeTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemDeepCleanTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the result is unattached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemDeepCleanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. A true attachToParent then adds
    // the root by hand, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.recycler_item_deep_clean_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemDeepCleanTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, cast directly instead of looked up, since the child
      // search only covers views below the root. The cast runs before any id is checked, so a root
      // that is not a ConstraintLayout throws ClassCastException even when every child exists.
      ConstraintLayout deepCleanTypeContainer = (ConstraintLayout) rootView;

      // From here on, id is set before each search so that a break leaves the failing id in it.
      // With right_arrow and view_divider both missing, the message names right_arrow, the earlier
      // of the two.
      id = R.id.image_view_type_icon;
      ImageView imageViewTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTypeIcon == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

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

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as the container.
      return new RecyclerItemDeepCleanTypeBinding((ConstraintLayout) rootView,
          deepCleanTypeContainer, imageViewTypeIcon, rightArrow, textViewTypeSize, textViewTypeTitle,
          viewDivider);
    }
    // Only reached by a break; it converts the last tried id into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
