/*
 * Gives typed access to a video cell made of a thumbnail image, a play icon and an included mask
 * sub-layout. The inflate overloads end in bind, which looks up each child by id, wraps the mask
 * child in its own binding and returns the instance. getRoot on that instance is the
 * ConstraintLayout to show. The final fields keep each binding tied to one view tree.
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

public final class RecyclerSubItemVideosBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconPlay;

    @NonNull
    public final ImageView videoImage;

    @NonNull
    public final RecyclerItemDeepCleanMaskBinding videosMask;

    private RecyclerSubItemVideosBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ImageView iconPlay, @NonNull final ImageView videoImage,
            @NonNull final RecyclerItemDeepCleanMaskBinding videosMask) {
        this.rootView = rootView;
        this.iconPlay = iconPlay;
        this.videoImage = videoImage;
        this.videosMask = videosMask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerSubItemVideosBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerSubItemVideosBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attaching is kept out of inflate and done by addView, so the parent argument only
        // supplies fitting layout params. attachToParent true needs a non-null parent.
        final View root = inflater.inflate(R.layout.recycler_sub_item_videos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerSubItemVideosBinding bind(@NonNull final View rootView) {
        // id keeps the view being looked up, so a missing one can be named in the error.
        int id;
        // The order matters only for the error: icon_play is checked first, then video_image, then
        // videos_mask. Whichever id was set last before a failed lookup is the one named in the
        // exception.
        missingId: {
            id = R.id.icon_play;
            final ImageView iconPlay = ViewBindings.findChildViewById(rootView,id);
            if (iconPlay == null) {
                break missingId;
            }

            id = R.id.video_image;
            final ImageView videoImage = ViewBindings.findChildViewById(rootView,id);
            if (videoImage == null) {
                break missingId;
            }

            id = R.id.videos_mask;
            final View videosMask = ViewBindings.findChildViewById(rootView,id);
            if (videosMask == null) {
                break missingId;
            }
            // Runs only after videos_mask was found, so the nested binding always gets a non-null
            // view.
            final RecyclerItemDeepCleanMaskBinding binding_videosMask = RecyclerItemDeepCleanMaskBinding
                    .bind(videosMask);

            return new RecyclerSubItemVideosBinding((ConstraintLayout) rootView, iconPlay, videoImage,
                    binding_videosMask);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
