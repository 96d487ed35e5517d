/*
 * Wraps the battery information card layout in an object that holds its seven child views as final
 * fields. inflate inflates R.layout.layout_battery_info_top, optionally attaches it, and passes
 * the root to bind. bind can also be called directly on a view from that layout. bind checks each
 * child id in order and throws NullPointerException naming the first absent one, so a returned
 * binding has no null child field.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;
import com.fennotix.rock.file.explorer.manager.ui.HorizontalWidgetProgressBar;
import com.fennotix.rock.file.explorer.manager.view.SuperCardView;

public final class LayoutBatteryInfoTopBinding implements ViewBinding {
  /**
   * Root of the layout as a SuperCardView, returned by getRoot. bind's final cast fixes this type,
   * so the layout's root must be one.
   */
  @NonNull
  private final SuperCardView rootView;

  @NonNull
  public final ConstraintLayout informationCard;

  @NonNull
  public final HorizontalWidgetProgressBar progressBatteryInfo;

  @NonNull
  public final TextView tvBatteryAvailable;

  @NonNull
  public final TextView tvBatteryHourUnit;

  @NonNull
  public final TextView tvBatteryHourValue;

  @NonNull
  public final TextView tvBatteryMinutesUnit;

  @NonNull
  public final TextView tvBatteryMinutesValue;

  /**
   * Only bind calls this, after all seven lookups have succeeded.
   */
  private LayoutBatteryInfoTopBinding(@NonNull SuperCardView rootView,
      @NonNull ConstraintLayout informationCard,
      @NonNull HorizontalWidgetProgressBar progressBatteryInfo,
      @NonNull TextView tvBatteryAvailable, @NonNull TextView tvBatteryHourUnit,
      @NonNull TextView tvBatteryHourValue, @NonNull TextView tvBatteryMinutesUnit,
      @NonNull TextView tvBatteryMinutesValue) {
    this.rootView = rootView;
    this.informationCard = informationCard;
    this.progressBatteryInfo = progressBatteryInfo;
    this.tvBatteryAvailable = tvBatteryAvailable;
    this.tvBatteryHourUnit = tvBatteryHourUnit;
    this.tvBatteryHourValue = tvBatteryHourValue;
    this.tvBatteryMinutesUnit = tvBatteryMinutesUnit;
    this.tvBatteryMinutesValue = tvBatteryMinutesValue;
  }

  @Override
  @NonNull
  public SuperCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBatteryInfoTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBatteryInfoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params.
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_battery_info_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBatteryInfoTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.information_card;
      ConstraintLayout informationCard = ViewBindings.findChildViewById(rootView, id);
      if (informationCard == null) {
        break missingId;
      }

      id = R.id.progress_battery_info;
      // The lookup's generic result is cast to the declared type on assignment, so a view with
      // this id of another class throws ClassCastException rather than breaking out.
      HorizontalWidgetProgressBar progressBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressBatteryInfo == null) {
        break missingId;
      }

      id = R.id.tv_battery_available;
      TextView tvBatteryAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryAvailable == null) {
        break missingId;
      }

      id = R.id.tv_battery_hour_unit;
      TextView tvBatteryHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryHourUnit == null) {
        break missingId;
      }

      id = R.id.tv_battery_hour_value;
      TextView tvBatteryHourValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryHourValue == null) {
        break missingId;
      }

      id = R.id.tv_battery_minutes_unit;
      TextView tvBatteryMinutesUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryMinutesUnit == null) {
        break missingId;
      }

      id = R.id.tv_battery_minutes_value;
      TextView tvBatteryMinutesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryMinutesValue == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups. A root of another class therefore gets past
      // every id check and then throws ClassCastException.
      return new LayoutBatteryInfoTopBinding((SuperCardView) rootView, informationCard,
          progressBatteryInfo, tvBatteryAvailable, tvBatteryHourUnit, tvBatteryHourValue,
          tvBatteryMinutesUnit, tvBatteryMinutesValue);
    }
    // For example, if only tv_battery_minutes_value is absent, id ends as
    // R.id.tv_battery_minutes_value and the message ends in "id/tv_battery_minutes_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
