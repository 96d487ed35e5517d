/*
 * Gives typed access to a dialog layout of five text views, two image views and a guideline, all
 * inside a ConstraintLayout. The inflate overloads end in bind, which finds the eight children by
 * id in a fixed order and builds the instance. getRoot gives the root to place in the dialog.
 * Because the fields are public and final, callers reach each view directly, and the binding stays
 * tied to one view tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class ReviewDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView adsPayDialogBtn;

    @NonNull
    public final TextView adsPayTitle;

    /**
     * The guideline is bound like any other child, so the layout must give it this id even though
     * it only serves to position other views.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView reviewBad;

    @NonNull
    public final ImageView reviewGood;

    @NonNull
    public final TextView scanInfo;

    @NonNull
    public final TextView textTitleBg;

    @NonNull
    public final TextView textTitleIcon;

    /**
     * Private so that instances come only from bind, once every required child has been found.
     */
    private ReviewDialogBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final TextView adsPayDialogBtn, @NonNull final TextView adsPayTitle,
            @NonNull final Guideline guideline, @NonNull final ImageView reviewBad,
            @NonNull final ImageView reviewGood, @NonNull final TextView scanInfo,
            @NonNull final TextView textTitleBg, @NonNull final TextView textTitleIcon) {
        this.rootView = rootView;
        this.adsPayDialogBtn = adsPayDialogBtn;
        this.adsPayTitle = adsPayTitle;
        this.guideline = guideline;
        this.reviewBad = reviewBad;
        this.reviewGood = reviewGood;
        this.scanInfo = scanInfo;
        this.textTitleBg = textTitleBg;
        this.textTitleIcon = textTitleIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReviewDialogBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReviewDialogBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent only supplies layout params to the inflater. Attaching is done by addView
        // below, which needs a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.review_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReviewDialogBinding bind(@NonNull final View rootView) {
        // id keeps the view being looked up, so a missing one can be named in the error.
        int id;
        // Each lookup first stores its id and then breaks out on null, so the exception names the
        // first absent child in this order. For example, with both ads_pay views and the guideline
        // present but review_bad absent, id is R.id.review_bad and the remaining four lookups
        // never run.
        missingId: {
            id = R.id.ads_pay_dialog_btn;
            final TextView adsPayDialogBtn = ViewBindings.findChildViewById(rootView,id);
            if (adsPayDialogBtn == null) {
                break missingId;
            }

            id = R.id.ads_pay_title;
            final TextView adsPayTitle = ViewBindings.findChildViewById(rootView,id);
            if (adsPayTitle == null) {
                break missingId;
            }

            id = R.id.guideline;
            final Guideline guideline = ViewBindings.findChildViewById(rootView,id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.review_bad;
            final ImageView reviewBad = ViewBindings.findChildViewById(rootView,id);
            if (reviewBad == null) {
                break missingId;
            }

            id = R.id.review_good;
            final ImageView reviewGood = ViewBindings.findChildViewById(rootView,id);
            if (reviewGood == null) {
                break missingId;
            }

            id = R.id.scan_info;
            final TextView scanInfo = ViewBindings.findChildViewById(rootView,id);
            if (scanInfo == null) {
                break missingId;
            }

            id = R.id.text_title_bg;
            final TextView textTitleBg = ViewBindings.findChildViewById(rootView,id);
            if (textTitleBg == null) {
                break missingId;
            }

            id = R.id.text_title_icon;
            final TextView textTitleIcon = ViewBindings.findChildViewById(rootView,id);
            if (textTitleIcon == null) {
                break missingId;
            }

            // Like the root cast here, each typed lookup above throws ClassCastException if the
            // view found under its id has a different class.
            return new ReviewDialogBinding((ConstraintLayout) rootView, adsPayDialogBtn, adsPayTitle, guideline,
                    reviewBad, reviewGood, scanInfo, textTitleBg, textTitleIcon);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
