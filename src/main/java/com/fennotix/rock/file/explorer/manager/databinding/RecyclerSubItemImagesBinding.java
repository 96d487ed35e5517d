/*
 * Gives typed access to a list cell that holds a single image inside a ConstraintLayout. Both
 * inflate overloads end in bind, which checks that the image child exists and builds the instance
 * around the root.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class RecyclerSubItemImagesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    private RecyclerSubItemImagesBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerSubItemImagesBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerSubItemImagesBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent only shapes the layout params. The view is added by addView below when
        // attachToParent is true, and that case needs a non-null parent.
        final View root = inflater.inflate(R.layout.recycler_sub_item_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerSubItemImagesBinding bind(@NonNull final View rootView) {
        final ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
        // With only one child there is no running id. A missing image is reported by its resource
        // name, in the package:type/entry form that getResourceName returns.
        if (image == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.image);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new RecyclerSubItemImagesBinding((ConstraintLayout) rootView, image);
    }
}
