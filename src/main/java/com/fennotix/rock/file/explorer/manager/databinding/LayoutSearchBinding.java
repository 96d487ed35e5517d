/*
 * Binds the layout_search layout, whose RelativeLayout root holds a back image, a close image and
 * an AppCompatEditText, to typed fields. bind finds the three children by ID in that order and
 * exposes the root twice, through getRoot and as searchView. A missing child makes bind throw
 * NullPointerException naming its ID.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgViewBack;

  @NonNull
  public final ImageView searchCloseBtn;

  @NonNull
  public final AppCompatEditText searchEditText;

  /**
   * This refers to the same RelativeLayout as rootView, since bind assigns both from one object.
   */
  @NonNull
  public final RelativeLayout searchView;

  private LayoutSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgViewBack,
      @NonNull ImageView searchCloseBtn, @NonNull AppCompatEditText searchEditText,
      @NonNull RelativeLayout searchView) {
    this.rootView = rootView;
    this.imgViewBack = imgViewBack;
    this.searchCloseBtn = searchCloseBtn;
    this.searchEditText = searchEditText;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the view's layout parameters. When attachToParent is true
    // the view is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_view_back;
      ImageView imgViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imgViewBack == null) {
        break missingId;
      }

      id = R.id.search_close_btn;
      ImageView searchCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchCloseBtn == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A missing child is therefore
      // reported before a wrong root type would raise ClassCastException.
      RelativeLayout searchView = (RelativeLayout) rootView;

      return new LayoutSearchBinding((RelativeLayout) rootView, imgViewBack, searchCloseBtn,
          searchEditText, searchView);
    }
    // id still holds the ID of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
