/*
 * Binds the app scanning screen, whose LinearLayoutCompat root holds a toolbar, a total-size label
 * and two included sections. bind looks up each required view under the root and converts the two
 * included sections into their own binding objects. It then returns a single object holding all of
 * them. A missing view ends the lookup with a NullPointerException naming it. inflate creates the
 * view tree and delegates to bind.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class ActivityAppScanningBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Binding for the included view with ID cached_root; the included layout's own views are reached
   * through it.
   */
  @NonNull
  public final LayoutAppCleanerTopBinding cachedRoot;

  @NonNull
  public final LayoutAppCleanerBottomBinding moreRoot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalSize;

  private ActivityAppScanningBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutAppCleanerTopBinding cachedRoot,
      @NonNull LayoutAppCleanerBottomBinding moreRoot, @NonNull Toolbar toolbar,
      @NonNull TextView totalSize) {
    this.rootView = rootView;
    this.cachedRoot = cachedRoot;
    this.moreRoot = moreRoot;
    this.toolbar = toolbar;
    this.totalSize = totalSize;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation itself. With attachToParent true and a null
    // parent, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_app_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppScanningBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.cached_root;
      // Looked up as a plain View because it is an include; its typed binding is built from this
      // view right after the null check.
      View cachedRoot = ViewBindings.findChildViewById(rootView, id);
      if (cachedRoot == null) {
        break missingId;
      }
      LayoutAppCleanerTopBinding binding_cachedRoot = LayoutAppCleanerTopBinding.bind(cachedRoot);

      id = R.id.more_root;
      View moreRoot = ViewBindings.findChildViewById(rootView, id);
      if (moreRoot == null) {
        break missingId;
      }
      LayoutAppCleanerBottomBinding binding_moreRoot = LayoutAppCleanerBottomBinding.bind(moreRoot);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_size;
      TextView totalSize = ViewBindings.findChildViewById(rootView, id);
      if (totalSize == null) {
        break missingId;
      }

      // All lookups have passed at this point, so every field receives a non-null value, matching
      // the NonNull annotations.
      return new ActivityAppScanningBinding((LinearLayoutCompat) rootView, binding_cachedRoot,
          binding_moreRoot, toolbar, totalSize);
    }
    // id holds the ID of the lookup that failed. For a missing total_size, the first three lookups
    // succeeded, so the message names total_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
