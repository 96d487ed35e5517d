/*
 * Gives typed access to the views of the simplerow layout, which has a RelativeLayout root holding
 * a text line and an icon. inflate creates the layout without attaching it, optionally adds it to
 * a parent, and passes the root to bind. bind looks up firstline and then icon before building the
 * binding. If either lookup returns null, bind reports the resource name of the first absent id in
 * a NullPointerException.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class SimplerowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView firstline;

    @NonNull
    public final ImageView icon;

    /**
     * Same object as the root; bind fills it by casting rootView rather than by an id lookup.
     */
    @NonNull
    public final RelativeLayout second;

    private SimplerowBinding(@NonNull RelativeLayout rootView, @NonNull TextView firstline,
            @NonNull ImageView icon, @NonNull RelativeLayout second) {
        this.rootView = rootView;
        this.firstline = firstline;
        this.icon = icon;
        this.second = second;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimplerowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimplerowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returns the new root itself because attachToRoot is false; parent only supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.simplerow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimplerowBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.firstline;
            TextView firstline = ViewBindings.findChildViewById(rootView, id);
            if (firstline == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout, after
            // both lookups have already succeeded.
            RelativeLayout second = (RelativeLayout) rootView;

            return new SimplerowBinding((RelativeLayout) rootView, firstline, icon, second);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
