/*
 * Binds the database viewer layout, a LinearLayout root with a RelativeLayout content frame and a
 * ListView, to final fields. inflate builds the tree and defers to bind, which checks the two
 * child ids in order and throws with the first missing one's resource name. The parentdb field is
 * not looked up at all but taken from the root itself.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class ActivityDbViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentFrame;

  @NonNull
  public final ListView listView;

  /**
   * Holds the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout parentdb;

  /**
   * Private so that instances come only from bind after its checks.
   */
  private ActivityDbViewerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentFrame, @NonNull ListView listView,
      @NonNull LinearLayout parentdb) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.listView = listView;
    this.parentdb = parentdb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDbViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDbViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout itself; attaching goes through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_db_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDbViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_frame;
      RelativeLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // This id is found among the root's descendants and must be a ListView, or the assignment
      // fails with ClassCastException.
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the view passed to bind is itself the root.
      LinearLayout parentdb = (LinearLayout) rootView;

      return new ActivityDbViewerBinding((LinearLayout) rootView, contentFrame, listView, parentdb);
    }
    // Reached only by a break, naming the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
