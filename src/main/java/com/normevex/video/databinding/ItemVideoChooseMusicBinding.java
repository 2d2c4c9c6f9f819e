/*
 * Inflates the item_video_choose_music layout, or wraps one that is already inflated, and returns
 * typed references to its FrameLayout root, two ImageViews and two TextViews. Both inflate
 * overloads pass their result to bind. bind looks up each child by id in a fixed order and either
 * builds the holder or throws, naming the first id it could not find. The private constructor
 * means bind is the only way to get an instance.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.video.R;

public final class ItemVideoChooseMusicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemVideoChooseSongCutting;

  @NonNull
  public final ImageView ivItemVideoChooseSongPlayStatus;

  @NonNull
  public final TextView tvItemVideoChooseSongAuth;

  @NonNull
  public final TextView tvItemVideoChooseSongName;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null.
   */
  private ItemVideoChooseMusicBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemVideoChooseSongCutting,
      @NonNull ImageView ivItemVideoChooseSongPlayStatus, @NonNull TextView tvItemVideoChooseSongAuth,
      @NonNull TextView tvItemVideoChooseSongName) {
    this.rootView = rootView;
    this.ivItemVideoChooseSongCutting = ivItemVideoChooseSongCutting;
    this.ivItemVideoChooseSongPlayStatus = ivItemVideoChooseSongPlayStatus;
    this.tvItemVideoChooseSongAuth = tvItemVideoChooseSongAuth;
    this.tvItemVideoChooseSongName = tvItemVideoChooseSongName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoChooseMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not apply the root's layout parameters from XML, so
    // callers that need them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoChooseMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. The add happens below only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_choose_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoChooseMusicBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed,
      // and the later lookups are skipped.
      id = R.id.iv_item_video_choose_song_cutting;
      ImageView ivItemVideoChooseSongCutting = ViewBindings.findChildViewById(rootView, id);
      if (ivItemVideoChooseSongCutting == null) {
        break missingId;
      }

      id = R.id.iv_item_video_choose_song_play_status;
      ImageView ivItemVideoChooseSongPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivItemVideoChooseSongPlayStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_video_choose_song_auth;
      TextView tvItemVideoChooseSongAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVideoChooseSongAuth == null) {
        break missingId;
      }

      id = R.id.tv_item_video_choose_song_name;
      TextView tvItemVideoChooseSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVideoChooseSongName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, for example when bind gets the
      // root of a different layout that has the same ids.
      return new ItemVideoChooseMusicBinding((FrameLayout) rootView, ivItemVideoChooseSongCutting,
          ivItemVideoChooseSongPlayStatus, tvItemVideoChooseSongAuth, tvItemVideoChooseSongName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
