/*
 * Binds the four views of the my-video list item layout. inflate adds the layout's views straight
 * into parent and then binds parent itself, so parent acts as the root and getRoot returns it.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.normevex.video.R;

import java.util.Objects;

public final class CommItemMyVideoListBinding implements ViewBinding {
  /**
   * Plain View rather than a layout type, since the root is whatever container bind receives and
   * no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeTextView tvItemVideoListCanOutput01;

  @NonNull
  public final ImageView tvItemVideoListChunxiang01;

  @NonNull
  public final TextView tvItemVideoListCreateDate01;

  @NonNull
  public final TextView tvItemVideoListTitle01;

  private CommItemMyVideoListBinding(@NonNull View rootView,
      @NonNull ShapeTextView tvItemVideoListCanOutput01,
      @NonNull ImageView tvItemVideoListChunxiang01, @NonNull TextView tvItemVideoListCreateDate01,
      @NonNull TextView tvItemVideoListTitle01) {
    this.rootView = rootView;
    this.tvItemVideoListCanOutput01 = tvItemVideoListCanOutput01;
    this.tvItemVideoListChunxiang01 = tvItemVideoListChunxiang01;
    this.tvItemVideoListCreateDate01 = tvItemVideoListCreateDate01;
    this.tvItemVideoListTitle01 = tvItemVideoListTitle01;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Parent is required because the layout is inflated into it and attached at once, so there is no
   * detached form and no attachToParent flag.
   */
  @NonNull
  public static CommItemMyVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming parent before the inflater is touched.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent; its return value is not kept because bind
    // searches parent for the new children.
    inflater.inflate(R.layout.comm_item_my_video_list, parent);
    // bind searches all of parent, so the ids of this layout should not already occur among
    // parent's other children; the first match found is the one bound.
    return bind(parent);
  }

  @NonNull
  public static CommItemMyVideoListBinding bind(@NonNull View rootView) {
    int id;
    // Each break below jumps past the return to the throw, with id naming the failed lookup.
    missingId: {
      id = R.id.tv_item_video_list_can_output_01;
      ShapeTextView tvItemVideoListCanOutput01 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVideoListCanOutput01 == null) {
        break missingId;
      }

      id = R.id.tv_item_video_list_chunxiang_01;
      ImageView tvItemVideoListChunxiang01 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVideoListChunxiang01 == null) {
        break missingId;
      }

      id = R.id.tv_item_video_list_create_date_01;
      TextView tvItemVideoListCreateDate01 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVideoListCreateDate01 == null) {
        break missingId;
      }

      id = R.id.tv_item_video_list_title_01;
      TextView tvItemVideoListTitle01 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVideoListTitle01 == null) {
        break missingId;
      }

      return new CommItemMyVideoListBinding(rootView, tvItemVideoListCanOutput01,
          tvItemVideoListChunxiang01, tvItemVideoListCreateDate01, tvItemVideoListTitle01);
    }
    // Reached only after a break; id still names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
