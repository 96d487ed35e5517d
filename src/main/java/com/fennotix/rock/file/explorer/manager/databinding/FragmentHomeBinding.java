/*
 * Binds the fragment_home layout to typed fields so callers reach its views without findViewById.
 * inflate builds the tree and hands it to bind, which searches beneath the LinearLayout root for
 * 33 ids in declaration order. On the first one that is absent, bind throws a NullPointerException
 * naming that resource. When all are found, the private constructor stores them and getRoot
 * returns the root. No public field refers to the root itself; clRoot is a separate
 * ConstraintLayout found by id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fennotix.rock.file.explorer.manager.R;

/**
 * Implements ViewBinding by returning the stored LinearLayout from getRoot; instances only hold
 * references and never search the tree again.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * This is the only reference to the top-level LinearLayout, and getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adsPayBg;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final ConstraintLayout card1;

  @NonNull
  public final ConstraintLayout card2;

  @NonNull
  public final ConstraintLayout card3;

  @NonNull
  public final ConstraintLayout card4;

  /**
   * Found by the cl_root id under the root, so it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Typed as plain View, so whatever view class carries clean_bg is accepted.
   */
  @NonNull
  public final View cleanBg;

  @NonNull
  public final ImageView ivAdsPay;

  @NonNull
  public final ImageView ivAntivirus;

  @NonNull
  public final ImageView ivAntivirusWarn;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivBatteryWarn;

  @NonNull
  public final ImageView ivBooster;

  @NonNull
  public final ImageView ivBoosterWarn;

  @NonNull
  public final ImageView ivCpu;

  @NonNull
  public final ImageView ivCpuWarn;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView percentageImg;

  @NonNull
  public final TextView tvAntivirusTextTop;

  @NonNull
  public final TextView tvBatteryTextTop;

  @NonNull
  public final TextView tvBoosterTextTop;

  @NonNull
  public final TextView tvClean;

  /**
   * Declared ImageView despite its prefix; bind assigns the tv_clean_warn lookup to an ImageView,
   * so a different class under that id throws ClassCastException.
   */
  @NonNull
  public final ImageView tvCleanWarn;

  @NonNull
  public final TextView tvCpuTextTop;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvStoragePercentage;

  @NonNull
  public final TextView tvStorageSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * LottieAnimationView comes from the Lottie library, so the layout must supply that class or a
   * subclass for v_top.
   */
  @NonNull
  public final LottieAnimationView vTop;

  /**
   * Private, so only bind creates instances; its 34 arguments are positional and fifteen are
   * ImageView, so swapping two compiles but binds fields to the wrong views.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView adsPayBg,
      @NonNull ConstraintLayout bg, @NonNull ConstraintLayout card1,
      @NonNull ConstraintLayout card2, @NonNull ConstraintLayout card3,
      @NonNull ConstraintLayout card4, @NonNull ConstraintLayout clRoot, @NonNull View cleanBg,
      @NonNull ImageView ivAdsPay, @NonNull ImageView ivAntivirus,
      @NonNull ImageView ivAntivirusWarn, @NonNull ImageView ivBattery,
      @NonNull ImageView ivBatteryWarn, @NonNull ImageView ivBooster,
      @NonNull ImageView ivBoosterWarn, @NonNull ImageView ivCpu, @NonNull ImageView ivCpuWarn,
      @NonNull ImageView ivImg, @NonNull ImageView ivSearch, @NonNull ImageView ivSet,
      @NonNull NestedScrollView nestedScrollView, @NonNull ImageView percentageImg,
      @NonNull TextView tvAntivirusTextTop, @NonNull TextView tvBatteryTextTop,
      @NonNull TextView tvBoosterTextTop, @NonNull TextView tvClean, @NonNull ImageView tvCleanWarn,
      @NonNull TextView tvCpuTextTop, @NonNull TextView tvStorage,
      @NonNull TextView tvStoragePercentage, @NonNull TextView tvStorageSize,
      @NonNull TextView tvTitle, @NonNull LottieAnimationView vTop) {
    this.rootView = rootView;
    this.adsPayBg = adsPayBg;
    this.bg = bg;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.clRoot = clRoot;
    this.cleanBg = cleanBg;
    this.ivAdsPay = ivAdsPay;
    this.ivAntivirus = ivAntivirus;
    this.ivAntivirusWarn = ivAntivirusWarn;
    this.ivBattery = ivBattery;
    this.ivBatteryWarn = ivBatteryWarn;
    this.ivBooster = ivBooster;
    this.ivBoosterWarn = ivBoosterWarn;
    this.ivCpu = ivCpu;
    this.ivCpuWarn = ivCpuWarn;
    this.ivImg = ivImg;
    this.ivSearch = ivSearch;
    this.ivSet = ivSet;
    this.nestedScrollView = nestedScrollView;
    this.percentageImg = percentageImg;
    this.tvAntivirusTextTop = tvAntivirusTextTop;
    this.tvBatteryTextTop = tvBatteryTextTop;
    this.tvBoosterTextTop = tvBoosterTextTop;
    this.tvClean = tvClean;
    this.tvCleanWarn = tvCleanWarn;
    this.tvCpuTextTop = tvCpuTextTop;
    this.tvStorage = tvStorage;
    this.tvStoragePercentage = tvStoragePercentage;
    this.tvStorageSize = tvStorageSize;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have nothing to build parameters
    // against and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, not parent; attaching with
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree, so a view inflated elsewhere from fragment_home can be bound
   * without inflating again.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // In this labeled block, every null result breaks to the code after it, which runs only on
    // failure because success returns from inside.
    missingId: {
      // Lookups run in field order, so when several views are absent only the first, starting here
      // with ads_pay_bg, is reported.
      id = R.id.ads_pay_bg;
      ImageView adsPayBg = ViewBindings.findChildViewById(rootView, id);
      if (adsPayBg == null) {
        break missingId;
      }

      // Each lookup assigns id before searching, keeping the reported name in step with the view
      // that failed.
      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.card1;
      ConstraintLayout card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      ConstraintLayout card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      ConstraintLayout card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card4;
      ConstraintLayout card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      // For example, a layout lacking cl_root but holding every other view passes the six lookups
      // above and breaks here with id equal to R.id.cl_root, so the message ends with that entry's
      // full resource name.
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // Searched as View, so this step fails only if no view with clean_bg exists, never because
      // of its class.
      id = R.id.clean_bg;
      View cleanBg = ViewBindings.findChildViewById(rootView, id);
      if (cleanBg == null) {
        break missingId;
      }

      id = R.id.iv_ads_pay;
      ImageView ivAdsPay = ViewBindings.findChildViewById(rootView, id);
      if (ivAdsPay == null) {
        break missingId;
      }

      id = R.id.iv_antivirus;
      ImageView ivAntivirus = ViewBindings.findChildViewById(rootView, id);
      if (ivAntivirus == null) {
        break missingId;
      }

      id = R.id.iv_antivirus_warn;
      ImageView ivAntivirusWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivAntivirusWarn == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_battery_warn;
      ImageView ivBatteryWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryWarn == null) {
        break missingId;
      }

      id = R.id.iv_booster;
      ImageView ivBooster = ViewBindings.findChildViewById(rootView, id);
      if (ivBooster == null) {
        break missingId;
      }

      id = R.id.iv_booster_warn;
      ImageView ivBoosterWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivBoosterWarn == null) {
        break missingId;
      }

      id = R.id.iv_cpu;
      ImageView ivCpu = ViewBindings.findChildViewById(rootView, id);
      if (ivCpu == null) {
        break missingId;
      }

      id = R.id.iv_cpu_warn;
      ImageView ivCpuWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivCpuWarn == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      // NestedScrollView is the AndroidX class, so a framework ScrollView under this id would
      // throw ClassCastException.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.percentage_img;
      ImageView percentageImg = ViewBindings.findChildViewById(rootView, id);
      if (percentageImg == null) {
        break missingId;
      }

      // From here the fields are text and image views whose types must match the layout; a
      // mismatch fails at the assignment, not inside findChildViewById.
      id = R.id.tv_antivirus_text_top;
      TextView tvAntivirusTextTop = ViewBindings.findChildViewById(rootView, id);
      if (tvAntivirusTextTop == null) {
        break missingId;
      }

      id = R.id.tv_battery_text_top;
      TextView tvBatteryTextTop = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTextTop == null) {
        break missingId;
      }

      id = R.id.tv_booster_text_top;
      TextView tvBoosterTextTop = ViewBindings.findChildViewById(rootView, id);
      if (tvBoosterTextTop == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      // The result is assigned to an ImageView, so the view under tv_clean_warn must be one.
      id = R.id.tv_clean_warn;
      ImageView tvCleanWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanWarn == null) {
        break missingId;
      }

      id = R.id.tv_cpu_text_top;
      TextView tvCpuTextTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuTextTop == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tv_storage_percentage;
      TextView tvStoragePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvStoragePercentage == null) {
        break missingId;
      }

      id = R.id.tv_storage_size;
      TextView tvStorageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last of the 33 lookups; passing it means every required view exists and the
      // constructor call below cannot receive null.
      id = R.id.v_top;
      LottieAnimationView vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a LinearLayout surfaces as
      // ClassCastException after all lookups succeed.
      return new FragmentHomeBinding((LinearLayout) rootView, adsPayBg, bg, card1, card2, card3,
          card4, clRoot, cleanBg, ivAdsPay, ivAntivirus, ivAntivirusWarn, ivBattery, ivBatteryWarn,
          ivBooster, ivBoosterWarn, ivCpu, ivCpuWarn, ivImg, ivSearch, ivSet, nestedScrollView,
          percentageImg, tvAntivirusTextTop, tvBatteryTextTop, tvBoosterTextTop, tvClean,
          tvCleanWarn, tvCpuTextTop, tvStorage, tvStoragePercentage, tvStorageSize, tvTitle, vTop);
    }
    // This is reached only after a break, when id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name, so the failure message says which
    // view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
