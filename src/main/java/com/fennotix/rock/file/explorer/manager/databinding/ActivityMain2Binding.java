/*
 * Binds the activity_main2 layout, which has three buttons and a ScaleProgressView under a
 * ConstraintLayout root; bind resolves each one once and exposes it as a final field. Both inflate
 * variants delegate to bind, which throws when any of the four children is absent.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;
import com.fennotix.rock.file.explorer.manager.ui.ScaleProgressView;

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button01;

  @NonNull
  public final Button button02;

  @NonNull
  public final Button button03;

  @NonNull
  public final ScaleProgressView scaleProgressView;

  private ActivityMain2Binding(@NonNull ConstraintLayout rootView, @NonNull Button button01,
      @NonNull Button button02, @NonNull Button button03,
      @NonNull ScaleProgressView scaleProgressView) {
    this.rootView = rootView;
    this.button01 = button01;
    this.button02 = button02;
    this.button03 = button03;
    this.scaleProgressView = scaleProgressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done separately, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run button01, button02, button03, scaleProgressView; if button02 and
    // scaleProgressView are both absent, the message names button02 because the block exits at the
    // first failure.
    missingId: {
      id = R.id.button01;
      Button button01 = ViewBindings.findChildViewById(rootView, id);
      if (button01 == null) {
        break missingId;
      }

      id = R.id.button02;
      Button button02 = ViewBindings.findChildViewById(rootView, id);
      if (button02 == null) {
        break missingId;
      }

      id = R.id.button03;
      Button button03 = ViewBindings.findChildViewById(rootView, id);
      if (button03 == null) {
        break missingId;
      }

      id = R.id.scaleProgressView;
      // The generic lookup is typed by this assignment, so a view with this id that is not a
      // ScaleProgressView fails here with ClassCastException.
      ScaleProgressView scaleProgressView = ViewBindings.findChildViewById(rootView, id);
      if (scaleProgressView == null) {
        break missingId;
      }

      return new ActivityMain2Binding((ConstraintLayout) rootView, button01, button02, button03,
          scaleProgressView);
    }
    // Reached only by a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
