/*
 * Inflates or binds the item_recent_grid layout and keeps typed references to its icon, its number
 * text view and its RelativeLayout root. Both inflate overloads build the view tree and pass it to
 * bind. bind resolves the two children by id and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class ItemRecentGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView genericIcon;

  /**
   * Same object as rootView: bind takes it from the root itself instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout iconFrameGrid;

  @NonNull
  public final TextView num;

  private ItemRecentGridBinding(@NonNull RelativeLayout rootView, @NonNull ImageView genericIcon,
      @NonNull RelativeLayout iconFrameGrid, @NonNull TextView num) {
    this.rootView = rootView;
    this.genericIcon = genericIcon;
    this.iconFrameGrid = iconFrameGrid;
    this.num = num;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters to the XML root here, and attaching happens below,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_recent_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.generic_icon;
      ImageView genericIcon = ViewBindings.findChildViewById(rootView, id);
      if (genericIcon == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // No lookup is made for this one; the cast throws ClassCastException if the layout's root is
      // not a RelativeLayout.
      RelativeLayout iconFrameGrid = (RelativeLayout) rootView;

      return new ItemRecentGridBinding((RelativeLayout) rootView, genericIcon, iconFrameGrid, num);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
