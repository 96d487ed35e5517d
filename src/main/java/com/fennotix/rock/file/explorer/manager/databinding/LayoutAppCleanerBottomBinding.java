/*
 * Binds the layout_app_cleaner_bottom layout to twenty-six public view fields: four groups of six,
 * prefixed audios, files, images and videos, plus the moreTitle and moreTotal text views. Each
 * group has the same parts: an icon container, number, size and title text, a scan-status image
 * and a ConstraintLayout of its own, so calling code can treat the groups alike. Both inflate
 * overloads create the tree and hand it to bind. bind resolves every child by id before building
 * the object, so an instance never exists with any of these views null.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class LayoutAppCleanerBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of the audios group. The files, images and videos groups below repeat the same six field
   * types in the same order: LinearLayout, number TextView, ConstraintLayout, AppCompatImageView,
   * then size and title TextViews.
   */
  @NonNull
  public final LinearLayout audiosIconRoot;

  @NonNull
  public final TextView audiosNumber;

  /**
   * A ConstraintLayout found below the root, so it is a different object from rootView, which bind
   * takes from the root itself.
   */
  @NonNull
  public final ConstraintLayout audiosRoot;

  @NonNull
  public final AppCompatImageView audiosScanStatus;

  @NonNull
  public final TextView audiosSize;

  @NonNull
  public final TextView audiosTitle;

  @NonNull
  public final LinearLayout filesIconRoot;

  @NonNull
  public final TextView filesNumber;

  @NonNull
  public final ConstraintLayout filesRoot;

  @NonNull
  public final AppCompatImageView filesScanStatus;

  @NonNull
  public final TextView filesSize;

  @NonNull
  public final TextView filesTitle;

  @NonNull
  public final LinearLayout imagesIconRoot;

  @NonNull
  public final TextView imagesNumber;

  @NonNull
  public final ConstraintLayout imagesRoot;

  @NonNull
  public final AppCompatImageView imagesScanStatus;

  @NonNull
  public final TextView imagesSize;

  @NonNull
  public final TextView imagesTitle;

  /**
   * These two stand apart from the four groups and have no icon, scan-status image or container
   * field of their own.
   */
  @NonNull
  public final TextView moreTitle;

  @NonNull
  public final TextView moreTotal;

  /**
   * videosTitle, the last field of this group, is also the last field assigned in the constructor
   * and the last view bind looks up.
   */
  @NonNull
  public final LinearLayout videosIconRoot;

  @NonNull
  public final TextView videosNumber;

  @NonNull
  public final ConstraintLayout videosRoot;

  @NonNull
  public final AppCompatImageView videosScanStatus;

  @NonNull
  public final TextView videosSize;

  @NonNull
  public final TextView videosTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has already passed
   * its null check there.
   */
  private LayoutAppCleanerBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout audiosIconRoot, @NonNull TextView audiosNumber,
      @NonNull ConstraintLayout audiosRoot, @NonNull AppCompatImageView audiosScanStatus,
      @NonNull TextView audiosSize, @NonNull TextView audiosTitle,
      @NonNull LinearLayout filesIconRoot, @NonNull TextView filesNumber,
      @NonNull ConstraintLayout filesRoot, @NonNull AppCompatImageView filesScanStatus,
      @NonNull TextView filesSize, @NonNull TextView filesTitle,
      @NonNull LinearLayout imagesIconRoot, @NonNull TextView imagesNumber,
      @NonNull ConstraintLayout imagesRoot, @NonNull AppCompatImageView imagesScanStatus,
      @NonNull TextView imagesSize, @NonNull TextView imagesTitle, @NonNull TextView moreTitle,
      @NonNull TextView moreTotal, @NonNull LinearLayout videosIconRoot,
      @NonNull TextView videosNumber, @NonNull ConstraintLayout videosRoot,
      @NonNull AppCompatImageView videosScanStatus, @NonNull TextView videosSize,
      @NonNull TextView videosTitle) {
    this.rootView = rootView;
    this.audiosIconRoot = audiosIconRoot;
    this.audiosNumber = audiosNumber;
    this.audiosRoot = audiosRoot;
    this.audiosScanStatus = audiosScanStatus;
    this.audiosSize = audiosSize;
    this.audiosTitle = audiosTitle;
    this.filesIconRoot = filesIconRoot;
    this.filesNumber = filesNumber;
    this.filesRoot = filesRoot;
    this.filesScanStatus = filesScanStatus;
    this.filesSize = filesSize;
    this.filesTitle = filesTitle;
    this.imagesIconRoot = imagesIconRoot;
    this.imagesNumber = imagesNumber;
    this.imagesRoot = imagesRoot;
    this.imagesScanStatus = imagesScanStatus;
    this.imagesSize = imagesSize;
    this.imagesTitle = imagesTitle;
    this.moreTitle = moreTitle;
    this.moreTotal = moreTotal;
    this.videosIconRoot = videosIconRoot;
    this.videosNumber = videosNumber;
    this.videosRoot = videosRoot;
    this.videosScanStatus = videosScanStatus;
    this.videosSize = videosSize;
    this.videosTitle = videosTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the View given to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static LayoutAppCleanerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppCleanerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: the parent only supplies layout
    // parameters, and the manual addView below does the attaching, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_app_cleaner_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppCleanerBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups follow alphabetical id order, one group after another. Any null breaks out at once,
    // which leaves id at the failing lookup and skips the rest.
    missingId: {
      id = R.id.audios_icon_root;
      LinearLayout audiosIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (audiosIconRoot == null) {
        break missingId;
      }

      id = R.id.audios_number;
      TextView audiosNumber = ViewBindings.findChildViewById(rootView, id);
      if (audiosNumber == null) {
        break missingId;
      }

      // audios_root is searched among the root's descendants, so it has to be a view inside the
      // layout, not the layout's own root.
      id = R.id.audios_root;
      ConstraintLayout audiosRoot = ViewBindings.findChildViewById(rootView, id);
      if (audiosRoot == null) {
        break missingId;
      }

      id = R.id.audios_scan_status;
      AppCompatImageView audiosScanStatus = ViewBindings.findChildViewById(rootView, id);
      if (audiosScanStatus == null) {
        break missingId;
      }

      id = R.id.audios_size;
      TextView audiosSize = ViewBindings.findChildViewById(rootView, id);
      if (audiosSize == null) {
        break missingId;
      }

      id = R.id.audios_title;
      TextView audiosTitle = ViewBindings.findChildViewById(rootView, id);
      if (audiosTitle == null) {
        break missingId;
      }

      // Files group: the same six lookups as the audios group, in the same order.
      id = R.id.files_icon_root;
      LinearLayout filesIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (filesIconRoot == null) {
        break missingId;
      }

      id = R.id.files_number;
      TextView filesNumber = ViewBindings.findChildViewById(rootView, id);
      if (filesNumber == null) {
        break missingId;
      }

      id = R.id.files_root;
      ConstraintLayout filesRoot = ViewBindings.findChildViewById(rootView, id);
      if (filesRoot == null) {
        break missingId;
      }

      id = R.id.files_scan_status;
      AppCompatImageView filesScanStatus = ViewBindings.findChildViewById(rootView, id);
      if (filesScanStatus == null) {
        break missingId;
      }

      id = R.id.files_size;
      TextView filesSize = ViewBindings.findChildViewById(rootView, id);
      if (filesSize == null) {
        break missingId;
      }

      id = R.id.files_title;
      TextView filesTitle = ViewBindings.findChildViewById(rootView, id);
      if (filesTitle == null) {
        break missingId;
      }

      // Images group follows. If images_number and videos_title were both absent, the exception
      // would name images_number, because it is reached first.
      id = R.id.images_icon_root;
      LinearLayout imagesIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (imagesIconRoot == null) {
        break missingId;
      }

      id = R.id.images_number;
      TextView imagesNumber = ViewBindings.findChildViewById(rootView, id);
      if (imagesNumber == null) {
        break missingId;
      }

      id = R.id.images_root;
      ConstraintLayout imagesRoot = ViewBindings.findChildViewById(rootView, id);
      if (imagesRoot == null) {
        break missingId;
      }

      id = R.id.images_scan_status;
      AppCompatImageView imagesScanStatus = ViewBindings.findChildViewById(rootView, id);
      if (imagesScanStatus == null) {
        break missingId;
      }

      id = R.id.images_size;
      TextView imagesSize = ViewBindings.findChildViewById(rootView, id);
      if (imagesSize == null) {
        break missingId;
      }

      id = R.id.images_title;
      TextView imagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (imagesTitle == null) {
        break missingId;
      }

      // The two ungrouped views sit between the images and videos groups because the lookup order
      // is alphabetical by id.
      id = R.id.more_title;
      TextView moreTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreTitle == null) {
        break missingId;
      }

      id = R.id.more_total;
      TextView moreTotal = ViewBindings.findChildViewById(rootView, id);
      if (moreTotal == null) {
        break missingId;
      }

      // Videos group, the last one; once videos_title is found, all twenty-six views are known to
      // be non-null.
      id = R.id.videos_icon_root;
      LinearLayout videosIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (videosIconRoot == null) {
        break missingId;
      }

      id = R.id.videos_number;
      TextView videosNumber = ViewBindings.findChildViewById(rootView, id);
      if (videosNumber == null) {
        break missingId;
      }

      id = R.id.videos_root;
      ConstraintLayout videosRoot = ViewBindings.findChildViewById(rootView, id);
      if (videosRoot == null) {
        break missingId;
      }

      id = R.id.videos_scan_status;
      AppCompatImageView videosScanStatus = ViewBindings.findChildViewById(rootView, id);
      if (videosScanStatus == null) {
        break missingId;
      }

      id = R.id.videos_size;
      TextView videosSize = ViewBindings.findChildViewById(rootView, id);
      if (videosSize == null) {
        break missingId;
      }

      id = R.id.videos_title;
      TextView videosTitle = ViewBindings.findChildViewById(rootView, id);
      if (videosTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. The
      // argument order must match the private constructor's parameters exactly, since many share
      // the type TextView and a swap would still compile.
      return new LayoutAppCleanerBottomBinding((ConstraintLayout) rootView, audiosIconRoot,
          audiosNumber, audiosRoot, audiosScanStatus, audiosSize, audiosTitle, filesIconRoot,
          filesNumber, filesRoot, filesScanStatus, filesSize, filesTitle, imagesIconRoot,
          imagesNumber, imagesRoot, imagesScanStatus, imagesSize, imagesTitle, moreTitle, moreTotal,
          videosIconRoot, videosNumber, videosRoot, videosScanStatus, videosSize, videosTitle);
    }
    // Reached only through a break, with id holding the first view not found. getResourceName
    // turns it into a readable package:type/entry name and throws Resources.NotFoundException if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
