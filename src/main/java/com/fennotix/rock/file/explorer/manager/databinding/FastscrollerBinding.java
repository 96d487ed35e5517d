/*
 * Binds the fastscroller layout, a bar view and an image handle under a FrameLayout root, to typed
 * fields. inflate builds the tree and passes it to bind, which finds both children or throws with
 * the missing one's resource name. The binding holds no state beyond these final references.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class FastscrollerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View scrollBar;

  @NonNull
  public final ImageView scrollHandle;

  private FastscrollerBinding(@NonNull FrameLayout rootView, @NonNull View scrollBar,
      @NonNull ImageView scrollHandle) {
    this.rootView = rootView;
    this.scrollBar = scrollBar;
    this.scrollHandle = scrollHandle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastscrollerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastscrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating unattached. With attachToParent true, parent must
    // be non-null or addView fails.
    View root = inflater.inflate(R.layout.fastscroller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastscrollerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scroll_bar;
      // scrollBar is typed as plain View, so any view class with id scroll_bar satisfies this
      // lookup.
      View scrollBar = ViewBindings.findChildViewById(rootView, id);
      if (scrollBar == null) {
        break missingId;
      }

      // Checked after scroll_bar. If both are missing, the message names scroll_bar, because that
      // break comes first.
      id = R.id.scroll_handle;
      ImageView scrollHandle = ViewBindings.findChildViewById(rootView, id);
      if (scrollHandle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout unchecked. A layout with another root type fails with
      // ClassCastException.
      return new FastscrollerBinding((FrameLayout) rootView, scrollBar, scrollHandle);
    }
    // id still holds the lookup that returned null, so getResourceName produces the readable name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
