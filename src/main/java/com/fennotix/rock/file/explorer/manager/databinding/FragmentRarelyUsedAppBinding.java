/*
 * Holds typed references to the rarely-used-app screen's LinearLayoutCompat root and six child
 * views, including the nested LinearLayoutCompat scanContainer. The inflate overloads inflate the
 * layout and hand its root to bind, which looks the children up in a fixed order and either
 * returns a binding with every field set or throws naming the first one absent.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class FragmentRarelyUsedAppBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnUninstall;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final LinearLayoutCompat scanContainer;

    @NonNull
    public final AppCompatImageView scanIcon;

    @NonNull
    public final TextView scanText;

    /**
     * Private, so every instance is built by bind after all six children were found.
     */
    private FragmentRarelyUsedAppBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView btnCancel, @NonNull TextView btnUninstall,
            @NonNull RecyclerView recycler, @NonNull LinearLayoutCompat scanContainer,
            @NonNull AppCompatImageView scanIcon, @NonNull TextView scanText) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnUninstall = btnUninstall;
        this.recycler = recycler;
        this.scanContainer = scanContainer;
        this.scanIcon = scanIcon;
        this.scanText = scanText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRarelyUsedAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRarelyUsedAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false always leaves attaching to the step below, while a non-null parent still
        // supplies layout params for the root.
        View root = inflater.inflate(R.layout.fragment_rarely_used_app, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRarelyUsedAppBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Each miss breaks out with id left at the failed lookup; e.g. with btn_cancel,
        // btn_uninstall and recycler present but scan_container absent, the message names
        // scan_container and the scan_icon and scan_text lookups are skipped.
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_uninstall;
            TextView btnUninstall = ViewBindings.findChildViewById(rootView, id);
            if (btnUninstall == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.scan_container;
            LinearLayoutCompat scanContainer = ViewBindings.findChildViewById(rootView, id);
            if (scanContainer == null) {
                break missingId;
            }

            id = R.id.scan_icon;
            AppCompatImageView scanIcon = ViewBindings.findChildViewById(rootView, id);
            if (scanIcon == null) {
                break missingId;
            }

            id = R.id.scan_text;
            TextView scanText = ViewBindings.findChildViewById(rootView, id);
            if (scanText == null) {
                break missingId;
            }

            // The root is only cast, not looked up by id; a root of another type throws
            // ClassCastException here.
            return new FragmentRarelyUsedAppBinding((LinearLayoutCompat) rootView, btnCancel,
                    btnUninstall, recycler, scanContainer, scanIcon, scanText);
        }
        // Converts the failed numeric id into its resource name so the exception identifies the
        // missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
