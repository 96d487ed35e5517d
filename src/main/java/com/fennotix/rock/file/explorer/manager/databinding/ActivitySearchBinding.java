/*
 * Binds the activity_search layout: a text input, a delete image, a back image, a recycler list
 * and a history text view, under a ConstraintLayout root. inflate creates the tree without
 * attaching it during inflation and gives its top view to bind. bind looks up the five children by
 * id in order and builds the instance only if all exist. The first one missing is reported by
 * resource name in a NullPointerException.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as EditText, so the et_search_input element must be an EditText or subclass, or
     * bind fails with ClassCastException on assignment.
     */
    @NonNull
    public final EditText etSearchInput;

    @NonNull
    public final ImageView icDel;

    @NonNull
    public final ImageView ivBackSearch;

    @NonNull
    public final RecyclerView rvTest;

    @NonNull
    public final TextView tvHistory;

    private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etSearchInput, @NonNull ImageView icDel,
            @NonNull ImageView ivBackSearch, @NonNull RecyclerView rvTest,
            @NonNull TextView tvHistory) {
        this.rootView = rootView;
        this.etSearchInput = etSearchInput;
        this.icDel = icDel;
        this.ivBackSearch = ivBackSearch;
        this.rvTest = rvTest;
        this.tvHistory = tvHistory;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument inflate with no parent and no attaching. The root
        // then has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attachToParent is true, so the returned view is this layout's
        // root and not the parent. The parent is joined only by the addView below.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be reported by name.
        int id;
        // The order is et_search_input, ic_del, iv_back_search, rvTest, tv_history. For example,
        // if ic_del is absent, the block breaks with id set to R.id.ic_del, and the back image,
        // list and history text are never searched.
        missingId: {
            id = R.id.et_search_input;
            EditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
            if (etSearchInput == null) {
                break missingId;
            }

            id = R.id.ic_del;
            ImageView icDel = ViewBindings.findChildViewById(rootView, id);
            if (icDel == null) {
                break missingId;
            }

            id = R.id.iv_back_search;
            ImageView ivBackSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivBackSearch == null) {
                break missingId;
            }

            id = R.id.rvTest;
            RecyclerView rvTest = ViewBindings.findChildViewById(rootView, id);
            if (rvTest == null) {
                break missingId;
            }

            id = R.id.tv_history;
            TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }

            // The cast requires the top element to be a ConstraintLayout; otherwise
            // ClassCastException is thrown here, after all lookups have succeeded.
            return new ActivitySearchBinding((ConstraintLayout) rootView, etSearchInput, icDel,
                    ivBackSearch, rvTest, tvHistory);
        }
        // Reached only after a break, with id holding the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
