/*
 * Binds the views of the fragment_tab layout into one holder of final fields, so callers reach
 * each widget without looking it up again. Both inflate overloads inflate the layout resource and
 * pass the root to bind. bind looks up every required child by id in a fixed order and wraps the
 * four included sub-layouts in their own binding objects. It then either builds the holder or
 * throws on the first view it cannot find. The root must be a ConstraintLayout, and it also serves
 * as mainParent.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fennotix.rock.file.explorer.manager.R;
import com.fennotix.rock.file.explorer.manager.ui.views.DisablableViewPager;

/**
 * References are fixed when bind runs and the fields are final, so if a view is later replaced in
 * the hierarchy, this holder still points at the old one.
 */
public final class FragmentTabBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object as mainParent, because
   * bind casts the root once for each.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A nested binding for an included layout rather than a plain view. Its own widgets are reached
   * through that binding's fields. The same applies to fileBuildInclude, pathLayout and
   * searchInclude.
   */
  @NonNull
  public final DragPlaceholderBinding dragPlaceholder;

  @NonNull
  public final IncludeFileBuildBinding fileBuildInclude;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivSearchRoot;

  @NonNull
  public final ImageView ivSetRoot;

  /**
   * Not a separate child found by id. bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout mainParent;

  @NonNull
  public final TextView memory;

  @NonNull
  public final DisablableViewPager pager;

  @NonNull
  public final LayoutAppbarBinding pathLayout;

  @NonNull
  public final ProgressBar pieChart;

  @NonNull
  public final View placeholderDragLeft;

  @NonNull
  public final View placeholderDragRight;

  @NonNull
  public final ImageView realSearch;

  @NonNull
  public final ImageView realSet;

  @NonNull
  public final ConstraintLayout realTopTitle;

  @NonNull
  public final LayoutSearchBinding searchInclude;

  @NonNull
  public final TextView tvCleanUp;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvStorageSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTop;

  /**
   * Private, so instances come only from bind, which reaches this call only after every argument
   * was found non-null.
   */
  private FragmentTabBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar actionBar,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull DragPlaceholderBinding dragPlaceholder,
      @NonNull IncludeFileBuildBinding fileBuildInclude, @NonNull ImageView ivImg,
      @NonNull ImageView ivSearchRoot, @NonNull ImageView ivSetRoot,
      @NonNull ConstraintLayout mainParent, @NonNull TextView memory, @NonNull DisablableViewPager pager,
      @NonNull LayoutAppbarBinding pathLayout, @NonNull ProgressBar pieChart,
      @NonNull View placeholderDragLeft, @NonNull View placeholderDragRight,
      @NonNull ImageView realSearch, @NonNull ImageView realSet,
      @NonNull ConstraintLayout realTopTitle, @NonNull LayoutSearchBinding searchInclude,
      @NonNull TextView tvCleanUp, @NonNull TextView tvStorage, @NonNull TextView tvStorageSize,
      @NonNull TextView tvTitle, @NonNull View vTop) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appbarLayout = appbarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.dragPlaceholder = dragPlaceholder;
    this.fileBuildInclude = fileBuildInclude;
    this.ivImg = ivImg;
    this.ivSearchRoot = ivSearchRoot;
    this.ivSetRoot = ivSetRoot;
    this.mainParent = mainParent;
    this.memory = memory;
    this.pager = pager;
    this.pathLayout = pathLayout;
    this.pieChart = pieChart;
    this.placeholderDragLeft = placeholderDragLeft;
    this.placeholderDragRight = placeholderDragRight;
    this.realSearch = realSearch;
    this.realSet = realSet;
    this.realTopTitle = realTopTitle;
    this.searchInclude = searchInclude;
    this.tvCleanUp = tvCleanUp;
    this.tvStorage = tvStorage;
    this.tvStorageSize = tvStorageSize;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no layout params from a container, and the caller must add
   * it to a hierarchy itself.
   */
  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies layout params during inflation and
    // attaching is left to addView below. A true attachToParent needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is missing, the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentTabBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // Labeled block: each failed lookup breaks out to the throw after the block, while a complete
    // set returns from inside it. Only the first missing id in this order is reported, even when
    // several are absent.
    missingId: {
      id = R.id.action_bar;
      Toolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.drag_placeholder;
      View dragPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (dragPlaceholder == null) {
        break missingId;
      }
      // Binding the include checks that include's own children. A failure there throws straight
      // out of that bind call instead of going through this block's break.
      DragPlaceholderBinding binding_dragPlaceholder = DragPlaceholderBinding.bind(dragPlaceholder);

      id = R.id.file_build_include;
      View fileBuildInclude = ViewBindings.findChildViewById(rootView, id);
      if (fileBuildInclude == null) {
        break missingId;
      }
      IncludeFileBuildBinding binding_fileBuildInclude = IncludeFileBuildBinding.bind(fileBuildInclude);

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_search_root;
      ImageView ivSearchRoot = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchRoot == null) {
        break missingId;
      }

      id = R.id.iv_set_root;
      ImageView ivSetRoot = ViewBindings.findChildViewById(rootView, id);
      if (ivSetRoot == null) {
        break missingId;
      }

      // No lookup here, because the root itself is the main parent. A root that is not a
      // ConstraintLayout fails on this cast with a ClassCastException, not with the missing-view
      // error.
      ConstraintLayout mainParent = (ConstraintLayout) rootView;

      id = R.id.memory;
      TextView memory = ViewBindings.findChildViewById(rootView, id);
      if (memory == null) {
        break missingId;
      }

      id = R.id.pager;
      DisablableViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.path_layout;
      View pathLayout = ViewBindings.findChildViewById(rootView, id);
      if (pathLayout == null) {
        break missingId;
      }
      LayoutAppbarBinding binding_pathLayout = LayoutAppbarBinding.bind(pathLayout);

      id = R.id.pie_chart;
      ProgressBar pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.placeholder_drag_left;
      View placeholderDragLeft = ViewBindings.findChildViewById(rootView, id);
      if (placeholderDragLeft == null) {
        break missingId;
      }

      id = R.id.placeholder_drag_right;
      View placeholderDragRight = ViewBindings.findChildViewById(rootView, id);
      if (placeholderDragRight == null) {
        break missingId;
      }

      id = R.id.real_search;
      ImageView realSearch = ViewBindings.findChildViewById(rootView, id);
      if (realSearch == null) {
        break missingId;
      }

      id = R.id.real_set;
      ImageView realSet = ViewBindings.findChildViewById(rootView, id);
      if (realSet == null) {
        break missingId;
      }

      id = R.id.real_top_title;
      ConstraintLayout realTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (realTopTitle == null) {
        break missingId;
      }

      id = R.id.search_include;
      View searchInclude = ViewBindings.findChildViewById(rootView, id);
      if (searchInclude == null) {
        break missingId;
      }
      LayoutSearchBinding binding_searchInclude = LayoutSearchBinding.bind(searchInclude);

      id = R.id.tv_clean_up;
      TextView tvCleanUp = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanUp == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tv_storage_size;
      TextView tvStorageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast here matches the one already done
      // for mainParent, so it cannot fail at this point.
      return new FragmentTabBinding((ConstraintLayout) rootView, actionBar, appbarLayout,
          collapsingToolbarLayout, coordinatorLayout, binding_dragPlaceholder,
          binding_fileBuildInclude, ivImg, ivSearchRoot, ivSetRoot, mainParent, memory, pager,
          binding_pathLayout, pieChart, placeholderDragLeft, placeholderDragRight, realSearch,
          realSet, realTopTitle, binding_searchInclude, tvCleanUp, tvStorage, tvStorageSize, tvTitle,
          vTop);
    }
    // Turns the int id into its full resource name, so the message names the view rather than a
    // number. For example, a missing v_top gives a name ending in id/v_top.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block. Every id looked up above
    // must exist in the layout, or binding fails every time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
