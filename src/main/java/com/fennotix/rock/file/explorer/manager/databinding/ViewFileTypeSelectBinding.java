/*
 * Binds the view_file_type_select layout, a LinearLayoutCompat root with six RadioButtons exposed
 * as select1 to select6. inflate builds the layout detached, optionally adds it to a parent, and
 * finishes with bind. bind fetches the six buttons in numeric order and builds the binding only
 * when every lookup returns a view. The first null stops it with a NullPointerException naming
 * that resource.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class ViewFileTypeSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * The same R.id.select1 to select4 constants appear in ViewFileSortSelectBinding. Each bind
     * searches only the root it is given, so the two layouts do not interfere.
     */
    @NonNull
    public final RadioButton select1;

    @NonNull
    public final RadioButton select2;

    @NonNull
    public final RadioButton select3;

    @NonNull
    public final RadioButton select4;

    @NonNull
    public final RadioButton select5;

    @NonNull
    public final RadioButton select6;

    private ViewFileTypeSelectBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull RadioButton select1, @NonNull RadioButton select2,
            @NonNull RadioButton select3, @NonNull RadioButton select4,
            @NonNull RadioButton select5, @NonNull RadioButton select6) {
        this.rootView = rootView;
        this.select1 = select1;
        this.select2 = select2;
        this.select3 = select3;
        this.select4 = select4;
        this.select5 = select5;
        this.select6 = select6;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFileTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFileTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root itself, which bind needs; parent, when not null,
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.view_file_type_select, parent, false);
        // Needs a non-null parent when true, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFileTypeSelectBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Any break out of this labelled block skips the constructor and lands on the error path
        // with id set to the failing constant. For example, id is R.id.select5 when only the fifth
        // button is absent.
        missingId: {
            id = R.id.select1;
            RadioButton select1 = ViewBindings.findChildViewById(rootView, id);
            if (select1 == null) {
                break missingId;
            }

            id = R.id.select2;
            RadioButton select2 = ViewBindings.findChildViewById(rootView, id);
            if (select2 == null) {
                break missingId;
            }

            id = R.id.select3;
            RadioButton select3 = ViewBindings.findChildViewById(rootView, id);
            if (select3 == null) {
                break missingId;
            }

            id = R.id.select4;
            RadioButton select4 = ViewBindings.findChildViewById(rootView, id);
            if (select4 == null) {
                break missingId;
            }

            id = R.id.select5;
            RadioButton select5 = ViewBindings.findChildViewById(rootView, id);
            if (select5 == null) {
                break missingId;
            }

            id = R.id.select6;
            RadioButton select6 = ViewBindings.findChildViewById(rootView, id);
            if (select6 == null) {
                break missingId;
            }

            return new ViewFileTypeSelectBinding((LinearLayoutCompat) rootView, select1, select2,
                    select3, select4, select5, select6);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
