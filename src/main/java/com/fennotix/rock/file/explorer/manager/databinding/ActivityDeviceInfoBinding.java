/*
 * Binds the device-info screen, whose root holds a Toolbar and two included sub-layouts. bind
 * finds each include by id and passes it straight to LayoutDeviceInfoBottomBinding.bind or
 * LayoutDeviceInfoTopBinding.bind. This binding therefore exposes nested bindings, not raw views,
 * for those two areas. Both inflate overloads reach the same bind call.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class ActivityDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LayoutDeviceInfoBottomBinding layoutBottom;

  @NonNull
  public final LayoutDeviceInfoTopBinding layoutTop;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDeviceInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutDeviceInfoBottomBinding layoutBottom,
      @NonNull LayoutDeviceInfoTopBinding layoutTop, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater size the root from the
    // parent's layout params; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each id is checked in turn, and the first that is absent jumps to the throw below with id
    // left pointing at it.
    missingId: {
      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The nested bind runs before layout_top and toolbar are checked. A view missing inside the
      // bottom include therefore raises that nested binding's exception, naming its own inner id,
      // even if the later ids are also absent.
      LayoutDeviceInfoBottomBinding binding_layoutBottom = LayoutDeviceInfoBottomBinding.bind(layoutBottom);

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // As with the bottom include, any failure inside this nested bind propagates before the
      // toolbar is looked up.
      LayoutDeviceInfoTopBinding binding_layoutTop = LayoutDeviceInfoTopBinding.bind(layoutTop);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout's root is a LinearLayoutCompat; any other root type
      // fails here with ClassCastException.
      return new ActivityDeviceInfoBinding((LinearLayoutCompat) rootView, binding_layoutBottom,
          binding_layoutTop, toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
