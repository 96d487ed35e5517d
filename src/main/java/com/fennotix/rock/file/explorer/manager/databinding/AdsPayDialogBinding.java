/*
 * Binds the views of R.layout.ads_pay_dialog, a ConstraintLayout root with four required children,
 * into final fields. inflate inflates the layout unattached, adds it to a parent when asked, and
 * calls bind. bind looks up each child by id in order, then either returns the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class AdsPayDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adsPayClose;

  @NonNull
  public final TextView adsPayDialogBtnPay;

  @NonNull
  public final TextView adsPayTitle;

  /**
   * A ConstraintLayout nested inside the root, separate from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout scanInfo;

  private AdsPayDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adsPayClose,
      @NonNull TextView adsPayDialogBtnPay, @NonNull TextView adsPayTitle,
      @NonNull ConstraintLayout scanInfo) {
    this.rootView = rootView;
    this.adsPayClose = adsPayClose;
    this.adsPayDialogBtnPay = adsPayDialogBtnPay;
    this.adsPayTitle = adsPayTitle;
    this.scanInfo = scanInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root is returned; the manual addView below throws
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.ads_pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsPayDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // Checks run ads_pay_close, ads_pay_dialog_btn_pay, ads_pay_title, scan_info; a break at any
    // step leaves that step's id for the message.
    missingId: {
      id = R.id.ads_pay_close;
      ImageView adsPayClose = ViewBindings.findChildViewById(rootView, id);
      if (adsPayClose == null) {
        break missingId;
      }

      id = R.id.ads_pay_dialog_btn_pay;
      TextView adsPayDialogBtnPay = ViewBindings.findChildViewById(rootView, id);
      if (adsPayDialogBtnPay == null) {
        break missingId;
      }

      id = R.id.ads_pay_title;
      TextView adsPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (adsPayTitle == null) {
        break missingId;
      }

      id = R.id.scan_info;
      ConstraintLayout scanInfo = ViewBindings.findChildViewById(rootView, id);
      if (scanInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new AdsPayDialogBinding((ConstraintLayout) rootView, adsPayClose, adsPayDialogBtnPay,
          adsPayTitle, scanInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
