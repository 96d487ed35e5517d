/*
 * Binds the activity_my_image layout to typed fields: a recycler list and a nested toolbar
 * binding. Either inflate overload creates the view tree and hands its top view to bind. bind
 * finds each required child by id, wraps the toolbar view in its own binding and only then calls
 * the private constructor. If a child is absent, it throws a NullPointerException naming that id.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class ActivityMyImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomToolbarSelectBinding toolbarRoot;

    /**
     * Private, so instances come only from bind, after every required view has been found.
     */
    private ActivityMyImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull CustomToolbarSelectBinding toolbarRoot) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbarRoot = toolbarRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view by hand keeps root as the layout's
        // own top view. With true, inflate would return the parent instead, and bind would search
        // and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_my_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyImageBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be reported by name.
        int id;
        // Each step stores its id before searching. A break leaves id at the first view not found,
        // and later views are never looked up.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar_root;
            View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRoot == null) {
                break missingId;
            }
            CustomToolbarSelectBinding binding_toolbarRoot = CustomToolbarSelectBinding.bind(toolbarRoot);

            // The cast requires the layout's top element to be a ConstraintLayout; any other type
            // throws ClassCastException here.
            return new ActivityMyImageBinding((ConstraintLayout) rootView, recyclerView,
                    binding_toolbarRoot);
        }
        // Reached only by a break. For example, if recyclerView is found but toolbar_root is not,
        // id holds R.id.toolbar_root and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
