/*
 * Holds typed references to a notification layout with a LinearLayout root, a temperature
 * TextView, two ImageViews and three LinearLayout sections. Callers either inflate through one of
 * the overloads or pass an existing tree to bind. Both routes end in bind, which resolves every
 * child in a fixed order and builds the binding only when all six are found. The fields are final
 * and set once, so a binding always refers to the tree it was built from.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class ViewNotificationPermanentSBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewDotClean;

  @NonNull
  public final ImageView imageViewDotSaveBattery;

  @NonNull
  public final LinearLayout notBattery;

  @NonNull
  public final LinearLayout notBoost;

  @NonNull
  public final LinearLayout notCpu;

  @NonNull
  public final TextView textViewTemperature;

  private ViewNotificationPermanentSBigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewDotClean, @NonNull ImageView imageViewDotSaveBattery,
      @NonNull LinearLayout notBattery, @NonNull LinearLayout notBoost,
      @NonNull LinearLayout notCpu, @NonNull TextView textViewTemperature) {
    this.rootView = rootView;
    this.imageViewDotClean = imageViewDotClean;
    this.imageViewDotSaveBattery = imageViewDotSaveBattery;
    this.notBattery = notBattery;
    this.notBoost = notBoost;
    this.notCpu = notCpu;
    this.textViewTemperature = textViewTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationPermanentSBigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationPermanentSBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If inflate attached the view itself, it would return parent instead of the layout root, and
    // bind could not cast it; adding afterwards keeps root as the layout's own top view.
    View root = inflater.inflate(R.layout.view_notification_permanent_s_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationPermanentSBigBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Children are checked in this order, so when several are absent the exception names only
      // the first, here image_view_dot_clean before the rest.
      id = R.id.image_view_dot_clean;
      ImageView imageViewDotClean = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDotClean == null) {
        break missingId;
      }

      id = R.id.image_view_dot_save_battery;
      ImageView imageViewDotSaveBattery = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDotSaveBattery == null) {
        break missingId;
      }

      id = R.id.not_battery;
      LinearLayout notBattery = ViewBindings.findChildViewById(rootView, id);
      if (notBattery == null) {
        break missingId;
      }

      id = R.id.not_boost;
      LinearLayout notBoost = ViewBindings.findChildViewById(rootView, id);
      if (notBoost == null) {
        break missingId;
      }

      id = R.id.not_cpu;
      LinearLayout notCpu = ViewBindings.findChildViewById(rootView, id);
      if (notCpu == null) {
        break missingId;
      }

      id = R.id.text_view_temperature;
      TextView textViewTemperature = ViewBindings.findChildViewById(rootView, id);
      if (textViewTemperature == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new ViewNotificationPermanentSBigBinding((LinearLayout) rootView, imageViewDotClean,
          imageViewDotSaveBattery, notBattery, notBoost, notCpu, textViewTemperature);
    }
    // id still holds the last value assigned before the break, so if not_cpu was absent,
    // getResourceName turns R.id.not_cpu into its full resource name ending in id/not_cpu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
