/*
 * Holds the views of the item_edit_video_image layout: a ShapeFrameLayout root with a
 * ShapeImageView, two ShapeTextViews and a plain TextView. The inflate overloads build the tree
 * and pass it to bind. bind resolves the four ids in order and stops at the first failure with a
 * NullPointerException naming it. A holder is built only after all four lookups succeed, so its
 * fields are never null.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.normevex.video.R;

public final class ItemEditVideoImageBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final ShapeImageView ivEditVideoImage;

  @NonNull
  public final ShapeTextView tvEditVideoPosition;

  @NonNull
  public final ShapeTextView tvEditVideoTag;

  @NonNull
  public final TextView tvItemEditVideoUploadTips;

  /**
   * Private, so instances come only from bind with all four children already resolved.
   */
  private ItemEditVideoImageBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull ShapeImageView ivEditVideoImage, @NonNull ShapeTextView tvEditVideoPosition,
      @NonNull ShapeTextView tvEditVideoTag, @NonNull TextView tvItemEditVideoUploadTips) {
    this.rootView = rootView;
    this.ivEditVideoImage = ivEditVideoImage;
    this.tvEditVideoPosition = tvEditVideoPosition;
    this.tvEditVideoTag = tvEditVideoTag;
    this.tvItemEditVideoUploadTips = tvItemEditVideoUploadTips;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditVideoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditVideoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching happens in addView
    // below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_video_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditVideoImageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each lookup runs only if the ones before it succeeded. For example, a layout missing both
    // tv_edit_video_position and tv_edit_video_tag reports only tv_edit_video_position, because
    // the block is left before the next id is assigned.
    missingId: {
      id = R.id.iv_edit_video_image;
      ShapeImageView ivEditVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEditVideoImage == null) {
        break missingId;
      }

      id = R.id.tv_edit_video_position;
      ShapeTextView tvEditVideoPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvEditVideoPosition == null) {
        break missingId;
      }

      id = R.id.tv_edit_video_tag;
      ShapeTextView tvEditVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvEditVideoTag == null) {
        break missingId;
      }

      id = R.id.tv_item_edit_video_upload_tips;
      TextView tvItemEditVideoUploadTips = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEditVideoUploadTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ShapeFrameLayout.
      return new ItemEditVideoImageBinding((ShapeFrameLayout) rootView, ivEditVideoImage,
          tvEditVideoPosition, tvEditVideoTag, tvItemEditVideoUploadTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
