/*
 * Binds the tabfragment layout, a ConstraintLayout root with a pager, two plain View placeholders
 * and an included drag placeholder that gets its own nested binding. inflate creates the layout
 * detached, optionally adds it to a parent, and passes the root to bind. bind finds each child by
 * id in a fixed order and builds the binding only when all four are present. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;
import com.fennotix.rock.file.explorer.manager.ui.views.DisablableViewPager;

public final class TabfragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the included drag placeholder, built by DragPlaceholderBinding.bind from
     * the view with id drag_placeholder.
     */
    @NonNull
    public final DragPlaceholderBinding dragPlaceholder;

    @NonNull
    public final DisablableViewPager pager;

    /**
     * Typed as plain View, so a view of any class with this id is accepted.
     */
    @NonNull
    public final View placeholderDragLeft;

    @NonNull
    public final View placeholderDragRight;

    private TabfragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull DragPlaceholderBinding dragPlaceholder, @NonNull DisablableViewPager pager,
            @NonNull View placeholderDragLeft, @NonNull View placeholderDragRight) {
        this.rootView = rootView;
        this.dragPlaceholder = dragPlaceholder;
        this.pager = pager;
        this.placeholderDragLeft = placeholderDragLeft;
        this.placeholderDragRight = placeholderDragRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabfragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabfragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tabfragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabfragmentBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.drag_placeholder;
            View dragPlaceholderView = ViewBindings.findChildViewById(rootView, id);
            if (dragPlaceholderView == null) {
                break missingId;
            }
            // Called only after the null check, so the nested bind receives a non-null view. Any
            // exception it throws propagates out of this bind unchanged.
            DragPlaceholderBinding dragPlaceholder = DragPlaceholderBinding.bind(dragPlaceholderView);

            id = R.id.pager;
            DisablableViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.placeholder_drag_left;
            View placeholderDragLeft = ViewBindings.findChildViewById(rootView, id);
            if (placeholderDragLeft == null) {
                break missingId;
            }

            id = R.id.placeholder_drag_right;
            View placeholderDragRight = ViewBindings.findChildViewById(rootView, id);
            if (placeholderDragRight == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a ConstraintLayout fails with
            // ClassCastException only after every child lookup has succeeded.
            return new TabfragmentBinding((ConstraintLayout) rootView, dragPlaceholder, pager,
                    placeholderDragLeft, placeholderDragRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
