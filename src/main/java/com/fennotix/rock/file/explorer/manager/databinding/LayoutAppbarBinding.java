/*
 * Wraps the app bar layout in an object whose final fields point at its views, so callers reach
 * each view without their own id lookups. Both inflate overloads inflate R.layout.layout_appbar
 * and end in bind, and bind can also be called on a view already inflated from that layout. bind
 * looks up eleven child ids in a fixed order and throws NullPointerException naming the first one
 * absent, so every looked-up field of a returned binding is non-null. getRoot hands back the root
 * ConstraintLayout, which is also exposed as lin.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class LayoutAppbarBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached through getRoot; it is the same object
   * as lin.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonbarframe;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView fullpath;

  @NonNull
  public final TextView fullpathAnim;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSet;

  /**
   * Not found by id: bind casts the root itself into this field, so lin and getRoot() return the
   * same view.
   */
  @NonNull
  public final ConstraintLayout lin;

  @NonNull
  public final LinearLayout pathbar;

  @NonNull
  public final TextView pathname;

  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final HorizontalScrollView scroll1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way in, and bind calls this only after every lookup has returned
   * a view.
   */
  private LayoutAppbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonbarframe, @NonNull LinearLayout buttons,
      @NonNull TextView fullpath, @NonNull TextView fullpathAnim, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSet, @NonNull ConstraintLayout lin, @NonNull LinearLayout pathbar,
      @NonNull TextView pathname, @NonNull HorizontalScrollView scroll,
      @NonNull HorizontalScrollView scroll1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonbarframe = buttonbarframe;
    this.buttons = buttons;
    this.fullpath = fullpath;
    this.fullpathAnim = fullpathAnim;
    this.ivSearch = ivSearch;
    this.ivSet = ivSet;
    this.lin = lin;
    this.pathbar = pathbar;
    this.pathname = pathname;
    this.scroll = scroll;
    this.scroll1 = scroll1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params built
   * from a parent.
   */
  @NonNull
  public static LayoutAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params for the root without
    // attaching it. The attach then happens by hand, so bind gets the same root in both cases.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.buttonbarframe;
      // A null result means this id is absent under rootView, and the break leaves id holding it
      // for the error message.
      FrameLayout buttonbarframe = ViewBindings.findChildViewById(rootView, id);
      if (buttonbarframe == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.fullpath;
      TextView fullpath = ViewBindings.findChildViewById(rootView, id);
      if (fullpath == null) {
        break missingId;
      }

      id = R.id.fullpath_anim;
      TextView fullpathAnim = ViewBindings.findChildViewById(rootView, id);
      if (fullpathAnim == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      // This cast runs before the pathbar lookup. A root that is not a ConstraintLayout therefore
      // fails here with ClassCastException, even when later ids are also absent.
      ConstraintLayout lin = (ConstraintLayout) rootView;

      id = R.id.pathbar;
      LinearLayout pathbar = ViewBindings.findChildViewById(rootView, id);
      if (pathbar == null) {
        break missingId;
      }

      id = R.id.pathname;
      TextView pathname = ViewBindings.findChildViewById(rootView, id);
      if (pathname == null) {
        break missingId;
      }

      id = R.id.scroll;
      HorizontalScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scroll1;
      HorizontalScrollView scroll1 = ViewBindings.findChildViewById(rootView, id);
      if (scroll1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView fills two slots, the private root and the public lin.
      return new LayoutAppbarBinding((ConstraintLayout) rootView, buttonbarframe, buttons,
          fullpath, fullpathAnim, ivSearch, ivSet, lin, pathbar, pathname, scroll, scroll1, tvTitle);
    }
    // Turns the id into its full resource name for the exception message, for example
    // "com.fennotix.rock.file.explorer.manager:id/pathbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
