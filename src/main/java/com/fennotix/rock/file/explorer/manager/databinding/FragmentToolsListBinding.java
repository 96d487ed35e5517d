/*
 * Binds the fragment_tools_list layout into a holder of final fields whose root is a
 * NestedScrollView. The inflate overloads turn the layout resource into a view tree and call bind,
 * which collects twenty-one required children in a fixed order. bind returns the holder only when
 * all of them are found, and otherwise throws naming the first missing id. Unlike the tab binding,
 * it has no included sub-bindings, and none of its fields is the root itself.
 */
package com.fennotix.rock.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotix.rock.file.explorer.manager.R;

/**
 * Each field holds a child found once at bind time. Lookups are scoped to this root, so ids also
 * used in other layouts, such as memory or tv_title, resolve to this layout's views.
 */
public final class FragmentToolsListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Space bottomSpc2;

  @NonNull
  public final View flowBottom;

  @NonNull
  public final TextView memory;

  @NonNull
  public final ProgressBar pieChart;

  @NonNull
  public final ConstraintLayout realTopTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvMidea;

  @NonNull
  public final TextView tvCleanUp;

  @NonNull
  public final TextView tvQuickAccess;

  @NonNull
  public final TextView tvQuickApp;

  @NonNull
  public final TextView tvQuickAudio;

  @NonNull
  public final TextView tvQuickDoc;

  @NonNull
  public final TextView tvQuickDownload;

  @NonNull
  public final TextView tvQuickImage;

  @NonNull
  public final TextView tvQuickVideo;

  @NonNull
  public final TextView tvRecentMidea;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvStorageSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView vNoRecent;

  @NonNull
  public final View vTop;

  /**
   * Private, so the only way to get an instance is through bind, after all twenty-one children
   * were found.
   */
  private FragmentToolsListBinding(@NonNull NestedScrollView rootView, @NonNull Space bottomSpc2,
      @NonNull View flowBottom, @NonNull TextView memory, @NonNull ProgressBar pieChart,
      @NonNull ConstraintLayout realTopTitle, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvMidea, @NonNull TextView tvCleanUp, @NonNull TextView tvQuickAccess,
      @NonNull TextView tvQuickApp, @NonNull TextView tvQuickAudio, @NonNull TextView tvQuickDoc,
      @NonNull TextView tvQuickDownload, @NonNull TextView tvQuickImage, @NonNull TextView tvQuickVideo,
      @NonNull TextView tvRecentMidea, @NonNull TextView tvStorage, @NonNull TextView tvStorageSize,
      @NonNull TextView tvTitle, @NonNull TextView vNoRecent, @NonNull View vTop) {
    this.rootView = rootView;
    this.bottomSpc2 = bottomSpc2;
    this.flowBottom = flowBottom;
    this.memory = memory;
    this.pieChart = pieChart;
    this.realTopTitle = realTopTitle;
    this.recyclerView = recyclerView;
    this.rvMidea = rvMidea;
    this.tvCleanUp = tvCleanUp;
    this.tvQuickAccess = tvQuickAccess;
    this.tvQuickApp = tvQuickApp;
    this.tvQuickAudio = tvQuickAudio;
    this.tvQuickDoc = tvQuickDoc;
    this.tvQuickDownload = tvQuickDownload;
    this.tvQuickImage = tvQuickImage;
    this.tvQuickVideo = tvQuickVideo;
    this.tvRecentMidea = tvRecentMidea;
    this.tvStorage = tvStorage;
    this.tvStorageSize = tvStorageSize;
    this.tvTitle = tvTitle;
    this.vNoRecent = vNoRecent;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed on purpose: parent is used only to build layout params, and attaching
    // happens through addView just below. That call needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tools_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root attached above stays in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentToolsListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // The first failed lookup breaks out of this block with its id still in "id", and the code
    // after the block reports it. Success returns from inside, so the throw below runs only after
    // a break.
    missingId: {
      id = R.id.bottom_spc_2;
      Space bottomSpc2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpc2 == null) {
        break missingId;
      }

      id = R.id.flow_bottom;
      View flowBottom = ViewBindings.findChildViewById(rootView, id);
      if (flowBottom == null) {
        break missingId;
      }

      id = R.id.memory;
      TextView memory = ViewBindings.findChildViewById(rootView, id);
      if (memory == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      ProgressBar pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.real_top_title;
      ConstraintLayout realTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (realTopTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_midea;
      RecyclerView rvMidea = ViewBindings.findChildViewById(rootView, id);
      if (rvMidea == null) {
        break missingId;
      }

      id = R.id.tv_clean_up;
      TextView tvCleanUp = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanUp == null) {
        break missingId;
      }

      id = R.id.tv_quick_access;
      TextView tvQuickAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickAccess == null) {
        break missingId;
      }

      id = R.id.tv_quick_app;
      TextView tvQuickApp = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickApp == null) {
        break missingId;
      }

      id = R.id.tv_quick_audio;
      TextView tvQuickAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickAudio == null) {
        break missingId;
      }

      id = R.id.tv_quick_doc;
      TextView tvQuickDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickDoc == null) {
        break missingId;
      }

      id = R.id.tv_quick_download;
      TextView tvQuickDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickDownload == null) {
        break missingId;
      }

      id = R.id.tv_quick_image;
      TextView tvQuickImage = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickImage == null) {
        break missingId;
      }

      id = R.id.tv_quick_video;
      TextView tvQuickVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickVideo == null) {
        break missingId;
      }

      id = R.id.tv_recent_midea;
      TextView tvRecentMidea = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentMidea == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tv_storage_size;
      TextView tvStorageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_no_recent;
      TextView vNoRecent = ViewBindings.findChildViewById(rootView, id);
      if (vNoRecent == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a NestedScrollView
      // therefore raises ClassCastException only once every child has been found.
      return new FragmentToolsListBinding((NestedScrollView) rootView, bottomSpc2, flowBottom,
          memory, pieChart, realTopTitle, recyclerView, rvMidea, tvCleanUp, tvQuickAccess, tvQuickApp,
          tvQuickAudio, tvQuickDoc, tvQuickDownload, tvQuickImage, tvQuickVideo, tvRecentMidea,
          tvStorage, tvStorageSize, tvTitle, vNoRecent, vTop);
    }
    // Maps the numeric id to its resource name. A missing v_no_recent, for example, yields a name
    // ending in id/v_no_recent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the failure reaches the caller of inflate or bind without any declared
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
