/*
 * Binds the clean up layout, a ConstraintLayout root with a back button, a progress button, a
 * nested animation container, a Lottie scan view, a RecyclerView and four text views, to final
 * fields. The inflate methods build the tree and defer to bind, which looks up the nine child ids
 * in the order the fields are declared. The constructor runs only after every lookup returns a
 * view; otherwise the first missing id is reported through a NullPointerException carrying its
 * resource name.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fennotix.rock.file.explorer.manager.R;
import com.fennotix.rock.file.explorer.manager.utils.ProgressButton;

public final class ActivityCleanUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * ProgressButton is the project's own view class; bind requires it to be present like the
   * platform widgets.
   */
  @NonNull
  public final ProgressButton btnCleanGarbage;

  /**
   * A nested ConstraintLayout distinct from the root, found by id within it.
   */
  @NonNull
  public final ConstraintLayout layoutAnimation;

  @NonNull
  public final LottieAnimationView lottieScan;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewCurrentGarbageSize;

  @NonNull
  public final TextView textViewScanningStatus;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTip;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private ActivityCleanUpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ProgressButton btnCleanGarbage, @NonNull ConstraintLayout layoutAnimation,
      @NonNull LottieAnimationView lottieScan, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewCurrentGarbageSize, @NonNull TextView textViewScanningStatus,
      @NonNull TextView title, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.back = back;
    this.btnCleanGarbage = btnCleanGarbage;
    this.layoutAnimation = layoutAnimation;
    this.lottieScan = lottieScan;
    this.recyclerView = recyclerView;
    this.textViewCurrentGarbageSize = textViewCurrentGarbageSize;
    this.textViewScanningStatus = textViewScanningStatus;
    this.title = title;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleanUpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here so that root stays the layout's top view; the addView below
    // does the attaching, and throws NullPointerException when attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.activity_clean_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleanUpBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it holds the id of the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_clean_garbage;
      ProgressButton btnCleanGarbage = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanGarbage == null) {
        break missingId;
      }

      // The search covers descendants of rootView but not rootView itself, so this id must sit on
      // an inner container, not on the root.
      id = R.id.layout_animation;
      ConstraintLayout layoutAnimation = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnimation == null) {
        break missingId;
      }

      id = R.id.lottie_scan;
      LottieAnimationView lottieScan = ViewBindings.findChildViewById(rootView, id);
      if (lottieScan == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A view with this id that is not a RecyclerView fails the type check with
      // ClassCastException instead of the missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_view_current_garbage_size;
      TextView textViewCurrentGarbageSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentGarbageSize == null) {
        break missingId;
      }

      id = R.id.text_view_scanning_status;
      TextView textViewScanningStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewScanningStatus == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Throws ClassCastException when the view given to bind is not a ConstraintLayout.
      return new ActivityCleanUpBinding((ConstraintLayout) rootView, back, btnCleanGarbage,
          layoutAnimation, lottieScan, recyclerView, textViewCurrentGarbageSize,
          textViewScanningStatus, title, tvTip);
    }
    // Reached only by a break; getResourceName gives "package:id/name", so a missing recycler_view
    // produces a message ending in ":id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
