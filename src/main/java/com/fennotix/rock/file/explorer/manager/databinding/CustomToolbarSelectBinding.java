/*
 * Gives typed access to the custom_toolbar_select layout, whose ConstraintLayout root holds an
 * AppBarLayout, a Toolbar and the line and selectAll text views. inflate builds the view tree and
 * passes it to bind, which looks up each required child and constructs the binding only when all
 * are present. The root is exposed twice, through getRoot and through the toolbarRoot field, so
 * both return the same object.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fennotix.rock.file.explorer.manager.R;

public final class CustomToolbarSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarRoot;

  private CustomToolbarSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView line, @NonNull TextView selectAll,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout toolbarRoot) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.line = line;
    this.selectAll = selectAll;
    this.toolbar = toolbar;
    this.toolbarRoot = toolbarRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not
    // parent; with attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.custom_toolbar_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // app_bar, line, select_all and toolbar are resolved in that order. The first null breaks out
    // with id still holding its resource id, and the code after the block turns that id into a
    // name for the exception message.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // toolbarRoot is the root cast again rather than a searched child, so a root that is not a
      // ConstraintLayout fails here with ClassCastException before the constructor runs.
      ConstraintLayout toolbarRoot = (ConstraintLayout) rootView;

      return new CustomToolbarSelectBinding((ConstraintLayout) rootView, appBar, line, selectAll,
          toolbar, toolbarRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
