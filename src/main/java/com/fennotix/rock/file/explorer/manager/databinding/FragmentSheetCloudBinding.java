/*
 * Holds typed references to a sheet layout's CoordinatorLayout root and seven LinearLayout panels,
 * one field per panel. Callers get a binding from either inflate overload, which inflates the
 * layout and passes its root to bind, or from bind on an existing view. bind requires all seven
 * panels: it looks them up in declaration order and throws for the first one absent, so a returned
 * binding never holds a null panel. The fields are final, so each binding stays tied to the views
 * it was built from.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class FragmentSheetCloudBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout linearLayoutBox;

    @NonNull
    public final LinearLayout linearLayoutDropbox;

    @NonNull
    public final LinearLayout linearLayoutGetCloud;

    @NonNull
    public final LinearLayout linearLayoutGoogleDrive;

    @NonNull
    public final LinearLayout linearLayoutOnedrive;

    @NonNull
    public final LinearLayout linearLayoutScp;

    @NonNull
    public final LinearLayout linearLayoutSmb;

    /**
     * Private, and only called by bind once all seven lookups have returned non-null views.
     */
    private FragmentSheetCloudBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout linearLayoutBox, @NonNull LinearLayout linearLayoutDropbox,
            @NonNull LinearLayout linearLayoutGetCloud,
            @NonNull LinearLayout linearLayoutGoogleDrive,
            @NonNull LinearLayout linearLayoutOnedrive, @NonNull LinearLayout linearLayoutScp,
            @NonNull LinearLayout linearLayoutSmb) {
        this.rootView = rootView;
        this.linearLayoutBox = linearLayoutBox;
        this.linearLayoutDropbox = linearLayoutDropbox;
        this.linearLayoutGetCloud = linearLayoutGetCloud;
        this.linearLayoutGoogleDrive = linearLayoutGoogleDrive;
        this.linearLayoutOnedrive = linearLayoutOnedrive;
        this.linearLayoutScp = linearLayoutScp;
        this.linearLayoutSmb = linearLayoutSmb;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSheetCloudBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSheetCloudBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attachment is always left to
        // the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_sheet_cloud, parent, false);
        // When attachToParent is true parent must not be null, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSheetCloudBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // On a miss, break leaves this block with id holding the failed lookup; e.g. if the first
        // three panels resolve but linear_layout_google_drive does not, the exception names that
        // id and the last three lookups never run.
        missingId: {
            id = R.id.linear_layout_box;
            LinearLayout linearLayoutBox = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutBox == null) {
                break missingId;
            }

            id = R.id.linear_layout_dropbox;
            LinearLayout linearLayoutDropbox = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutDropbox == null) {
                break missingId;
            }

            id = R.id.linear_layout_get_cloud;
            LinearLayout linearLayoutGetCloud = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutGetCloud == null) {
                break missingId;
            }

            id = R.id.linear_layout_google_drive;
            LinearLayout linearLayoutGoogleDrive = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutGoogleDrive == null) {
                break missingId;
            }

            id = R.id.linear_layout_onedrive;
            LinearLayout linearLayoutOnedrive = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutOnedrive == null) {
                break missingId;
            }

            id = R.id.linear_layout_scp;
            LinearLayout linearLayoutScp = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutScp == null) {
                break missingId;
            }

            id = R.id.linear_layout_smb;
            LinearLayout linearLayoutSmb = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutSmb == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; the cast throws ClassCastException if the
            // root is not a CoordinatorLayout.
            return new FragmentSheetCloudBinding((CoordinatorLayout) rootView, linearLayoutBox,
                    linearLayoutDropbox, linearLayoutGetCloud, linearLayoutGoogleDrive,
                    linearLayoutOnedrive, linearLayoutScp, linearLayoutSmb);
        }
        // getResourceName maps the numeric id back to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
