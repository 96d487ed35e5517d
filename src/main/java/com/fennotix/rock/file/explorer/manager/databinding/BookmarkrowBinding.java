/*
 * Binds the views of R.layout.bookmarkrow, a RelativeLayout root with four required children, so
 * callers use fields instead of lookups. inflate inflates the row unattached, adds it to a parent
 * on request and hands the root to bind. bind finds each child by id in order. It constructs the
 * binding only when all four are present, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class BookmarkrowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout child whose id shares its name with the layout file; it is not the
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout bookmarkrow;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView filePath;

  @NonNull
  public final TextView filename;

  private BookmarkrowBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bookmarkrow,
      @NonNull ImageButton deleteButton, @NonNull TextView filePath, @NonNull TextView filename) {
    this.rootView = rootView;
    this.bookmarkrow = bookmarkrow;
    this.deleteButton = deleteButton;
    this.filePath = filePath;
    this.filename = filename;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflate so the row root comes back; attaching is the addView
    // below, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.bookmarkrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkrowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // Checks run bookmarkrow, delete_button, file_path, filename; the first absent one ends the
    // block and is reported.
    missingId: {
      id = R.id.bookmarkrow;
      LinearLayout bookmarkrow = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkrow == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.file_path;
      TextView filePath = ViewBindings.findChildViewById(rootView, id);
      if (filePath == null) {
        break missingId;
      }

      id = R.id.filename;
      TextView filename = ViewBindings.findChildViewById(rootView, id);
      if (filename == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new BookmarkrowBinding((RelativeLayout) rootView, bookmarkrow, deleteButton, filePath,
          filename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates to the caller of inflate or bind, so a row missing any of these
    // views never yields a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
