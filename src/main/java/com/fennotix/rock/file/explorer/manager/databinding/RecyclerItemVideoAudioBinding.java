/*
 * Gives typed access to the views of one list row: a selection radio button, date, icon, name and
 * size texts, and an inner layout found under the id root. inflate builds the row from its layout
 * and hands it to bind, which also wraps an existing row view. bind resolves all six views by id
 * in a fixed order and throws on the first one absent, naming its id.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class RecyclerItemVideoAudioBinding implements ViewBinding {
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

  /**
   * Unlike getRoot(), this comes from an id lookup, so it is the view in the hierarchy carrying
   * R.id.root rather than the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout root;

  private RecyclerItemVideoAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btnFileSelect, @NonNull TextView fileDate,
      @NonNull AppCompatImageView fileIcon, @NonNull TextView fileName, @NonNull TextView fileSize,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.btnFileSelect = btnFileSelect;
    this.fileDate = fileDate;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemVideoAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemVideoAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the row and not parent. The row is added by hand
    // afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_video_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemVideoAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btn_file_select;
      RadioButton btnFileSelect = ViewBindings.findChildViewById(rootView, id);
      // A null here skips the remaining lookups while id stays at R.id.btn_file_select, which the
      // code after the block reports by name.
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

      // Looked up last, so a layout without a view carrying this id fails only after the other
      // five were found, and the message then names root.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The cast on rootView throws ClassCastException if it is not a ConstraintLayout.
      return new RecyclerItemVideoAudioBinding((ConstraintLayout) rootView, btnFileSelect, fileDate,
          fileIcon, fileName, fileSize, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
