/*
 * Holds the views of the activity_about layout: a ConstraintLayout root and three TextViews. The
 * inflate methods inflate the layout and pass it to bind. bind finds each child by id and builds
 * the binding only when all three are present, and throws otherwise.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView tvClickPp;

  @NonNull
  public final TextView tvClickTs;

  /**
   * Private, so instances come only from bind.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull TextView tvClickPp, @NonNull TextView tvClickTs) {
    this.rootView = rootView;
    this.back = back;
    this.tvClickPp = tvClickPp;
    this.tvClickTs = tvClickTs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that bind runs on the layout's own root. When
    // attachToParent is true, parent must be non-null because it is added here.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first id that was not found.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tv_click_pp;
      TextView tvClickPp = ViewBindings.findChildViewById(rootView, id);
      if (tvClickPp == null) {
        break missingId;
      }

      id = R.id.tv_click_ts;
      TextView tvClickTs = ViewBindings.findChildViewById(rootView, id);
      if (tvClickTs == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new ActivityAboutBinding((ConstraintLayout) rootView, back, tvClickPp, tvClickTs);
    }
    // getResourceName gives the full "package:id/name" form, so the message names the missing view
    // exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
