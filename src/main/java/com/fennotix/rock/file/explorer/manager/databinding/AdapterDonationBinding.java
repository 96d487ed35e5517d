/*
 * Binds the views of R.layout.adapter_donation: a ConstraintLayout root, three TextViews and two
 * LinearLayouts, all required. The inflate overloads inflate the layout without attaching, add it
 * to the parent only on request and call bind. bind looks up the five children by id in field
 * order. It builds the binding only if all of them exist, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class AdapterDonationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adapterDonationPrice;

  /**
   * A LinearLayout child found by id, not the binding root; getRoot returns the outer
   * ConstraintLayout instead.
   */
  @NonNull
  public final LinearLayout adapterDonationRoot;

  @NonNull
  public final TextView adapterDonationSummary;

  @NonNull
  public final TextView adapterDonationTitle;

  /**
   * Required by bind like every other child, so it must stay in the layout with this id.
   */
  @NonNull
  public final LinearLayout test;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private AdapterDonationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adapterDonationPrice, @NonNull LinearLayout adapterDonationRoot,
      @NonNull TextView adapterDonationSummary, @NonNull TextView adapterDonationTitle,
      @NonNull LinearLayout test) {
    this.rootView = rootView;
    this.adapterDonationPrice = adapterDonationPrice;
    this.adapterDonationRoot = adapterDonationRoot;
    this.adapterDonationSummary = adapterDonationSummary;
    this.adapterDonationTitle = adapterDonationTitle;
    this.test = test;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape layout params; attaching is done by the addView below,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.adapter_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDonationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // Order of checks: price, root, summary, title, test; id keeps the last one tried, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.adapter_donation_price;
      TextView adapterDonationPrice = ViewBindings.findChildViewById(rootView, id);
      if (adapterDonationPrice == null) {
        break missingId;
      }

      id = R.id.adapter_donation_root;
      LinearLayout adapterDonationRoot = ViewBindings.findChildViewById(rootView, id);
      if (adapterDonationRoot == null) {
        break missingId;
      }

      id = R.id.adapter_donation_summary;
      TextView adapterDonationSummary = ViewBindings.findChildViewById(rootView, id);
      if (adapterDonationSummary == null) {
        break missingId;
      }

      id = R.id.adapter_donation_title;
      TextView adapterDonationTitle = ViewBindings.findChildViewById(rootView, id);
      if (adapterDonationTitle == null) {
        break missingId;
      }

      id = R.id.test;
      LinearLayout test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new AdapterDonationBinding((ConstraintLayout) rootView, adapterDonationPrice,
          adapterDonationRoot, adapterDonationSummary, adapterDonationTitle, test);
    }
    // For a missing price view the message ends with the resource name of adapter_donation_price,
    // not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
