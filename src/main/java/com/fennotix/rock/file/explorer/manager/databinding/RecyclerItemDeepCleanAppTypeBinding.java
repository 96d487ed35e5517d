/*
 * Binds a deep-clean app-type row: a status title, an up/down arrow, and the root, which also
 * serves as layoutFunTypeContainer. inflate creates the row and can add it to a parent before bind
 * runs. bind performs two id lookups and throws a NullPointerException naming whichever is absent
 * first.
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

public final class RecyclerItemDeepCleanAppTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appStatusTitle;

  @NonNull
  public final ConstraintLayout layoutFunTypeContainer;

  @NonNull
  public final ImageView upDownArrow;

  /**
   * Receives the same object as both rootView and layoutFunTypeContainer; only bind can call it.
   */
  private RecyclerItemDeepCleanAppTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appStatusTitle, @NonNull ConstraintLayout layoutFunTypeContainer,
      @NonNull ImageView upDownArrow) {
    this.rootView = rootView;
    this.appStatusTitle = appStatusTitle;
    this.layoutFunTypeContainer = layoutFunTypeContainer;
    this.upDownArrow = upDownArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemDeepCleanAppTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemDeepCleanAppTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately so the result is always
    // the row and not the parent.
    View root = inflater.inflate(R.layout.recycler_item_deep_clean_app_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemDeepCleanAppTypeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_status_title;
      TextView appStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (appStatusTitle == null) {
        break missingId;
      }

      // The root is cast here, between the two lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException before up_down_arrow is searched.
      ConstraintLayout layoutFunTypeContainer = (ConstraintLayout) rootView;

      id = R.id.up_down_arrow;
      ImageView upDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (upDownArrow == null) {
        break missingId;
      }

      // The root is cast a second time; it is the same object as layoutFunTypeContainer.
      return new RecyclerItemDeepCleanAppTypeBinding((ConstraintLayout) rootView, appStatusTitle,
          layoutFunTypeContainer, upDownArrow);
    }
    // With app_status_title found and up_down_arrow absent, id holds R.id.up_down_arrow and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
