/*
 * Gives typed access to one card layout, its name text and its icon, with the card's root also
 * exposed as cardBack. inflate builds the card and passes it to bind, which can also wrap an
 * existing card view. Only two views are looked up by id, and the first one absent makes bind
 * throw with that id's name.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class RecyclerItemFragmentMainCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat cardBack;

  @NonNull
  public final TextView funName;

  @NonNull
  public final ImageView icon;

  private RecyclerItemFragmentMainCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat cardBack, @NonNull TextView funName, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.cardBack = cardBack;
    this.funName = funName;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemFragmentMainCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemFragmentMainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the card and not parent. Adding it by hand means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_fragment_main_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemFragmentMainCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayoutCompat throws
      // ClassCastException even when both ids exist. cardBack and getRoot() are the same object.
      LinearLayoutCompat cardBack = (LinearLayoutCompat) rootView;

      id = R.id.fun_name;
      TextView funName = ViewBindings.findChildViewById(rootView, id);
      if (funName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new RecyclerItemFragmentMainCardBinding((LinearLayoutCompat) rootView, cardBack,
          funName, icon);
    }
    // id holds whichever lookup failed, and fun_name is checked first, so a card missing both
    // views reports fun_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
