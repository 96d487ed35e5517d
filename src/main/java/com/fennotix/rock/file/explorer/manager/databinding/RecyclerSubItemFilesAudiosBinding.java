/*
 * Gives typed access to a list row built from an icon, a name label and an included mask
 * sub-layout. Both inflate overloads end in bind, which finds each child by id, wraps the mask
 * child in its own binding and builds the instance. getRoot hands back the ConstraintLayout to use
 * as the item view. All fields are final, so a binding stays tied to the view tree it was built
 * from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class RecyclerSubItemFilesAudiosBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView fileIcon;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final RecyclerItemDeepCleanMaskBinding maskRoot;

    /**
     * Private so that instances come only from bind, after every child has been found.
     */
    private RecyclerSubItemFilesAudiosBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ImageView fileIcon, @NonNull final TextView fileName,
            @NonNull final RecyclerItemDeepCleanMaskBinding maskRoot) {
        this.rootView = rootView;
        this.fileIcon = fileIcon;
        this.fileName = fileName;
        this.maskRoot = maskRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerSubItemFilesAudiosBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerSubItemFilesAudiosBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that fit it. Attaching
        // happens through addView below, so attachToParent true needs a non-null parent.
        final View root = inflater.inflate(R.layout.recycler_sub_item_files_audios, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerSubItemFilesAudiosBinding bind(@NonNull final View rootView) {
        // id keeps the view being looked up, so a missing one can be named in the error.
        int id;
        // Children are looked up in a fixed order, and the first absent one breaks out of the
        // block. For example, with the icon found but no file_name child, id still holds
        // R.id.file_name, and that resource's name goes into the exception.
        missingId: {
            id = R.id.file_icon;
            final ImageView fileIcon = ViewBindings.findChildViewById(rootView,id);
            if (fileIcon == null) {
                break missingId;
            }

            id = R.id.file_name;
            final TextView fileName = ViewBindings.findChildViewById(rootView,id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.mask_root;
            final View maskRoot = ViewBindings.findChildViewById(rootView,id);
            if (maskRoot == null) {
                break missingId;
            }
            // Reached only once the mask child exists, so its nested binding is always built over
            // a non-null view.
            final RecyclerItemDeepCleanMaskBinding binding_maskRoot = RecyclerItemDeepCleanMaskBinding.bind(maskRoot);

            return new RecyclerSubItemFilesAudiosBinding((ConstraintLayout) rootView, fileIcon, fileName,
                    binding_maskRoot);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
