/*
 * Binds the battery saving screen, whose LinearLayout root holds a toolbar, a select-all checkbox,
 * an app list, a Lottie animation view, three LinearLayout containers and five text views. All
 * thirteen child views are plain views found by ID. None is an included layout, so no nested
 * bindings are built. inflate creates the tree, and bind resolves each view in a fixed order. bind
 * returns an instance with every field set or throws at the first absent ID. The binding only
 * stores references; nothing in this class changes what the views show.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fennotix.rock.file.explorer.manager.R;

public final class ActivityBatterySaveBinding implements ViewBinding {
  /**
   * Plain android.widget.LinearLayout root; bind casts to this type, so the layout's top element
   * must be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxSelectAll;

  @NonNull
  public final ImageView imageViewReleasingApp;

  /**
   * The three containers are typed as LinearLayout. If the view with one of these IDs has another
   * type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutAnimation;

  @NonNull
  public final LinearLayout layoutDrainingAppCount;

  @NonNull
  public final LinearLayout layoutSaveContent;

  /**
   * Only the reference to the animation view is kept; its animation state is not touched here.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationViewSaving;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewCheckedAppCount;

  /**
   * There are two separate draining-count text views, this one and the header one below. Both are
   * required and are looked up independently by their own IDs.
   */
  @NonNull
  public final TextView textViewDrainingAppCount;

  @NonNull
  public final TextView textViewDrainingAppCountInHeader;

  @NonNull
  public final TextView textViewHibernate;

  @NonNull
  public final TextView textViewReleasingTips;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * each argument maps onto the field of the same name.
   */
  private ActivityBatterySaveBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBoxSelectAll, @NonNull ImageView imageViewReleasingApp,
      @NonNull LinearLayout layoutAnimation, @NonNull LinearLayout layoutDrainingAppCount,
      @NonNull LinearLayout layoutSaveContent,
      @NonNull LottieAnimationView lottieAnimationViewSaving, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewCheckedAppCount, @NonNull TextView textViewDrainingAppCount,
      @NonNull TextView textViewDrainingAppCountInHeader, @NonNull TextView textViewHibernate,
      @NonNull TextView textViewReleasingTips, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.checkBoxSelectAll = checkBoxSelectAll;
    this.imageViewReleasingApp = imageViewReleasingApp;
    this.layoutAnimation = layoutAnimation;
    this.layoutDrainingAppCount = layoutDrainingAppCount;
    this.layoutSaveContent = layoutSaveContent;
    this.lottieAnimationViewSaving = lottieAnimationViewSaving;
    this.recyclerView = recyclerView;
    this.textViewCheckedAppCount = textViewCheckedAppCount;
    this.textViewDrainingAppCount = textViewDrainingAppCount;
    this.textViewDrainingAppCountInHeader = textViewDrainingAppCountInHeader;
    this.textViewHibernate = textViewHibernate;
    this.textViewReleasingTips = textViewReleasingTips;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatterySaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place getRoot into a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatterySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters during inflation. Attaching is a separate
    // step, and with attachToParent true it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_battery_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatterySaveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // The thirteen lookups run in the order below, and the first null stops the sequence. Only one
    // missing ID is reported even if several views are absent.
    missingId: {
      id = R.id.check_box_select_all;
      CheckBox checkBoxSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelectAll == null) {
        break missingId;
      }

      id = R.id.image_view_releasing_app;
      ImageView imageViewReleasingApp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReleasingApp == null) {
        break missingId;
      }

      id = R.id.layout_animation;
      LinearLayout layoutAnimation = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnimation == null) {
        break missingId;
      }

      id = R.id.layout_draining_app_count;
      LinearLayout layoutDrainingAppCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrainingAppCount == null) {
        break missingId;
      }

      id = R.id.layout_save_content;
      LinearLayout layoutSaveContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveContent == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view_saving;
      // The declared variable type drives the generic lookup. If the view with this ID is not a
      // LottieAnimationView, the assignment throws ClassCastException before the null check is
      // reached.
      LottieAnimationView lottieAnimationViewSaving = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewSaving == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_view_checked_app_count;
      TextView textViewCheckedAppCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckedAppCount == null) {
        break missingId;
      }

      id = R.id.text_view_draining_app_count;
      TextView textViewDrainingAppCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDrainingAppCount == null) {
        break missingId;
      }

      id = R.id.text_view_draining_app_count_in_header;
      TextView textViewDrainingAppCountInHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewDrainingAppCountInHeader == null) {
        break missingId;
      }

      id = R.id.text_view_hibernate;
      TextView textViewHibernate = ViewBindings.findChildViewById(rootView, id);
      if (textViewHibernate == null) {
        break missingId;
      }

      id = R.id.text_view_releasing_tips;
      TextView textViewReleasingTips = ViewBindings.findChildViewById(rootView, id);
      if (textViewReleasingTips == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. It includes three
      // consecutive LinearLayout and five consecutive TextView parameters, so a swap among them
      // would still compile and would bind the wrong views.
      return new ActivityBatterySaveBinding((LinearLayout) rootView, checkBoxSelectAll,
          imageViewReleasingApp, layoutAnimation, layoutDrainingAppCount, layoutSaveContent,
          lottieAnimationViewSaving, recyclerView, textViewCheckedAppCount,
          textViewDrainingAppCount, textViewDrainingAppCountInHeader, textViewHibernate,
          textViewReleasingTips, toolbar);
    }
    // Example: if every view down to text_view_hibernate exists but text_view_releasing_tips does
    // not, id was last set to R.id.text_view_releasing_tips. The message then carries that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
