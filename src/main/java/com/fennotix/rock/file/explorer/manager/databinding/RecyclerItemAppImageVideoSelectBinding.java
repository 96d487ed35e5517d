/*
 * Binds one list row layout whose root is a ConstraintLayout holding an AppCompatImageView, a
 * RadioButton and a TextView found by the ids iv, select and size. inflate builds the row and
 * hands it to bind, which looks up those three views and reuses the root itself for the root
 * field.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class RecyclerItemAppImageVideoSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  /**
   * Refers to the same object as rootView and getRoot(); it comes from a cast of the root, not an
   * id lookup, so it can never be the reported missing view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RadioButton select;

  @NonNull
  public final TextView size;

  private RecyclerItemAppImageVideoSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull ConstraintLayout root, @NonNull RadioButton select,
      @NonNull TextView size) {
    this.rootView = rootView;
    this.iv = iv;
    this.root = root;
    this.select = select;
    this.size = size;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemAppImageVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemAppImageVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_app_image_video_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemAppImageVideoSelectBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The cast runs before the select and size lookups, so a root that is not a ConstraintLayout
      // throws a ClassCastException even if one of those views is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.select;
      RadioButton select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      return new RecyclerItemAppImageVideoSelectBinding((ConstraintLayout) rootView, iv, root,
          select, size);
    }
    // If iv is absent, id still holds R.id.iv, so the message names iv and the select and size
    // lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
