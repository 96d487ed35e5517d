/*
 * Wraps the activity_ftp_list layout in a binding whose fields point at its add button, its list
 * and its title. inflate inflates the layout and calls bind. bind casts the root to
 * ConstraintLayout, finds each remaining child by id, and either builds the instance or throws a
 * NullPointerException naming the first missing view.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class ActivityFtpListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clFtpList;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final RecyclerView rvFtpList;

  @NonNull
  public final TextView tvFtpListTitle;

  private ActivityFtpListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFtpList, @NonNull ImageButton ibAdd,
      @NonNull RecyclerView rvFtpList, @NonNull TextView tvFtpListTitle) {
    this.rootView = rootView;
    this.clFtpList = clFtpList;
    this.ibAdd = ibAdd;
    this.rvFtpList = rvFtpList;
    this.tvFtpListTitle = tvFtpListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFtpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFtpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. Attaching happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ftp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFtpListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs first and is not checked by id, so a root of another type fails with
      // ClassCastException before any child lookup.
      ConstraintLayout clFtpList = (ConstraintLayout) rootView;

      // Lookups run in the order ib_add, rv_ftp_list, tv_ftp_list_title, and the first one that
      // returns null decides which id appears in the error.
      id = R.id.ib_add;
      ImageButton ibAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibAdd == null) {
        break missingId;
      }

      id = R.id.rv_ftp_list;
      RecyclerView rvFtpList = ViewBindings.findChildViewById(rootView, id);
      if (rvFtpList == null) {
        break missingId;
      }

      id = R.id.tv_ftp_list_title;
      TextView tvFtpListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFtpListTitle == null) {
        break missingId;
      }

      return new ActivityFtpListBinding((ConstraintLayout) rootView, clFtpList, ibAdd, rvFtpList,
          tvFtpListTitle);
    }
    // Resolves the last id tried into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
