/*
 * Binds the activity_my_video_audio layout: a delete button, count and size text views, a recycler
 * list and a nested toolbar binding. inflate builds the view tree and passes its top view to bind.
 * bind looks up the five required children in a fixed order and stops at the first one missing,
 * reporting it by resource name in a NullPointerException. Otherwise it wraps the toolbar view in
 * its own binding and builds the instance through the private constructor.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class ActivityMyVideoAudioBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a TextView, so the btn_delete element must be a TextView or subclass, or the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final TextView fileCount;

    @NonNull
    public final TextView fileSize;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Holds a nested binding rather than a raw view, giving typed access to the toolbar's own
     * children.
     */
    @NonNull
    public final CustomToolbarSelectBinding toolbarRoot;

    private ActivityMyVideoAudioBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnDelete, @NonNull TextView fileCount, @NonNull TextView fileSize,
            @NonNull RecyclerView recycler, @NonNull CustomToolbarSelectBinding toolbarRoot) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.fileCount = fileCount;
        this.fileSize = fileSize;
        this.recycler = recycler;
        this.toolbarRoot = toolbarRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyVideoAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyVideoAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never inflated straight into the parent, so the returned root is always
        // this layout's top view. It is added to the parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_my_video_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyVideoAudioBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be reported by name.
        int id;
        // Lookups run in this order: btn_delete, file_count, file_size, recycler, toolbar_root. If
        // the first two exist but file_size does not, the block breaks with id set to
        // R.id.file_size, and recycler and toolbar_root are not searched.
        missingId: {
            id = R.id.btn_delete;
            TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.file_count;
            TextView fileCount = ViewBindings.findChildViewById(rootView, id);
            if (fileCount == null) {
                break missingId;
            }

            id = R.id.file_size;
            TextView fileSize = ViewBindings.findChildViewById(rootView, id);
            if (fileSize == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.toolbar_root;
            View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRoot == null) {
                break missingId;
            }
            // The toolbar is bound only after all five lookups have succeeded, so a missing child
            // here never leaves a half-built toolbar binding.
            CustomToolbarSelectBinding binding_toolbarRoot = CustomToolbarSelectBinding.bind(toolbarRoot);

            return new ActivityMyVideoAudioBinding((ConstraintLayout) rootView, btnDelete,
                    fileCount, fileSize, recycler, binding_toolbarRoot);
        }
        // Turns the numeric id left by the break into its full resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
