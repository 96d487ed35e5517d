/*
 * Wraps an inflated app-info list row so callers reach its icon, name, size and day text views,
 * its selection radio button and its detail layout through typed final fields instead of repeated
 * lookups. Both inflate overloads end in bind, which resolves the child ids in a fixed order and
 * builds the binding only when every one is present; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class RecyclerItemAppInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ConstraintLayout appInfoContainer;

  @NonNull
  public final TextView appName;

  @NonNull
  public final RadioButton btnAppSelect;

  @NonNull
  public final LinearLayout layoutAppDetail;

  @NonNull
  public final TextView textViewAppSize;

  @NonNull
  public final TextView unUsualAppDay;

  /**
   * Private, so bind is the only way to get an instance, and every view it receives has already
   * passed its null check; rootView and appInfoContainer receive the same object.
   */
  private RecyclerItemAppInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appIcon, @NonNull ConstraintLayout appInfoContainer,
      @NonNull TextView appName, @NonNull RadioButton btnAppSelect,
      @NonNull LinearLayout layoutAppDetail, @NonNull TextView textViewAppSize,
      @NonNull TextView unUsualAppDay) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appInfoContainer = appInfoContainer;
    this.appName = appName;
    this.btnAppSelect = btnAppSelect;
    this.layoutAppDetail = layoutAppDetail;
    this.textViewAppSize = textViewAppSize;
    this.unUsualAppDay = unUsualAppDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from and the row is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params; attaching happens in the explicit addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemAppInfoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      // No lookup here because the container is the root itself; a root that is not a
      // ConstraintLayout throws ClassCastException at this cast, after app_icon is found but
      // before app_name is searched.
      ConstraintLayout appInfoContainer = (ConstraintLayout) rootView;

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.btn_app_select;
      RadioButton btnAppSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnAppSelect == null) {
        break missingId;
      }

      id = R.id.layout_app_detail;
      LinearLayout layoutAppDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppDetail == null) {
        break missingId;
      }

      id = R.id.text_view_app_size;
      TextView textViewAppSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppSize == null) {
        break missingId;
      }

      id = R.id.un_usual_app_day;
      TextView unUsualAppDay = ViewBindings.findChildViewById(rootView, id);
      if (unUsualAppDay == null) {
        break missingId;
      }

      return new RecyclerItemAppInfoBinding((ConstraintLayout) rootView, appIcon, appInfoContainer,
          appName, btnAppSelect, layoutAppDetail, textViewAppSize, unUsualAppDay);
    }
    // Reached only through a break. If app_icon and app_name resolve but btn_app_select does not,
    // id still holds R.id.btn_app_select, so the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
