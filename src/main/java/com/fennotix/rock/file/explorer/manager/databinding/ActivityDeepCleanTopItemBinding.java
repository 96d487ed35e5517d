/*
 * Wraps the deep-clean header layout so callers reach its progress bar and two text views through
 * typed fields rather than repeated lookups. Both inflate overloads end in bind, which resolves
 * every required id and only then calls the private constructor. The fields are final and set
 * once, so a binding stays tied to the one view tree it was built from.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;
import com.fennotix.rock.file.explorer.manager.ui.HorizontalWidgetProgressBar;

public final class ActivityDeepCleanTopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HorizontalWidgetProgressBar usedPercentBar;

  @NonNull
  public final TextView usedPercentText;

  @NonNull
  public final TextView usedTotalText;

  private ActivityDeepCleanTopItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull HorizontalWidgetProgressBar usedPercentBar, @NonNull TextView usedPercentText,
      @NonNull TextView usedTotalText) {
    this.rootView = rootView;
    this.usedPercentBar = usedPercentBar;
    this.usedPercentText = usedPercentText;
    this.usedTotalText = usedTotalText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeepCleanTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and it cannot be attached on
    // this path because false is passed on.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeepCleanTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // deferred to the next step, and attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_deep_clean_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeepCleanTopItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first null leaves this block with id still holding
    // that view's id, so only the first missing view is reported.
    missingId: {
      id = R.id.used_percent_bar;
      HorizontalWidgetProgressBar usedPercentBar = ViewBindings.findChildViewById(rootView, id);
      if (usedPercentBar == null) {
        break missingId;
      }

      id = R.id.used_percent_text;
      TextView usedPercentText = ViewBindings.findChildViewById(rootView, id);
      if (usedPercentText == null) {
        break missingId;
      }

      id = R.id.used_total_text;
      TextView usedTotalText = ViewBindings.findChildViewById(rootView, id);
      if (usedTotalText == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayoutCompat fails
      // here with ClassCastException instead of the missing-view error.
      return new ActivityDeepCleanTopItemBinding((LinearLayoutCompat) rootView, usedPercentBar,
          usedPercentText, usedTotalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
