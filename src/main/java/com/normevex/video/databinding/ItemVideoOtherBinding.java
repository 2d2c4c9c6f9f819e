/*
 * Connects the item_video_other layout to code: a ShapeLinearLayout root with one ImageView and
 * three TextViews. The two inflate methods build the view tree and pass it to bind. bind fetches
 * each required child by id and only then calls the private constructor, so a returned holder
 * never has a null field. getRoot gives back the root with its concrete type.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.normevex.video.R;

public final class ItemVideoOtherBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Exposed as a field, so callers set images and text on it without calling findViewById.
   */
  @NonNull
  public final ImageView ivItemItemVideoHomeRecommend;

  @NonNull
  public final TextView tvItemItemVideoHomeRecommend;

  @NonNull
  public final TextView tvItemItemVideoHomeRecommendPhotoNumber;

  @NonNull
  public final TextView tvItemItemVideoHomeRecommendTime;

  private ItemVideoOtherBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView ivItemItemVideoHomeRecommend,
      @NonNull TextView tvItemItemVideoHomeRecommend,
      @NonNull TextView tvItemItemVideoHomeRecommendPhotoNumber,
      @NonNull TextView tvItemItemVideoHomeRecommendTime) {
    this.rootView = rootView;
    this.ivItemItemVideoHomeRecommend = ivItemItemVideoHomeRecommend;
    this.tvItemItemVideoHomeRecommend = tvItemItemVideoHomeRecommend;
    this.tvItemItemVideoHomeRecommendPhotoNumber = tvItemItemVideoHomeRecommendPhotoNumber;
    this.tvItemItemVideoHomeRecommendTime = tvItemItemVideoHomeRecommendTime;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and attaching is done afterwards by addView, so
    // bind gets the layout's own root either way.
    View root = inflater.inflate(R.layout.item_video_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoOtherBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    // There are four lookups, in order: image, label, photo number, time. If the first three views
    // exist but the time view does not, the block exits at the fourth check with id still equal to
    // R.id.tv_item_item_video_home_recommend_time.
    missingId: {
      id = R.id.iv_item_item_video_home_recommend;
      ImageView ivItemItemVideoHomeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivItemItemVideoHomeRecommend == null) {
        break missingId;
      }

      id = R.id.tv_item_item_video_home_recommend;
      TextView tvItemItemVideoHomeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvItemItemVideoHomeRecommend == null) {
        break missingId;
      }

      id = R.id.tv_item_item_video_home_recommend_photo_number;
      TextView tvItemItemVideoHomeRecommendPhotoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemItemVideoHomeRecommendPhotoNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_item_video_home_recommend_time;
      TextView tvItemItemVideoHomeRecommendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemItemVideoHomeRecommendTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ShapeLinearLayout. Any other root type makes it
      // throw ClassCastException instead of the NullPointerException below.
      return new ItemVideoOtherBinding((ShapeLinearLayout) rootView, ivItemItemVideoHomeRecommend,
          tvItemItemVideoHomeRecommend, tvItemItemVideoHomeRecommendPhotoNumber,
          tvItemItemVideoHomeRecommendTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
