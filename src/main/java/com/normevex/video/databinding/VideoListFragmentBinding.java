/*
 * Wraps the video_list_fragment layout, exposing its LinearLayout root plus a required container,
 * a RecyclerView and two TextViews. bind searches for all four children by id in a fixed order and
 * builds the binding only when none is missing. The inflate methods add only the step of creating
 * the tree first.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.video.R;

public final class VideoListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Also a LinearLayout, but distinct from rootView: bind finds it by id among the root's
   * children.
   */
  @NonNull
  public final LinearLayout llVideoListTypeContainer;

  /**
   * Typed as RecyclerView, so a view with this id of another type makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final TextView tvVideoListCollection;

  @NonNull
  public final TextView tvVideoListRecycleBin;

  private VideoListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llVideoListTypeContainer, @NonNull RecyclerView rvVideoList,
      @NonNull TextView tvVideoListCollection, @NonNull TextView tvVideoListRecycleBin) {
    this.rootView = rootView;
    this.llVideoListTypeContainer = llVideoListTypeContainer;
    this.rvVideoList = rvVideoList;
    this.tvVideoListCollection = tvVideoListCollection;
    this.tvVideoListRecycleBin = tvVideoListRecycleBin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to turn the root's layout_ attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself. addView runs only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.video_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still naming the view that was not found.
    missingId: {
      id = R.id.ll_video_list_type_container;
      LinearLayout llVideoListTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVideoListTypeContainer == null) {
        break missingId;
      }

      id = R.id.rv_video_list;
      RecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.tv_video_list_collection;
      TextView tvVideoListCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoListCollection == null) {
        break missingId;
      }

      id = R.id.tv_video_list_recycle_bin;
      TextView tvVideoListRecycleBin = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoListRecycleBin == null) {
        break missingId;
      }

      // All four lookups have succeeded; the root must be a LinearLayout for this cast to pass.
      return new VideoListFragmentBinding((LinearLayout) rootView, llVideoListTypeContainer,
          rvVideoList, tvVideoListCollection, tvVideoListRecycleBin);
    }
    // Only reached through a break. If, for instance, rv_video_list is missing, the first lookup
    // succeeds, the second breaks, and the message names rv_video_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
