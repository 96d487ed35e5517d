/*
 * Binds the activity_antivirus_alert layout: a ConstraintLayout root holding a back ImageView and
 * a RecyclerView. The inflate methods inflate the layout and call bind. bind looks up both
 * children and builds the binding only when each one is found, and throws otherwise.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class ActivityAntivirusAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backAntivirusAlert;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; instances are built only by bind once both children are found.
   */
  private ActivityAntivirusAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backAntivirusAlert, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backAntivirusAlert = backAntivirusAlert;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAntivirusAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAntivirusAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so parent only supplies layout params. An attachToParent of
    // true needs a non-null parent, which the view is then added to.
    View root = inflater.inflate(R.layout.activity_antivirus_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAntivirusAlertBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so after a break id names the first view that was not
    // found.
    missingId: {
      id = R.id.back_antivirus_alert;
      ImageView backAntivirusAlert = ViewBindings.findChildViewById(rootView, id);
      if (backAntivirusAlert == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the root to be the layout's ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityAntivirusAlertBinding((ConstraintLayout) rootView, backAntivirusAlert,
          recyclerView);
    }
    // The full resource name, such as "package:id/recycler_view", goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
