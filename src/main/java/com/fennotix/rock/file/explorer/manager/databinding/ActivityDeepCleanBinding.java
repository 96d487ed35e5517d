/*
 * Binds the deep clean layout, a LinearLayout root holding an included top section, a RecyclerView
 * and a toolbar, to final fields. inflate builds the tree and hands it to bind, which finds each
 * child by id in a fixed order. The included section is found as a plain view and wrapped in its
 * own binding class before the later lookups run. Only when every step succeeds is the holder
 * built; otherwise the first missing id is reported through a NullPointerException.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class ActivityDeepCleanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding object, not a view, wrapping the included top section.
   */
  @NonNull
  public final ActivityDeepCleanTopItemBinding deepCleanTop;

  @NonNull
  public final RecyclerView recyclerDeepClean;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDeepCleanBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityDeepCleanTopItemBinding deepCleanTop,
      @NonNull RecyclerView recyclerDeepClean, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.deepCleanTop = deepCleanTop;
    this.recyclerDeepClean = recyclerDeepClean;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeepCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeepCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is the layout itself; the addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_deep_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeepCleanBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it holds the failing id.
    int id;
    missingId: {
      id = R.id.deep_clean_top;
      // Fetched as a plain View because the included section is handed to its own bind method
      // rather than used as a widget.
      View deepCleanTop = ViewBindings.findChildViewById(rootView, id);
      if (deepCleanTop == null) {
        break missingId;
      }
      // Runs before the recycler and toolbar lookups, so anything this call throws surfaces first
      // and stops the remaining checks.
      ActivityDeepCleanTopItemBinding binding_deepCleanTop = ActivityDeepCleanTopItemBinding.bind(deepCleanTop);

      id = R.id.recycler_deep_clean;
      RecyclerView recyclerDeepClean = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDeepClean == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityDeepCleanBinding((LinearLayout) rootView, binding_deepCleanTop,
          recyclerDeepClean, toolbar);
    }
    // For example, a missing toolbar yields a message ending in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
