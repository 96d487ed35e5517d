/*
 * Holds typed references to the views of the fragment_db_viewer layout so callers avoid repeated
 * id lookups. inflate builds the view tree and hands it to bind, which finds each required child
 * by id and throws a NullPointerException naming the first one that is absent. Otherwise bind
 * returns an instance whose getRoot is the RelativeLayout at the top of the tree.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class FragmentDbViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loadingText;

  /**
   * This is the same object as the root view, because bind casts the root rather than searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout tableLayout;

  @NonNull
  public final WebView webView1;

  private FragmentDbViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView loadingText, @NonNull RelativeLayout tableLayout,
      @NonNull WebView webView1) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.tableLayout = tableLayout;
    this.webView1 = webView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDbViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDbViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only supplies layout parameters; adding happens
    // below, so passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_db_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDbViewerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // There is no lookup here, so id keeps the loadingText value, and a root that is not a
      // RelativeLayout throws ClassCastException instead.
      RelativeLayout tableLayout = (RelativeLayout) rootView;

      id = R.id.webView1;
      WebView webView1 = ViewBindings.findChildViewById(rootView, id);
      if (webView1 == null) {
        break missingId;
      }

      return new FragmentDbViewerBinding((RelativeLayout) rootView, loadingText, tableLayout,
          webView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
