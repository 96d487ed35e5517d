/*
 * Binds a clean-type list row: a radio button for selecting the type, name and garbage-size text
 * views, and scan-status and up/down-arrow images. inflate builds the row and optionally adds it
 * to a parent, then calls bind. bind searches the children in a fixed order and either returns a
 * binding with every field set or throws a NullPointerException naming the first absent id.
 * layoutFunTypeContainer is the root view itself, not a looked-up child.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class RecyclerItemCleanTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton cleanCheck;

  @NonNull
  public final TextView funName;

  @NonNull
  public final TextView garbageSize;

  @NonNull
  public final ConstraintLayout layoutFunTypeContainer;

  @NonNull
  public final ImageView scanStatus;

  @NonNull
  public final ImageView upDownArrow;

  /**
   * Private; bind is the only caller, so each field is guaranteed non-null once an instance
   * exists.
   */
  private RecyclerItemCleanTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton cleanCheck, @NonNull TextView funName, @NonNull TextView garbageSize,
      @NonNull ConstraintLayout layoutFunTypeContainer, @NonNull ImageView scanStatus,
      @NonNull ImageView upDownArrow) {
    this.rootView = rootView;
    this.cleanCheck = cleanCheck;
    this.funName = funName;
    this.garbageSize = garbageSize;
    this.layoutFunTypeContainer = layoutFunTypeContainer;
    this.scanStatus = scanStatus;
    this.upDownArrow = upDownArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemCleanTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemCleanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping the inflater's attach flag false lets the row take the
    // parent's layout params without the inflater returning the parent in its place.
    View root = inflater.inflate(R.layout.recycler_item_clean_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemCleanTypeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clean_check;
      RadioButton cleanCheck = ViewBindings.findChildViewById(rootView, id);
      if (cleanCheck == null) {
        break missingId;
      }

      id = R.id.fun_name;
      TextView funName = ViewBindings.findChildViewById(rootView, id);
      if (funName == null) {
        break missingId;
      }

      id = R.id.garbage_size;
      TextView garbageSize = ViewBindings.findChildViewById(rootView, id);
      if (garbageSize == null) {
        break missingId;
      }

      // No lookup, so id keeps R.id.garbage_size; a root of another type throws ClassCastException
      // here rather than the NullPointerException below.
      ConstraintLayout layoutFunTypeContainer = (ConstraintLayout) rootView;

      id = R.id.scan_status;
      ImageView scanStatus = ViewBindings.findChildViewById(rootView, id);
      if (scanStatus == null) {
        break missingId;
      }

      id = R.id.up_down_arrow;
      ImageView upDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (upDownArrow == null) {
        break missingId;
      }

      return new RecyclerItemCleanTypeBinding((ConstraintLayout) rootView, cleanCheck, funName,
          garbageSize, layoutFunTypeContainer, scanStatus, upDownArrow);
    }
    // If scan_status and up_down_arrow are both absent, only scan_status is reported, because the
    // search stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
