/*
 * Binds the smb_progress_row layout, whose only exposed view is its RelativeLayout root. inflate
 * creates the layout, and bind wraps the root without any child lookups. This means there is no
 * missing-view case: bind fails only on a null root or on a root that is not a RelativeLayout.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennotix.rock.file.explorer.manager.R;

import java.util.Objects;

public final class SmbProgressRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the same view as rootView.
     */
    @NonNull
    public final RelativeLayout second;

    private SmbProgressRowBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout second) {
        this.rootView = rootView;
        this.second = second;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmbProgressRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmbProgressRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.smb_progress_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmbProgressRowBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is rootView, before the
        // cast is reached.
        Objects.requireNonNull(rootView, "rootView");

        RelativeLayout second = (RelativeLayout) rootView;

        return new SmbProgressRowBinding((RelativeLayout) rootView, second);
    }
}
