/*
 * Binds the fragment_apk_management layout under a LinearLayoutCompat root to typed fields. These
 * cover an info container, uninstall and info texts, a RecyclerView and a scan icon with its text.
 * inflate creates the tree and hands it to bind. bind looks up the six children in a fixed order
 * and throws on the first one absent. A returned binding therefore has every field non-null, and
 * callers use it to set the list adapter and update the scan views.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class FragmentApkManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout apkManagerInfoContainer;

  @NonNull
  public final TextView btnUninstall;

  @NonNull
  public final TextView installAppInfo;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatImageView scanIcon;

  @NonNull
  public final TextView scanText;

  private FragmentApkManagementBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout apkManagerInfoContainer, @NonNull TextView btnUninstall,
      @NonNull TextView installAppInfo, @NonNull RecyclerView recycler,
      @NonNull AppCompatImageView scanIcon, @NonNull TextView scanText) {
    this.rootView = rootView;
    this.apkManagerInfoContainer = apkManagerInfoContainer;
    this.btnUninstall = btnUninstall;
    this.installAppInfo = installAppInfo;
    this.recycler = recycler;
    this.scanIcon = scanIcon;
    this.scanText = scanText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApkManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApkManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only contributes layout params. When
    // attachToParent is true the view is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_apk_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApkManagementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each of the six lookups. After a break it identifies exactly which
      // child was not found.
      id = R.id.apk_manager_info_container;
      ConstraintLayout apkManagerInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (apkManagerInfoContainer == null) {
        break missingId;
      }

      // btnUninstall is typed as TextView, so the layout may use a TextView or any subclass for
      // it.
      id = R.id.btn_uninstall;
      TextView btnUninstall = ViewBindings.findChildViewById(rootView, id);
      if (btnUninstall == null) {
        break missingId;
      }

      id = R.id.install_app_info;
      TextView installAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (installAppInfo == null) {
        break missingId;
      }

      id = R.id.recycler;
      // Only the RecyclerView reference is captured here. No adapter or layout manager is set, so
      // the caller must attach them before the list shows items.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scan_icon;
      AppCompatImageView scanIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.scan_text;
      TextView scanText = ViewBindings.findChildViewById(rootView, id);
      if (scanText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout root to be a
      // LinearLayoutCompat.
      return new FragmentApkManagementBinding((LinearLayoutCompat) rootView,
          apkManagerInfoContainer, btnUninstall, installAppInfo, recycler, scanIcon, scanText);
    }
    // Example: with recycler missing, the first three lookups pass and the fourth breaks, so the
    // message names recycler and the scan views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
