/*
 * Binds the include_file_build layout, which exposes no child views. The inflate methods inflate
 * it and call bind, which only checks the root and wraps it as a LinearLayout.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennotix.rock.file.explorer.manager.R;

public final class IncludeFileBuildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeFileBuildBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFileBuildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFileBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; an attachToParent of true then needs a non-null parent to add the view
    // to.
    View root = inflater.inflate(R.layout.include_file_build, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFileBuildBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView" instead of building an
    // empty binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException.
    return new IncludeFileBuildBinding((LinearLayout) rootView);
  }
}
