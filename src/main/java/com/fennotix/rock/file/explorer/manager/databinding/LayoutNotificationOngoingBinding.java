/*
 * Binds the layout_notification_ongoing layout, a LinearLayout holding three ImageViews and four
 * TextViews, to typed fields. Both inflate overloads hand the inflated root to bind. bind searches
 * for all seven views in a fixed order and throws NullPointerException naming the first ID it
 * cannot find, so only a complete set reaches the private constructor.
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

public final class LayoutNotificationOngoingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewDotBoost;

  @NonNull
  public final ImageView imageViewDotCpu;

  @NonNull
  public final ImageView imageViewDotSaveBattery;

  @NonNull
  public final TextView notBattery;

  @NonNull
  public final TextView notBoost;

  @NonNull
  public final TextView notCpu;

  @NonNull
  public final TextView textViewTemperature;

  private LayoutNotificationOngoingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewDotBoost, @NonNull ImageView imageViewDotCpu,
      @NonNull ImageView imageViewDotSaveBattery, @NonNull TextView notBattery,
      @NonNull TextView notBoost, @NonNull TextView notCpu,
      @NonNull TextView textViewTemperature) {
    this.rootView = rootView;
    this.imageViewDotBoost = imageViewDotBoost;
    this.imageViewDotCpu = imageViewDotCpu;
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
  public static LayoutNotificationOngoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false here, inflate returns the inflated root, not the parent. The
    // optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_notification_ongoing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationOngoingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it holds the ID that
    // failed. Views after the failing one are not searched.
    missingId: {
      // The lookups run in the order of the checks below: the three ImageViews first, then the
      // four TextViews. A layout missing both not_cpu and text_view_temperature therefore reports
      // not_cpu.
      id = R.id.image_view_dot_boost;
      ImageView imageViewDotBoost = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDotBoost == null) {
        break missingId;
      }

      id = R.id.image_view_dot_cpu;
      ImageView imageViewDotCpu = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDotCpu == null) {
        break missingId;
      }

      id = R.id.image_view_dot_save_battery;
      ImageView imageViewDotSaveBattery = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDotSaveBattery == null) {
        break missingId;
      }

      id = R.id.not_battery;
      TextView notBattery = ViewBindings.findChildViewById(rootView, id);
      if (notBattery == null) {
        break missingId;
      }

      id = R.id.not_boost;
      TextView notBoost = ViewBindings.findChildViewById(rootView, id);
      if (notBoost == null) {
        break missingId;
      }

      id = R.id.not_cpu;
      TextView notCpu = ViewBindings.findChildViewById(rootView, id);
      if (notCpu == null) {
        break missingId;
      }

      id = R.id.text_view_temperature;
      TextView textViewTemperature = ViewBindings.findChildViewById(rootView, id);
      if (textViewTemperature == null) {
        break missingId;
      }

      // This is reached only when all seven lookups returned non-null. A root that is not a
      // LinearLayout still fails here with ClassCastException.
      return new LayoutNotificationOngoingBinding((LinearLayout) rootView, imageViewDotBoost,
          imageViewDotCpu, imageViewDotSaveBattery, notBattery, notBoost, notCpu,
          textViewTemperature);
    }
    // The message joins a fixed prefix with the full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
