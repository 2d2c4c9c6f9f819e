/*
 * Gives typed access to the item_video_user_info_server layout: a ConstraintLayout root, two
 * TextViews and a plain View. Callers inflate through either inflate overload, or pass an existing
 * root to bind. bind finds the three children by id and throws a NullPointerException naming the
 * first one that is missing. The holder keeps only these references.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.video.R;

public final class ItemVideoUserInfoServerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemVideoUserCount;

  @NonNull
  public final TextView tvItemVideoUserInfoServerName;

  /**
   * Declared as a plain View, so any widget type under view_item_user_info satisfies bind, but
   * only View methods are available on it.
   */
  @NonNull
  public final View viewItemUserInfo;

  private ItemVideoUserInfoServerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemVideoUserCount, @NonNull TextView tvItemVideoUserInfoServerName,
      @NonNull View viewItemUserInfo) {
    this.rootView = rootView;
    this.tvItemVideoUserCount = tvItemVideoUserCount;
    this.tvItemVideoUserInfoServerName = tvItemVideoUserInfoServerName;
    this.viewItemUserInfo = viewItemUserInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoUserInfoServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoUserInfoServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but the inflater never attaches the view. The optional
    // addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_user_info_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoUserInfoServerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.tv_item_video_user_count;
      TextView tvItemVideoUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVideoUserCount == null) {
        break missingId;
      }

      id = R.id.tv_item_video_user_info_server_name;
      TextView tvItemVideoUserInfoServerName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVideoUserInfoServerName == null) {
        break missingId;
      }

      // Checked last. A layout that has both TextViews but no view_item_user_info still fails, and
      // the message names view_item_user_info.
      id = R.id.view_item_user_info;
      View viewItemUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewItemUserInfo == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even after all three lookups have succeeded.
      return new ItemVideoUserInfoServerBinding((ConstraintLayout) rootView, tvItemVideoUserCount,
          tvItemVideoUserInfoServerName, viewItemUserInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
