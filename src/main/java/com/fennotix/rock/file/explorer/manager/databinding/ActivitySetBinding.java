/*
 * Wraps the views of R.layout.activity_set in one object whose public fields point straight at
 * them, so callers skip repeated id lookups. Both inflate overloads inflate the layout, optionally
 * add it to a parent, and pass the root to bind. bind looks up every required child by id in a
 * fixed order. It builds the binding only when all of them are found, and otherwise throws a
 * NullPointerException naming the first missing id. All fields are final and set once by the
 * private constructor, so a binding never changes after it is created.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;
import com.fennotix.rock.file.explorer.manager.view.IosSwitchButton;
import com.youth.banner.Banner;

public final class ActivitySetBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object that the public
   * nestedScrollView field holds.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final IosSwitchButton isbSwitchBar;

  @NonNull
  public final IosSwitchButton isbSwitchBattery;

  @NonNull
  public final IosSwitchButton isbSwitchBooster;

  @NonNull
  public final IosSwitchButton isbSwitchCpu;

  @NonNull
  public final IosSwitchButton isbSwitchJunk;

  @NonNull
  public final ImageView ivNotification;

  /**
   * A ConstraintLayout Layer helper, yet bind still requires it like any other child, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Layer layer1;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot() always return the
   * same object.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvBar;

  @NonNull
  public final TextView tvBarRemind;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBatteryRemind;

  @NonNull
  public final TextView tvBoost;

  @NonNull
  public final TextView tvBoostRemind;

  @NonNull
  public final TextView tvCpu;

  @NonNull
  public final TextView tvCpuRemind;

  @NonNull
  public final TextView tvJunk;

  @NonNull
  public final TextView tvJunkRemind;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLanguageText;

  @NonNull
  public final TextView tvNotification;

  /**
   * Typed only as View, so callers must cast it before using any subclass method.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only caller, and bind reaches it only after every lookup returned
   * non-null; that is what makes the NonNull annotations hold.
   */
  private ActivitySetBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
      @NonNull IosSwitchButton isbSwitchBar, @NonNull IosSwitchButton isbSwitchBattery,
      @NonNull IosSwitchButton isbSwitchBooster, @NonNull IosSwitchButton isbSwitchCpu,
      @NonNull IosSwitchButton isbSwitchJunk, @NonNull ImageView ivNotification,
      @NonNull Layer layer1, @NonNull NestedScrollView nestedScrollView, @NonNull TextView title,
      @NonNull TextView tvAbout, @NonNull TextView tvBar, @NonNull TextView tvBarRemind,
      @NonNull TextView tvBattery, @NonNull TextView tvBatteryRemind, @NonNull TextView tvBoost,
      @NonNull TextView tvBoostRemind, @NonNull TextView tvCpu, @NonNull TextView tvCpuRemind,
      @NonNull TextView tvJunk, @NonNull TextView tvJunkRemind, @NonNull TextView tvLanguage,
      @NonNull TextView tvLanguageText, @NonNull TextView tvNotification, @NonNull View view) {
    this.rootView = rootView;
    this.banner = banner;
    this.isbSwitchBar = isbSwitchBar;
    this.isbSwitchBattery = isbSwitchBattery;
    this.isbSwitchBooster = isbSwitchBooster;
    this.isbSwitchCpu = isbSwitchCpu;
    this.isbSwitchJunk = isbSwitchJunk;
    this.ivNotification = ivNotification;
    this.layer1 = layer1;
    this.nestedScrollView = nestedScrollView;
    this.title = title;
    this.tvAbout = tvAbout;
    this.tvBar = tvBar;
    this.tvBarRemind = tvBarRemind;
    this.tvBattery = tvBattery;
    this.tvBatteryRemind = tvBatteryRemind;
    this.tvBoost = tvBoost;
    this.tvBoostRemind = tvBoostRemind;
    this.tvCpu = tvCpu;
    this.tvCpuRemind = tvCpuRemind;
    this.tvJunk = tvJunk;
    this.tvJunkRemind = tvJunkRemind;
    this.tvLanguage = tvLanguage;
    this.tvLanguageText = tvLanguageText;
    this.tvNotification = tvNotification;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns, unchanged, the view that inflate produced or that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the root element's
    // XML layout_width and layout_height are not applied until some container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. Passing parent still lets the
    // inflater build layout params of the parent's type, and the addView below does the attaching.
    // Attaching during inflate would return the parent rather than the layout root, which bind
    // needs.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException, so
    // a caller that asks to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view fails here through bind's exception, and by then the root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree, but the root must be a NestedScrollView or the casts below throw
   * ClassCastException. Each child that is found must also match its declared type, because the
   * generic lookup casts on assignment.
   */
  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // A labeled block stands in for nested ifs: each break skips the return and falls through to
    // the throw, with id still holding the lookup that failed. Lookups run in field order, so if
    // tv_cpu and tv_junk are both absent, only tv_cpu is reported.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.isb_switch_bar;
      IosSwitchButton isbSwitchBar = ViewBindings.findChildViewById(rootView, id);
      if (isbSwitchBar == null) {
        break missingId;
      }

      id = R.id.isb_switch_battery;
      IosSwitchButton isbSwitchBattery = ViewBindings.findChildViewById(rootView, id);
      if (isbSwitchBattery == null) {
        break missingId;
      }

      id = R.id.isb_switch_booster;
      IosSwitchButton isbSwitchBooster = ViewBindings.findChildViewById(rootView, id);
      if (isbSwitchBooster == null) {
        break missingId;
      }

      id = R.id.isb_switch_cpu;
      IosSwitchButton isbSwitchCpu = ViewBindings.findChildViewById(rootView, id);
      if (isbSwitchCpu == null) {
        break missingId;
      }

      id = R.id.isb_switch_junk;
      IosSwitchButton isbSwitchJunk = ViewBindings.findChildViewById(rootView, id);
      if (isbSwitchJunk == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.layer1;
      Layer layer1 = ViewBindings.findChildViewById(rootView, id);
      if (layer1 == null) {
        break missingId;
      }

      // No null check is needed: the cast either succeeds or throws ClassCastException before any
      // later lookup runs.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_bar;
      TextView tvBar = ViewBindings.findChildViewById(rootView, id);
      if (tvBar == null) {
        break missingId;
      }

      id = R.id.tv_bar_remind;
      TextView tvBarRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvBarRemind == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_battery_remind;
      TextView tvBatteryRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryRemind == null) {
        break missingId;
      }

      id = R.id.tv_boost;
      TextView tvBoost = ViewBindings.findChildViewById(rootView, id);
      if (tvBoost == null) {
        break missingId;
      }

      id = R.id.tv_boost_remind;
      TextView tvBoostRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostRemind == null) {
        break missingId;
      }

      id = R.id.tv_cpu;
      TextView tvCpu = ViewBindings.findChildViewById(rootView, id);
      if (tvCpu == null) {
        break missingId;
      }

      id = R.id.tv_cpu_remind;
      TextView tvCpuRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuRemind == null) {
        break missingId;
      }

      id = R.id.tv_junk;
      TextView tvJunk = ViewBindings.findChildViewById(rootView, id);
      if (tvJunk == null) {
        break missingId;
      }

      id = R.id.tv_junk_remind;
      TextView tvJunkRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvJunkRemind == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_language_text;
      TextView tvLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageText == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as nestedScrollView.
      return new ActivitySetBinding((NestedScrollView) rootView, banner, isbSwitchBar,
          isbSwitchBattery, isbSwitchBooster, isbSwitchCpu, isbSwitchJunk, ivNotification, layer1,
          nestedScrollView, title, tvAbout, tvBar, tvBarRemind, tvBattery, tvBatteryRemind, tvBoost,
          tvBoostRemind, tvCpu, tvCpuRemind, tvJunk, tvJunkRemind, tvLanguage, tvLanguageText,
          tvNotification, view);
    }
    // Reached only through a break. The name has the form
    // "com.fennotix.rock.file.explorer.manager:id/banner", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing catches this, so the exception reaches whoever called inflate or bind, and no partly
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
