/*
 * Binds the fragment_app_list layout under a ConstraintLayout root to typed fields. These are an
 * empty-state text, a FastScroller, a RecyclerView list and a loading progress bar. inflate builds
 * the tree and passes it to bind, which resolves the four children in order and throws with the
 * resource name of the first one missing. The returned binding lets a caller switch between the
 * spinner, the list and the empty text without further lookups.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;
import com.fennotix.rock.file.explorer.manager.ui.views.FastScroller;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentAppListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final FastScroller fastscroll;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final MaterialProgressBar loadingSpinner;

  private FragmentAppListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyTextView, @NonNull FastScroller fastscroll,
      @NonNull RecyclerView listView, @NonNull MaterialProgressBar loadingSpinner) {
    this.rootView = rootView;
    this.emptyTextView = emptyTextView;
    this.fastscroll = fastscroll;
    this.listView = listView;
    this.loadingSpinner = loadingSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout params still apply. attachToParent then adds the
    // view itself, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before the lookup lets the single error path after the block report whichever
      // of the four children failed.
      id = R.id.empty_text_view;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.fastscroll;
      // The FastScroller is only located here; the binding does not link it to listView, so that
      // connection is left to the caller.
      FastScroller fastscroll = ViewBindings.findChildViewById(rootView, id);
      if (fastscroll == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      // loadingSpinner is typed as MaterialProgressBar, so a plain platform ProgressBar with this
      // id would not satisfy the type the binding expects.
      MaterialProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // Reached only when all four children exist; the unchecked cast requires a ConstraintLayout
      // root.
      return new FragmentAppListBinding((ConstraintLayout) rootView, emptyTextView, fastscroll,
          listView, loadingSpinner);
    }
    // Example: if empty_text_view and fastscroll are found but list_view is not, id is
    // R.id.list_view and the message names it. loading_spinner is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
