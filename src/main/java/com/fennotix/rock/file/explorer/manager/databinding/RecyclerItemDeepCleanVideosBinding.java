/*
 * Binds one list row that shows a progress bar, four video sub-items and a video container, all
 * under a RelativeLayout root. The row is created by inflating its layout or by wrapping an
 * existing view, and both ways run bind. bind checks the progress bar first, then each video
 * sub-item (wrapping each in its own binding as soon as it is found), then the container. Any
 * absent id stops it with a NullPointerException that names that id.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

public final class RecyclerItemDeepCleanVideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerSubItemVideosBinding video1;

  @NonNull
  public final RecyclerSubItemVideosBinding video2;

  @NonNull
  public final RecyclerSubItemVideosBinding video3;

  @NonNull
  public final RecyclerSubItemVideosBinding video4;

  @NonNull
  public final ConstraintLayout videoContainer;

  private RecyclerItemDeepCleanVideosBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerSubItemVideosBinding video1,
      @NonNull RecyclerSubItemVideosBinding video2, @NonNull RecyclerSubItemVideosBinding video3,
      @NonNull RecyclerSubItemVideosBinding video4, @NonNull ConstraintLayout videoContainer) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.video1 = video1;
    this.video2 = video2;
    this.video3 = video3;
    this.video4 = video4;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemDeepCleanVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root neither attaches nor receives parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemDeepCleanVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always stays detached. A non-null parent lets the inflater size the root, and a
    // true attachToParent then adds it manually; with a null parent that call throws.
    View root = inflater.inflate(R.layout.recycler_item_deep_clean_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemDeepCleanVideosBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, breaking out leaves the id that failed.
    // progress_bar is tried first here, so a row missing both it and video_3 reports progress_bar.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.video_1;
      View video1 = ViewBindings.findChildViewById(rootView, id);
      if (video1 == null) {
        break missingId;
      }
      // Each video sub-item is bound immediately after its lookup, before the next id is tried.
      RecyclerSubItemVideosBinding binding_video1 = RecyclerSubItemVideosBinding.bind(video1);

      id = R.id.video_2;
      View video2 = ViewBindings.findChildViewById(rootView, id);
      if (video2 == null) {
        break missingId;
      }
      RecyclerSubItemVideosBinding binding_video2 = RecyclerSubItemVideosBinding.bind(video2);

      id = R.id.video_3;
      View video3 = ViewBindings.findChildViewById(rootView, id);
      if (video3 == null) {
        break missingId;
      }
      RecyclerSubItemVideosBinding binding_video3 = RecyclerSubItemVideosBinding.bind(video3);

      id = R.id.video_4;
      View video4 = ViewBindings.findChildViewById(rootView, id);
      if (video4 == null) {
        break missingId;
      }
      RecyclerSubItemVideosBinding binding_video4 = RecyclerSubItemVideosBinding.bind(video4);

      id = R.id.video_container;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The cast to RelativeLayout follows every successful lookup. A root of any other type fails
      // here with ClassCastException instead.
      return new RecyclerItemDeepCleanVideosBinding((RelativeLayout) rootView, progressBar,
          binding_video1, binding_video2, binding_video3, binding_video4, videoContainer);
    }
    // Reached only after a break; it builds the message from the resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
