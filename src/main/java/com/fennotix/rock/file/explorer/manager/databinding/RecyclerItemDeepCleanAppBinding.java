/*
 * Binds a deep-clean app row whose root is a RelativeLayout and which holds four app icons, an
 * uninstall container, an uninstall button and text, a nested ConstraintLayout, and a progress
 * bar. inflate creates the row, optionally adds it to a parent, and passes it to bind. bind
 * resolves nine children in a fixed order and returns a binding only if all of them exist. No
 * field here aliases the root; both ConstraintLayout fields are real children and can fail their
 * lookups. A missing child ends the search at once with a NullPointerException naming its id.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class RecyclerItemDeepCleanAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon1;

  @NonNull
  public final ImageView appIcon2;

  @NonNull
  public final ImageView appIcon3;

  @NonNull
  public final ImageView appIcon4;

  @NonNull
  public final ConstraintLayout appUninstallContainer;

  @NonNull
  public final TextView btnUnInstall;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewUninstall;

  /**
   * Private, so every instance comes from bind and carries nine non-null child references beside
   * the root.
   */
  private RecyclerItemDeepCleanAppBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appIcon1, @NonNull ImageView appIcon2, @NonNull ImageView appIcon3,
      @NonNull ImageView appIcon4, @NonNull ConstraintLayout appUninstallContainer,
      @NonNull TextView btnUnInstall, @NonNull ConstraintLayout constraintLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewUninstall) {
    this.rootView = rootView;
    this.appIcon1 = appIcon1;
    this.appIcon2 = appIcon2;
    this.appIcon3 = appIcon3;
    this.appIcon4 = appIcon4;
    this.appUninstallContainer = appUninstallContainer;
    this.btnUnInstall = btnUnInstall;
    this.constraintLayout = constraintLayout;
    this.progressBar = progressBar;
    this.textViewUninstall = textViewUninstall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemDeepCleanAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemDeepCleanAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it when requested, so the returned binding
    // always wraps the row itself.
    View root = inflater.inflate(R.layout.recycler_item_deep_clean_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemDeepCleanAppBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_icon1;
      ImageView appIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (appIcon1 == null) {
        break missingId;
      }

      id = R.id.app_icon2;
      ImageView appIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (appIcon2 == null) {
        break missingId;
      }

      id = R.id.app_icon3;
      ImageView appIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (appIcon3 == null) {
        break missingId;
      }

      id = R.id.app_icon4;
      ImageView appIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (appIcon4 == null) {
        break missingId;
      }

      id = R.id.app_uninstall_container;
      // The container is a child found by id, unlike the rows whose root doubles as a container,
      // so a layout lacking it fails here.
      ConstraintLayout appUninstallContainer = ViewBindings.findChildViewById(rootView, id);
      if (appUninstallContainer == null) {
        break missingId;
      }

      id = R.id.btn_un_install;
      TextView btnUnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnUnInstall == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      // This id is a camel-case resource name, so the resource name is R.id.constraintLayout, not
      // a snake-case form.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_view_uninstall;
      TextView textViewUninstall = ViewBindings.findChildViewById(rootView, id);
      if (textViewUninstall == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed; a root that is not a RelativeLayout
      // then throws ClassCastException.
      return new RecyclerItemDeepCleanAppBinding((RelativeLayout) rootView, appIcon1, appIcon2,
          appIcon3, appIcon4, appUninstallContainer, btnUnInstall, constraintLayout, progressBar,
          textViewUninstall);
    }
    // For example, if the four icons and the container resolve but btn_un_install does not, id
    // holds R.id.btn_un_install and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
