/*
 * Binds the dialog_usage_stats_permission layout to typed fields: two text buttons, an app icon, a
 * prompt text and a title, all under a ConstraintLayout root. inflate builds the tree and hands it
 * to bind. bind looks up the five children in a fixed order and throws a NullPointerException
 * naming the first one that is absent. Because the fields are final and set once, a caller can
 * hold the binding and wire click listeners onto btnContinue and btnNotNow without further
 * lookups.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class DialogUsageStatsPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnNotNow;

  @NonNull
  public final ImageView imageViewAppIcon;

  @NonNull
  public final TextView textViewPromptContent;

  @NonNull
  public final TextView textViewTitle;

  private DialogUsageStatsPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinue, @NonNull TextView btnNotNow,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUsageStatsPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUsageStatsPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, whatever attachToParent says; attachment is a separate
    // addView, so a null parent is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_usage_stats_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUsageStatsPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before every lookup is what lets the single throw after the block report the
      // correct view for any of the five checks.
      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The two buttons are declared as TextView, so a layout that uses any TextView subclass for
      // them still binds.
      id = R.id.btn_not_now;
      TextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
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

      // This line is reached only when all five lookups returned non-null. The unchecked cast then
      // requires the layout root to be a ConstraintLayout.
      return new DialogUsageStatsPermissionBinding((ConstraintLayout) rootView, btnContinue,
          btnNotNow, imageViewAppIcon, textViewPromptContent, textViewTitle);
    }
    // Example: if only image_view_app_icon is absent, the first two lookups pass, the third
    // breaks, and the message ends with that icon's resource name. The prompt and title are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
