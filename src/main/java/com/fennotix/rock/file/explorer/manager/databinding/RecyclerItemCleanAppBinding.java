/*
 * Gives typed access to a clean-app list row: the app icon, the app name, the garbage-size and
 * suggestion text views, a guideline, and the root card. Inflation always goes through bind, which
 * looks up five children in order and fails fast with a NullPointerException naming the first one
 * that is absent. cardView is not looked up; it is the row's root, cast, so it and rootView hold
 * the same object.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class RecyclerItemCleanAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appGarbageSize;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView suggestLabel;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private RecyclerItemCleanAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appGarbageSize, @NonNull ImageView appIcon, @NonNull TextView appName,
      @NonNull ConstraintLayout cardView, @NonNull Guideline guideline,
      @NonNull TextView suggestLabel) {
    this.rootView = rootView;
    this.appGarbageSize = appGarbageSize;
    this.appIcon = appIcon;
    this.appName = appName;
    this.cardView = cardView;
    this.guideline = guideline;
    this.suggestLabel = suggestLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemCleanAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemCleanAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, so the result is always the row's root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.recycler_item_clean_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemCleanAppBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_garbage_size;
      TextView appGarbageSize = ViewBindings.findChildViewById(rootView, id);
      if (appGarbageSize == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // Sits between lookups without changing id; a root that is not a ConstraintLayout throws
      // ClassCastException here, after app_name is found and before guideline is searched.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.guideline;
      // The guideline is required like any other child, so a layout without R.id.guideline fails
      // bind even though the guideline draws nothing itself.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.suggest_label;
      TextView suggestLabel = ViewBindings.findChildViewById(rootView, id);
      if (suggestLabel == null) {
        break missingId;
      }

      return new RecyclerItemCleanAppBinding((ConstraintLayout) rootView, appGarbageSize, appIcon,
          appName, cardView, guideline, suggestLabel);
    }
    // For example, if the first four lookups succeed and suggest_label is absent, the message
    // names suggest_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
