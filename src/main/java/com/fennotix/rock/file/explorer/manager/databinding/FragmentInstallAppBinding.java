/*
 * Holds typed references to the install-app screen's LinearLayoutCompat root and six child views,
 * so callers reach them without repeated lookups. Both inflate overloads inflate the layout and
 * pass its root to bind, and bind can also be called on a view that is already inflated. bind
 * resolves the children in a fixed order and either returns a binding with every reference set or
 * throws naming the first child it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class FragmentInstallAppBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView btnUninstall;

    @NonNull
    public final TextView installAppInfo;

    @NonNull
    public final ConstraintLayout installAppInfoContainer;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final AppCompatImageView scanIcon;

    @NonNull
    public final TextView scanText;

    /**
     * Private so that instances come only from bind, which has already checked each argument for
     * null.
     */
    private FragmentInstallAppBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnUninstall,
            @NonNull TextView installAppInfo, @NonNull ConstraintLayout installAppInfoContainer,
            @NonNull RecyclerView recycler, @NonNull AppCompatImageView scanIcon,
            @NonNull TextView scanText) {
        this.rootView = rootView;
        this.btnUninstall = btnUninstall;
        this.installAppInfo = installAppInfo;
        this.installAppInfoContainer = installAppInfoContainer;
        this.recycler = recycler;
        this.scanIcon = scanIcon;
        this.scanText = scanText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInstallAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInstallAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only to build the root's layout params; attaching is done
        // separately below, so the returned view is the layout root in both cases.
        View root = inflater.inflate(R.layout.fragment_install_app, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInstallAppBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the id just
        // tried; e.g. if btn_uninstall is found but install_app_info is not, the throw below names
        // install_app_info and the remaining four children are never looked up.
        missingId: {
            id = R.id.btn_uninstall;
            TextView btnUninstall = ViewBindings.findChildViewById(rootView, id);
            if (btnUninstall == null) {
                break missingId;
            }

            id = R.id.install_app_info;
            TextView installAppInfo = ViewBindings.findChildViewById(rootView, id);
            if (installAppInfo == null) {
                break missingId;
            }

            id = R.id.install_app_info_container;
            ConstraintLayout installAppInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (installAppInfoContainer == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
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

            // Reached only after all six lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayoutCompat.
            return new FragmentInstallAppBinding((LinearLayoutCompat) rootView, btnUninstall,
                    installAppInfo, installAppInfoContainer, recycler, scanIcon, scanText);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
