/*
 * Holds typed references to the five child views of the layout_dialog_usage_stats_permission
 * layout, whose root is a LinearLayout. Both inflate overloads pass the inflated root to bind. The
 * constructor can only be called by bind, which looks up every view by ID and throws on the first
 * one it cannot find, so every field of a built instance is non-null.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class LayoutDialogUsageStatsPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView btnNotNow;

  @NonNull
  public final ImageView imageViewAppIcon;

  @NonNull
  public final TextView textViewPromptContent;

  @NonNull
  public final TextView textViewTitle;

  private LayoutDialogUsageStatsPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnContinue, @NonNull ImageView btnNotNow,
      @NonNull ImageView imageViewAppIcon, @NonNull TextView textViewPromptContent,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnNotNow = btnNotNow;
    this.imageViewAppIcon = imageViewAppIcon;
    this.textViewPromptContent = textViewPromptContent;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogUsageStatsPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogUsageStatsPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters without
    // adding the view. Attaching is then done by hand, so attachToParent true with a null parent
    // fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_dialog_usage_stats_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogUsageStatsPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id and leaves the labelled block when the result is null,
    // so the code after the block reports the first missing view. For example, if btn_continue is
    // found but btn_not_now is not, the message names btn_not_now and the last three views are
    // never searched.
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_not_now;
      ImageView btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.image_view_app_icon;
      ImageView imageViewAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAppIcon == null) {
        break missingId;
      }

      id = R.id.text_view_prompt_content;
      TextView textViewPromptContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromptContent == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, even when all five
      // children were found.
      return new LayoutDialogUsageStatsPermissionBinding((LinearLayout) rootView, btnContinue,
          btnNotNow, imageViewAppIcon, textViewPromptContent, textViewTitle);
    }
    // getResourceName gives the full resource name of the ID, so the message names the missing
    // entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
