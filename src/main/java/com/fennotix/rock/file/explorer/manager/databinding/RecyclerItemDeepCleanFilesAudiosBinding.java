/*
 * Holds typed references to the views of one list row that groups four nested sub-item bindings, a
 * container and a progress bar. The row is built either by inflating its layout or by binding a
 * view that already exists. Both inflate overloads end in bind. bind looks up every required child
 * by id in a fixed order and fails on the first id it cannot find, so any instance it returns has
 * every field set. The class keeps these references and no other state.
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

public final class RecyclerItemDeepCleanFilesAudiosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerSubItemFilesAudiosBinding file1;

  @NonNull
  public final RecyclerSubItemFilesAudiosBinding file2;

  @NonNull
  public final RecyclerSubItemFilesAudiosBinding file3;

  @NonNull
  public final RecyclerSubItemFilesAudiosBinding file4;

  @NonNull
  public final ConstraintLayout fileContainer;

  @NonNull
  public final ProgressBar progressBar;

  private RecyclerItemDeepCleanFilesAudiosBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerSubItemFilesAudiosBinding file1,
      @NonNull RecyclerSubItemFilesAudiosBinding file2,
      @NonNull RecyclerSubItemFilesAudiosBinding file3,
      @NonNull RecyclerSubItemFilesAudiosBinding file4, @NonNull ConstraintLayout fileContainer,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.file1 = file1;
    this.file2 = file2;
    this.file3 = file3;
    this.file4 = file4;
    this.fileContainer = fileContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemDeepCleanFilesAudiosBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root then gets no layout params from a parent,
    // so whoever adds it later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemDeepCleanFilesAudiosBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // inflation stays detached; attaching happens by hand below. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.recycler_item_deep_clean_files_audios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemDeepCleanFilesAudiosBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. Each failed lookup breaks out with id still holding the id just tried, and
    // the code after the block turns it into the error message. Ids are tried in the order
    // written, so only the first missing one is reported: with file2 and progress_bar both absent,
    // the message names file2.
    missingId: {
      id = R.id.file1;
      View file1 = ViewBindings.findChildViewById(rootView, id);
      if (file1 == null) {
        break missingId;
      }
      // The nested sub-item is bound as soon as it is found, before the next id is tried.
      RecyclerSubItemFilesAudiosBinding binding_file1 = RecyclerSubItemFilesAudiosBinding.bind(file1);

      id = R.id.file2;
      View file2 = ViewBindings.findChildViewById(rootView, id);
      if (file2 == null) {
        break missingId;
      }
      RecyclerSubItemFilesAudiosBinding binding_file2 = RecyclerSubItemFilesAudiosBinding.bind(file2);

      id = R.id.file3;
      View file3 = ViewBindings.findChildViewById(rootView, id);
      if (file3 == null) {
        break missingId;
      }
      RecyclerSubItemFilesAudiosBinding binding_file3 = RecyclerSubItemFilesAudiosBinding.bind(file3);

      id = R.id.file4;
      View file4 = ViewBindings.findChildViewById(rootView, id);
      if (file4 == null) {
        break missingId;
      }
      RecyclerSubItemFilesAudiosBinding binding_file4 = RecyclerSubItemFilesAudiosBinding.bind(file4);

      id = R.id.file_container;
      ConstraintLayout fileContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a RelativeLayout
      // throws ClassCastException here, not the missing-id error.
      return new RecyclerItemDeepCleanFilesAudiosBinding((RelativeLayout) rootView, binding_file1,
          binding_file2, binding_file3, binding_file4, fileContainer, progressBar);
    }
    // Reached only through a break. getResourceName gives the full resource name of the failing id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
