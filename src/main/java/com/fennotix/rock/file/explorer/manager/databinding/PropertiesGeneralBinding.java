/*
 * Binds the views of the properties_general layout: inflate builds the view tree from the layout
 * resource and passes its root to bind, which finds seven TextViews by id under that root and
 * stores them next to the root LinearLayout. Both inflate overloads end in bind, and the
 * constructor is private, so every instance has passed all seven lookups. Callers reach the views
 * through the public fields and must add getRoot() to their own hierarchy unless inflate attached
 * it already.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class PropertiesGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each TextView field holds the view that bind found under the root with the matching id, and
   * none is null once construction ends.
   */
  @NonNull
  public final TextView textViewGeneralAlbumTitle;

  @NonNull
  public final TextView textViewGeneralArtistTitle;

  @NonNull
  public final TextView textViewGeneralCommentTitle;

  @NonNull
  public final TextView textViewGeneralContainerTitle;

  @NonNull
  public final TextView textViewGeneralDurationTitle;

  @NonNull
  public final TextView textViewGeneralTitleTitle;

  @NonNull
  public final TextView textViewGeneralYearTitle;

  private PropertiesGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewGeneralAlbumTitle, @NonNull TextView textViewGeneralArtistTitle,
      @NonNull TextView textViewGeneralCommentTitle, @NonNull TextView textViewGeneralContainerTitle,
      @NonNull TextView textViewGeneralDurationTitle, @NonNull TextView textViewGeneralTitleTitle,
      @NonNull TextView textViewGeneralYearTitle) {
    this.rootView = rootView;
    this.textViewGeneralAlbumTitle = textViewGeneralAlbumTitle;
    this.textViewGeneralArtistTitle = textViewGeneralArtistTitle;
    this.textViewGeneralCommentTitle = textViewGeneralCommentTitle;
    this.textViewGeneralContainerTitle = textViewGeneralContainerTitle;
    this.textViewGeneralDurationTitle = textViewGeneralDurationTitle;
    this.textViewGeneralTitleTitle = textViewGeneralTitleTitle;
    this.textViewGeneralYearTitle = textViewGeneralYearTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertiesGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no parent-made layout
    // params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertiesGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false so it can still build layout params
    // for that parent type, while attaching is left to the explicit addView below; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.properties_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertiesGeneralBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out and reports its resource name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss: if both the album and the year
      // title views are absent, id still holds the album id at the break, so only
      // text_view_general_album_title is reported.
      id = R.id.text_view_general_album_title;
      TextView textViewGeneralAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewGeneralAlbumTitle == null) {
        break missingId;
      }

      id = R.id.text_view_general_artist_title;
      TextView textViewGeneralArtistTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewGeneralArtistTitle == null) {
        break missingId;
      }

      id = R.id.text_view_general_comment_title;
      TextView textViewGeneralCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewGeneralCommentTitle == null) {
        break missingId;
      }

      id = R.id.text_view_general_container_title;
      TextView textViewGeneralContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewGeneralContainerTitle == null) {
        break missingId;
      }

      id = R.id.text_view_general_duration_title;
      TextView textViewGeneralDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewGeneralDurationTitle == null) {
        break missingId;
      }

      id = R.id.text_view_general_title_title;
      TextView textViewGeneralTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewGeneralTitleTitle == null) {
        break missingId;
      }

      id = R.id.text_view_general_year_title;
      TextView textViewGeneralYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewGeneralYearTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast to LinearLayout runs last, so a
      // root of another type fails with a ClassCastException only after the child checks pass.
      return new PropertiesGeneralBinding((LinearLayout) rootView, textViewGeneralAlbumTitle,
          textViewGeneralArtistTitle, textViewGeneralCommentTitle, textViewGeneralContainerTitle,
          textViewGeneralDurationTitle, textViewGeneralTitleTitle, textViewGeneralYearTitle);
    }
    // Turns the numeric id into its full name, such as
    // "com.fennotix.rock.file.explorer.manager:id/text_view_general_year_title", so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
