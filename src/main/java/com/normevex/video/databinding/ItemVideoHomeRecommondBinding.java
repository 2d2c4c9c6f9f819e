/*
 * Binds the item_video_home_recommond layout: a LinearLayout root holding a RecyclerView and two
 * TextViews. inflate builds the view tree from the layout and passes it to bind. bind resolves the
 * three children in declaration order and returns a holder that exposes them as non-null final
 * fields. A missing child ends the lookup early with a NullPointerException carrying that child's
 * resource name.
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

public final class ItemVideoHomeRecommondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItemVideoHomeRecommend;

  @NonNull
  public final TextView tvItemItemVideoHomeRecommendMore;

  @NonNull
  public final TextView tvItemItemVideoHomeRecommendTitle;

  private ItemVideoHomeRecommondBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItemVideoHomeRecommend,
      @NonNull TextView tvItemItemVideoHomeRecommendMore,
      @NonNull TextView tvItemItemVideoHomeRecommendTitle) {
    this.rootView = rootView;
    this.rvItemVideoHomeRecommend = rvItemVideoHomeRecommend;
    this.tvItemItemVideoHomeRecommendMore = tvItemItemVideoHomeRecommendMore;
    this.tvItemItemVideoHomeRecommendTitle = tvItemItemVideoHomeRecommendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoHomeRecommondBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a view with no parent, such as one added by hand later; it is the same as
    // inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoHomeRecommondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_home_recommond, parent, false);
    // If attachToParent is true and parent is null, this line throws a NullPointerException, so
    // the flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoHomeRecommondBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.rv_item_video_home_recommend;
      // findChildViewById searches the views below rootView, not rootView itself, so the root
      // cannot stand in for one of these ids.
      RecyclerView rvItemVideoHomeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvItemVideoHomeRecommend == null) {
        break missingId;
      }

      id = R.id.tv_item_item_video_home_recommend_more;
      TextView tvItemItemVideoHomeRecommendMore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemItemVideoHomeRecommendMore == null) {
        break missingId;
      }

      id = R.id.tv_item_item_video_home_recommend_title;
      TextView tvItemItemVideoHomeRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemItemVideoHomeRecommendTitle == null) {
        break missingId;
      }

      return new ItemVideoHomeRecommondBinding((LinearLayout) rootView, rvItemVideoHomeRecommend,
          tvItemItemVideoHomeRecommendMore, tvItemItemVideoHomeRecommendTitle);
    }
    // Reached only through a break. For a layout that lacks the title view, id is
    // tv_item_item_video_home_recommend_title and the message ends with
    // package:id/tv_item_item_video_home_recommend_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
