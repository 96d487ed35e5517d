/*
 * Keeps typed references to the image and video selection layout: a delete button, a list, and an
 * included toolbar wrapped in its own binding. Both inflate overloads end in bind, which checks
 * the required views one after another. bind either returns a fully populated instance or throws
 * on the first missing view. getRoot exposes the top-level ConstraintLayout for the caller to
 * display.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class ActivityAppImageVideoSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Exposes the included toolbar through its binding, so its inner views are reached as fields of
   * this object rather than by ID.
   */
  @NonNull
  public final CustomToolbarSelectBinding toolbar;

  private ActivityAppImageVideoSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDelete, @NonNull RecyclerView recyclerView,
      @NonNull CustomToolbarSelectBinding toolbar) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppImageVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppImageVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A supplied parent only provides layout parameters here; attaching happens separately, so the
    // method still returns this layout's root.
    View root = inflater.inflate(R.layout.activity_app_image_video_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppImageVideoSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Lookups run in field order and stop at the first null; once one view is missing, the later
    // views are not searched.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarSelectBinding binding_toolbar = CustomToolbarSelectBinding.bind(toolbar);

      return new ActivityAppImageVideoSelectBinding((ConstraintLayout) rootView, btnDelete,
          recyclerView, binding_toolbar);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the exception
    // text names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
