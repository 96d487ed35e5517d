/*
 * Wraps a layout whose root, a FrameLayout, is itself the only view, so callers get it both from
 * getRoot and from the public root field. The inflate overloads end in bind, which does no child
 * lookups.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennotix.rock.file.explorer.manager.R;

import java.util.Objects;

public final class RecyclerViewItemAdEmptyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout root;

    private RecyclerViewItemAdEmptyBinding(@NonNull final FrameLayout rootView,
            @NonNull final FrameLayout root) {
        this.rootView = rootView;
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerViewItemAdEmptyBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerViewItemAdEmptyBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent only shapes the layout params. addView attaches the view when asked, and that
        // case needs a non-null parent.
        final View root = inflater.inflate(R.layout.recycler_view_item_ad_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerViewItemAdEmptyBinding bind(@NonNull final View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // No id lookup is needed because the required view is the root, so rootView and root are
        // the same object. A root of any other type fails this cast with ClassCastException.
        final FrameLayout frameLayout = (FrameLayout) rootView;

        return new RecyclerViewItemAdEmptyBinding((FrameLayout) rootView, frameLayout);
    }
}
