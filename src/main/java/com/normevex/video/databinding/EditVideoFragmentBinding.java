/*
 * Gives typed access to a Banner, a ShapeFrameLayout, a RecyclerView and a TextView inside one
 * inflated layout whose root is a FrameLayout. The inflate overloads create the view tree and call
 * bind. bind resolves each child in order and throws NullPointerException naming the first id it
 * cannot find. Every field is final and non-null once an instance exists.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.normevex.video.R;
import com.youth.banner.Banner;

public final class EditVideoFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerEditVideo;

  @NonNull
  public final ShapeFrameLayout commEmptyContainer;

  @NonNull
  public final RecyclerView rvEditVideo;

  @NonNull
  public final TextView tvEditVideoTitle;

  /**
   * Private, so the fields can only be set by bind after its null checks.
   */
  private EditVideoFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull Banner bannerEditVideo,
      @NonNull ShapeFrameLayout commEmptyContainer, @NonNull RecyclerView rvEditVideo,
      @NonNull TextView tvEditVideoTitle) {
    this.rootView = rootView;
    this.bannerEditVideo = bannerEditVideo;
    this.commEmptyContainer = commEmptyContainer;
    this.rvEditVideo = rvEditVideo;
    this.tvEditVideoTitle = tvEditVideoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes in the file have
    // no effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is this layout's root; passing true would return the
    // parent and bind would look in the wrong tree.
    View root = inflater.inflate(R.layout.edit_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditVideoFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookup order is banner, empty container, list, then title, and id keeps the last value
    // tried, so the error names the first absent view.
    missingId: {
      id = R.id.banner_edit_video;
      Banner bannerEditVideo = ViewBindings.findChildViewById(rootView, id);
      if (bannerEditVideo == null) {
        break missingId;
      }

      id = R.id.comm_empty_container;
      ShapeFrameLayout commEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (commEmptyContainer == null) {
        break missingId;
      }

      id = R.id.rv_edit_video;
      RecyclerView rvEditVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvEditVideo == null) {
        break missingId;
      }

      id = R.id.tv_edit_video_title;
      TextView tvEditVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditVideoTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast needs the layout's top element to be
      // a FrameLayout.
      return new EditVideoFragmentBinding((FrameLayout) rootView, bannerEditVideo,
          commEmptyContainer, rvEditVideo, tvEditVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
