/*
 * Gives typed access to a row layout under a RelativeLayout root. The row holds four image views,
 * four TextViews, a ThemedTextView, an image button, a plain view and two nested RelativeLayouts.
 * Both inflate overloads end in bind, which finds the children by id in a fixed order and builds
 * the instance, and getRoot returns that root. The fields are public and final, so callers reach
 * each view directly and the binding stays tied to the tree it came from.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;
import com.fennotix.rock.file.explorer.manager.ui.views.ThemedTextView;

public final class RowlayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView apkIcon;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final TextView date;

    /**
     * Declared as a plain View, so a view of any type carrying this id satisfies the lookup.
     */
    @NonNull
    public final View dummyView;

    @NonNull
    public final ThemedTextView firstline;

    @NonNull
    public final ImageView genericIcon;

    @NonNull
    public final TextView generictext;

    @NonNull
    public final RelativeLayout iconFrameGrid;

    @NonNull
    public final TextView permis;

    @NonNull
    public final ImageView pictureIcon;

    @NonNull
    public final ImageButton properties;

    /**
     * Holds the same object as rootView rather than a separate child; see bind.
     */
    @NonNull
    public final RelativeLayout second;

    @NonNull
    public final TextView secondLine;

    @NonNull
    public final RelativeLayout summary;

    /**
     * Private so that instances come only from bind, after every looked-up child has been found.
     */
    private RowlayoutBinding(@NonNull final RelativeLayout rootView,
            @NonNull final ImageView apkIcon, @NonNull final ImageView checkIcon,
            @NonNull final TextView date, @NonNull final View dummyView,
            @NonNull final ThemedTextView firstline, @NonNull final ImageView genericIcon,
            @NonNull final TextView generictext, @NonNull final RelativeLayout iconFrameGrid,
            @NonNull final TextView permis, @NonNull final ImageView pictureIcon,
            @NonNull final ImageButton properties, @NonNull final RelativeLayout second,
            @NonNull final TextView secondLine, @NonNull final RelativeLayout summary) {
        this.rootView = rootView;
        this.apkIcon = apkIcon;
        this.checkIcon = checkIcon;
        this.date = date;
        this.dummyView = dummyView;
        this.firstline = firstline;
        this.genericIcon = genericIcon;
        this.generictext = generictext;
        this.iconFrameGrid = iconFrameGrid;
        this.permis = permis;
        this.pictureIcon = pictureIcon;
        this.properties = properties;
        this.second = second;
        this.secondLine = secondLine;
        this.summary = summary;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowlayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowlayoutBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent is used only to build layout params that fit it. The row is attached by
        // addView below when attachToParent is true, so that case needs a non-null parent.
        final View root = inflater.inflate(R.layout.rowlayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowlayoutBinding bind(@NonNull final View rootView) {
        // id keeps the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookups follow the order of the fields, and each one sets id first, so the exception
        // names the first absent child. For example, if every view up to properties is found but
        // secondLine is not, id is R.id.secondLine at the break.
        missingId: {
            id = R.id.apk_icon;
            final ImageView apkIcon = ViewBindings.findChildViewById(rootView,id);
            if (apkIcon == null) {
                break missingId;
            }

            id = R.id.check_icon;
            final ImageView checkIcon = ViewBindings.findChildViewById(rootView,id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.date;
            final TextView date = ViewBindings.findChildViewById(rootView,id);
            if (date == null) {
                break missingId;
            }

            id = R.id.dummy_view;
            final View dummyView = ViewBindings.findChildViewById(rootView,id);
            if (dummyView == null) {
                break missingId;
            }

            id = R.id.firstline;
            // Typed as ThemedTextView, so a view of a different class under this id makes this
            // assignment throw ClassCastException.
            final ThemedTextView firstline = ViewBindings.findChildViewById(rootView,id);
            if (firstline == null) {
                break missingId;
            }

            id = R.id.generic_icon;
            final ImageView genericIcon = ViewBindings.findChildViewById(rootView,id);
            if (genericIcon == null) {
                break missingId;
            }

            id = R.id.generictext;
            final TextView generictext = ViewBindings.findChildViewById(rootView,id);
            if (generictext == null) {
                break missingId;
            }

            id = R.id.icon_frame_grid;
            final RelativeLayout iconFrameGrid = ViewBindings.findChildViewById(rootView,id);
            if (iconFrameGrid == null) {
                break missingId;
            }

            id = R.id.permis;
            final TextView permis = ViewBindings.findChildViewById(rootView,id);
            if (permis == null) {
                break missingId;
            }

            id = R.id.picture_icon;
            final ImageView pictureIcon = ViewBindings.findChildViewById(rootView,id);
            if (pictureIcon == null) {
                break missingId;
            }

            id = R.id.properties;
            final ImageButton properties = ViewBindings.findChildViewById(rootView,id);
            if (properties == null) {
                break missingId;
            }

            // second is not looked up: it is the root cast to RelativeLayout, so it cannot be
            // missing and id keeps its last value. A root of another type fails right here with
            // ClassCastException, before secondLine and summary are tried.
            final RelativeLayout second = (RelativeLayout) rootView;

            id = R.id.secondLine;
            final TextView secondLine = ViewBindings.findChildViewById(rootView,id);
            if (secondLine == null) {
                break missingId;
            }

            id = R.id.summary;
            // summary is a nested RelativeLayout found by id, distinct from the root, unlike
            // second.
            final RelativeLayout summary = ViewBindings.findChildViewById(rootView,id);
            if (summary == null) {
                break missingId;
            }

            // Reached only once all thirteen looked-up children exist. The rootView and second
            // arguments receive the same RelativeLayout.
            return new RowlayoutBinding((RelativeLayout) rootView, apkIcon, checkIcon, date, dummyView, firstline,
                    genericIcon, generictext, iconFrameGrid, permis, pictureIcon, properties, second, secondLine,
                    summary);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
