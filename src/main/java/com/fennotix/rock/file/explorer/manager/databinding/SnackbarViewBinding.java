/*
 * Binds the snackbar_view layout, a ConstraintLayout root holding a card, a text view and two
 * buttons, and exposes them as typed final fields. inflate builds the layout detached, optionally
 * adds it to the given parent, and always ends in bind. bind looks up the action button, cancel
 * button, card and text view in that order, so when several are absent the error names the first
 * in that sequence. On success the private constructor stores them along with the root.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class SnackbarViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button snackBarActionButton;

    @NonNull
    public final Button snackBarCancelButton;

    @NonNull
    public final CardView snackBarCardView;

    /**
     * Is the root view itself; bind assigns it from a cast, with no id lookup.
     */
    @NonNull
    public final ConstraintLayout snackBarConstraintLayout;

    @NonNull
    public final TextView snackBarTextTV;

    private SnackbarViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button snackBarActionButton, @NonNull Button snackBarCancelButton,
            @NonNull CardView snackBarCardView,
            @NonNull ConstraintLayout snackBarConstraintLayout, @NonNull TextView snackBarTextTV) {
        this.rootView = rootView;
        this.snackBarActionButton = snackBarActionButton;
        this.snackBarCancelButton = snackBarCancelButton;
        this.snackBarCardView = snackBarCardView;
        this.snackBarConstraintLayout = snackBarConstraintLayout;
        this.snackBarTextTV = snackBarTextTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SnackbarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SnackbarViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root rather than parent;
        // parent is used only for layout parameters.
        View root = inflater.inflate(R.layout.snackbar_view, parent, false);
        // Requires a non-null parent when true, since addView is called directly on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SnackbarViewBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.snackBarActionButton;
            Button snackBarActionButton = ViewBindings.findChildViewById(rootView, id);
            if (snackBarActionButton == null) {
                break missingId;
            }

            id = R.id.snackBarCancelButton;
            Button snackBarCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (snackBarCancelButton == null) {
                break missingId;
            }

            id = R.id.snackBarCardView;
            CardView snackBarCardView = ViewBindings.findChildViewById(rootView, id);
            if (snackBarCardView == null) {
                break missingId;
            }

            // Taken from the root between lookups. Its position does not change the result,
            // because it cannot fail on an absent id, only with ClassCastException if the root is
            // another type.
            ConstraintLayout snackBarConstraintLayout = (ConstraintLayout) rootView;

            id = R.id.snackBarTextTV;
            TextView snackBarTextTV = ViewBindings.findChildViewById(rootView, id);
            if (snackBarTextTV == null) {
                break missingId;
            }

            return new SnackbarViewBinding((ConstraintLayout) rootView, snackBarActionButton,
                    snackBarCancelButton, snackBarCardView, snackBarConstraintLayout, snackBarTextTV);
        }
        // id still holds the constant of the lookup that broke out, for example
        // R.id.snackBarCardView if the card is absent. getResourceName turns it into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
