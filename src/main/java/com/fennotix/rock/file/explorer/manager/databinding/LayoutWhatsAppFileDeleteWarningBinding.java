/*
 * Binds a layout whose root is itself a single TextView, exposed both through getRoot and as the
 * field warning. There are no child lookups.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennotix.rock.file.explorer.manager.R;

public final class LayoutWhatsAppFileDeleteWarningBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView warning;

  private LayoutWhatsAppFileDeleteWarningBinding(@NonNull TextView rootView,
      @NonNull TextView warning) {
    this.rootView = rootView;
    this.warning = warning;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWhatsAppFileDeleteWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWhatsAppFileDeleteWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because it is inflated without attaching, the returned view is the TextView itself.
    // Attaching to the parent then happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_whats_app_file_delete_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWhatsAppFileDeleteWarningBinding bind(@NonNull View rootView) {
    // Casting null to TextView would succeed and yield null fields, so this check is what rejects
    // a null view. A root of another type throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView warning = (TextView) rootView;

    return new LayoutWhatsAppFileDeleteWarningBinding((TextView) rootView, warning);
  }
}
