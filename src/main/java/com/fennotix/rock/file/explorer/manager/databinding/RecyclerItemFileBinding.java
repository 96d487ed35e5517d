/*
 * Gives typed access to the views of one file list row: a selection radio button, date, icon, name
 * and size texts, and an icon container. inflate builds the row from its layout and hands it to
 * bind, which can also wrap a row view that already exists. bind finds the six child views by id
 * in a fixed order and fails on the first one absent, naming that id. The row's own view is
 * exposed twice, through getRoot and the root field.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class RecyclerItemFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnFileSelect;

  @NonNull
  public final TextView fileDate;

  @NonNull
  public final AppCompatImageView fileIcon;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final LinearLayout iconRoot;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Private, so instances only come from bind, with every field already resolved and non-null.
   */
  private RecyclerItemFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btnFileSelect, @NonNull TextView fileDate,
      @NonNull AppCompatImageView fileIcon, @NonNull TextView fileName, @NonNull TextView fileSize,
      @NonNull LinearLayout iconRoot, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.btnFileSelect = btnFileSelect;
    this.fileDate = fileDate;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.iconRoot = iconRoot;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached because LayoutInflater would return parent rather than the row when
    // attaching. The view is then added by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btn_file_select;
      RadioButton btnFileSelect = ViewBindings.findChildViewById(rootView, id);
      // A null here skips every later lookup while id still holds R.id.btn_file_select, which the
      // code after the block turns into a resource name for the message.
      if (btnFileSelect == null) {
        break missingId;
      }

      id = R.id.file_date;
      TextView fileDate = ViewBindings.findChildViewById(rootView, id);
      if (fileDate == null) {
        break missingId;
      }

      id = R.id.file_icon;
      AppCompatImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.icon_root;
      LinearLayout iconRoot = ViewBindings.findChildViewById(rootView, id);
      if (iconRoot == null) {
        break missingId;
      }

      // root is rootView itself, so the root field and getRoot() return the same object. The cast
      // runs only after all six lookups succeed and throws ClassCastException if rootView is not a
      // ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new RecyclerItemFileBinding((ConstraintLayout) rootView, btnFileSelect, fileDate,
          fileIcon, fileName, fileSize, iconRoot, root);
    }
    // Reached only by break. getResourceName yields the package:id/name form, so a missing icon
    // reports id/file_icon after the prefix text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
