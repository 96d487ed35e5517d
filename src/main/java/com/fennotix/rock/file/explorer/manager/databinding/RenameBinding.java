/*
 * Gives typed access to a vertical form with two text inputs, each wrapped in a Material
 * TextInputLayout. The inflate overloads end in bind, which finds all four children by id and
 * builds the instance around the LinearLayout root returned by getRoot. Because the fields are
 * public and final, callers reach the inputs and their wrappers directly, without further lookups.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fennotix.rock.file.explorer.manager.R;

public final class RenameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final AppCompatEditText editText4;

    @NonNull
    public final TextInputLayout t1;

    @NonNull
    public final TextInputLayout t2;

    /**
     * Private so that an instance exists only after bind has found every child.
     */
    private RenameBinding(@NonNull final LinearLayout rootView,
            @NonNull final AppCompatEditText editText, @NonNull final AppCompatEditText editText4,
            @NonNull final TextInputLayout t1, @NonNull final TextInputLayout t2) {
        this.rootView = rootView;
        this.editText = editText;
        this.editText4 = editText4;
        this.t1 = t1;
        this.t2 = t2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RenameBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RenameBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent is passed only for layout params. The view is added by addView below when
        // attachToParent is true, and that path needs a non-null parent.
        final View root = inflater.inflate(R.layout.rename, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RenameBinding bind(@NonNull final View rootView) {
        // id keeps the view being looked up, so a missing one can be named in the error.
        int id;
        // The two edit texts are looked up before their wrappers t1 and t2. For example, with
        // editText present but editText4 absent, id is R.id.editText4 at the break, and the
        // exception names that resource.
        missingId: {
            id = R.id.editText;
            final AppCompatEditText editText = ViewBindings.findChildViewById(rootView,id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.editText4;
            final AppCompatEditText editText4 = ViewBindings.findChildViewById(rootView,id);
            if (editText4 == null) {
                break missingId;
            }

            id = R.id.t1;
            final TextInputLayout t1 = ViewBindings.findChildViewById(rootView,id);
            if (t1 == null) {
                break missingId;
            }

            id = R.id.t2;
            final TextInputLayout t2 = ViewBindings.findChildViewById(rootView,id);
            if (t2 == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new RenameBinding((LinearLayout) rootView, editText, editText4, t1, t2);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
