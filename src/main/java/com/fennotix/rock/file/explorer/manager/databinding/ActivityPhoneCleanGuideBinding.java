/*
 * Binds the activity_phone_clean_guide layout, whose top element is a FrameLayout. It exposes two
 * positive buttons, two cross images, a notice icon, two LinearLayout sections named custom and
 * charging, a tips text, and the root again as the field root. inflate builds the tree and passes
 * its top view to bind. bind checks eight child ids in order, and the first one absent ends in a
 * NullPointerException with its resource name. The root field is filled by casting the top view,
 * so it matches getRoot() exactly.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class ActivityPhoneCleanGuideBinding implements ViewBinding {
    /**
     * The top view of the inflated layout, returned by getRoot(). It is typed FrameLayout because
     * bind casts the root to that class.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnPositive;

    @NonNull
    public final TextView btnPositiveCharging;

    @NonNull
    public final ImageView imageViewCross;

    @NonNull
    public final ImageView imageViewCrossCharging;

    @NonNull
    public final ImageView imageViewNoticeIcon;

    @NonNull
    public final LinearLayout layoutCharging;

    @NonNull
    public final LinearLayout layoutCustom;

    /**
     * Not a child lookup: bind assigns the cast top view here, so root and rootView are the same
     * object.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView textViewTips;

    private ActivityPhoneCleanGuideBinding(@NonNull FrameLayout rootView,
            @NonNull TextView btnPositive, @NonNull TextView btnPositiveCharging,
            @NonNull ImageView imageViewCross, @NonNull ImageView imageViewCrossCharging,
            @NonNull ImageView imageViewNoticeIcon, @NonNull LinearLayout layoutCharging,
            @NonNull LinearLayout layoutCustom, @NonNull FrameLayout root,
            @NonNull TextView textViewTips) {
        this.rootView = rootView;
        this.btnPositive = btnPositive;
        this.btnPositiveCharging = btnPositiveCharging;
        this.imageViewCross = imageViewCross;
        this.imageViewCrossCharging = imageViewCrossCharging;
        this.imageViewNoticeIcon = imageViewNoticeIcon;
        this.layoutCharging = layoutCharging;
        this.layoutCustom = layoutCustom;
        this.root = root;
        this.textViewTips = textViewTips;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneCleanGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneCleanGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate never attaches during inflation, so it always gets back the layout's own
        // FrameLayout. This is the view bind needs to search and cast.
        View root = inflater.inflate(R.layout.activity_phone_clean_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneCleanGuideBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be reported by name.
        int id;
        // Eight lookups run in this order: btn_positive, btn_positive_charging, image_view_cross,
        // image_view_cross_charging, image_view_notice_icon, layout_charging, layout_custom,
        // text_view_tips. A break at any step leaves id on that step's id and skips the rest.
        missingId: {
            id = R.id.btn_positive;
            TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.btn_positive_charging;
            TextView btnPositiveCharging = ViewBindings.findChildViewById(rootView, id);
            if (btnPositiveCharging == null) {
                break missingId;
            }

            id = R.id.image_view_cross;
            ImageView imageViewCross = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCross == null) {
                break missingId;
            }

            id = R.id.image_view_cross_charging;
            ImageView imageViewCrossCharging = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCrossCharging == null) {
                break missingId;
            }

            id = R.id.image_view_notice_icon;
            ImageView imageViewNoticeIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewNoticeIcon == null) {
                break missingId;
            }

            id = R.id.layout_charging;
            LinearLayout layoutCharging = ViewBindings.findChildViewById(rootView, id);
            if (layoutCharging == null) {
                break missingId;
            }

            id = R.id.layout_custom;
            LinearLayout layoutCustom = ViewBindings.findChildViewById(rootView, id);
            if (layoutCustom == null) {
                break missingId;
            }

            // Taken from the root itself, between two lookups. A top view that is not a
            // FrameLayout throws ClassCastException here, before text_view_tips is searched.
            FrameLayout root = (FrameLayout) rootView;

            id = R.id.text_view_tips;
            TextView textViewTips = ViewBindings.findChildViewById(rootView, id);
            if (textViewTips == null) {
                break missingId;
            }

            // Built only when all eight children were found. The same cast root fills both
            // rootView and root.
            return new ActivityPhoneCleanGuideBinding((FrameLayout) rootView, btnPositive,
                    btnPositiveCharging, imageViewCross, imageViewCrossCharging, imageViewNoticeIcon,
                    layoutCharging, layoutCustom, root, textViewTips);
        }
        // For example, if every view before layout_custom is found but layout_custom is not, id is
        // R.id.layout_custom. Its full resource name then becomes the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
