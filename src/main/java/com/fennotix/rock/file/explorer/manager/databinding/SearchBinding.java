/*
 * Wraps the views of the search layout so callers reach them through typed fields instead of
 * repeated id lookups. inflate builds the layout and passes the new root to bind. bind finds each
 * required child by id, casts the root to LinearLayout and hands everything to the private
 * constructor. Every field is final and is set only through bind, so a binding is created once and
 * then only read. If a required child view is absent, bind stops with a NullPointerException that
 * names the resource.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class SearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScrollView editscroll;

    @NonNull
    public final EditText fname;

    @NonNull
    public final LinearLayout lin;

    /**
     * Holds the root view itself, not a child: bind sets it from the same cast as rootView.
     */
    @NonNull
    public final LinearLayout texteditor;

    private SearchBinding(@NonNull LinearLayout rootView, @NonNull ScrollView editscroll,
            @NonNull EditText fname, @NonNull LinearLayout lin,
            @NonNull LinearLayout texteditor) {
        this.rootView = rootView;
        this.editscroll = editscroll;
        this.fname = fname;
        this.lin = lin;
        this.texteditor = texteditor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater take layout parameters from it. The false flag keeps
        // the root detached, so the returned view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.search, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.editscroll;
            ScrollView editscroll = ViewBindings.findChildViewById(rootView, id);
            if (editscroll == null) {
                break missingId;
            }

            id = R.id.fname;
            EditText fname = ViewBindings.findChildViewById(rootView, id);
            if (fname == null) {
                break missingId;
            }

            id = R.id.lin;
            LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
            if (lin == null) {
                break missingId;
            }

            LinearLayout texteditor = (LinearLayout) rootView;

            return new SearchBinding((LinearLayout) rootView, editscroll, fname, lin, texteditor);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
