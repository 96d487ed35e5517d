/*
 * Binds the activity_optimize_success layout: a back image, a Lottie animation view, two text
 * views, a recycler list, and the root layout exposed a second time as cleanCompleteBg. inflate
 * builds the tree and hands its top view to bind. bind searches the children one id at a time and
 * throws a NullPointerException naming the first one missing. cleanCompleteBg is taken from the
 * root view itself rather than found by id. So that field and getRoot() always refer to the same
 * ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fennotix.rock.file.explorer.manager.R;

public final class ActivityOptimizeSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    /**
     * Same object that getRoot returns, because bind sets it by casting the root view rather than
     * by a child lookup.
     */
    @NonNull
    public final ConstraintLayout cleanCompleteBg;

    /**
     * An animation view from the Lottie library, found among the children like the plain views.
     */
    @NonNull
    public final LottieAnimationView completeView;

    @NonNull
    public final TextView optimizeSuccessIcon;

    @NonNull
    public final TextView optimizeSuccessPrompt;

    @NonNull
    public final RecyclerView recycler;

    private ActivityOptimizeSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView back, @NonNull ConstraintLayout cleanCompleteBg,
            @NonNull LottieAnimationView completeView, @NonNull TextView optimizeSuccessIcon,
            @NonNull TextView optimizeSuccessPrompt, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.back = back;
        this.cleanCompleteBg = cleanCompleteBg;
        this.completeView = completeView;
        this.optimizeSuccessIcon = optimizeSuccessIcon;
        this.optimizeSuccessPrompt = optimizeSuccessPrompt;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOptimizeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOptimizeSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is passed only to shape the root's layout params. The view is
        // attached separately so root stays the layout's top view for bind.
        View root = inflater.inflate(R.layout.activity_optimize_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOptimizeSuccessBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be reported by name.
        int id;
        // The order is back, complete_view, optimize_success_icon, optimize_success_prompt,
        // recycler. The first id not found is the one reported, and later ids are not checked.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // No id is set for this step, so the root can never be the view named as missing. A
            // top view that is not a ConstraintLayout fails here with ClassCastException, before
            // complete_view is searched.
            ConstraintLayout cleanCompleteBg = (ConstraintLayout) rootView;

            id = R.id.complete_view;
            LottieAnimationView completeView = ViewBindings.findChildViewById(rootView, id);
            if (completeView == null) {
                break missingId;
            }

            id = R.id.optimize_success_icon;
            TextView optimizeSuccessIcon = ViewBindings.findChildViewById(rootView, id);
            if (optimizeSuccessIcon == null) {
                break missingId;
            }

            id = R.id.optimize_success_prompt;
            TextView optimizeSuccessPrompt = ViewBindings.findChildViewById(rootView, id);
            if (optimizeSuccessPrompt == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so rootView and cleanCompleteBg end up as
            // one instance.
            return new ActivityOptimizeSuccessBinding((ConstraintLayout) rootView, back,
                    cleanCompleteBg, completeView, optimizeSuccessIcon, optimizeSuccessPrompt,
                    recycler);
        }
        // For example, if back and complete_view exist but optimize_success_icon does not, the
        // message carries the resource name of R.id.optimize_success_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
