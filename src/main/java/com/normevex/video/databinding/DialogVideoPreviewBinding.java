/*
 * Wraps one inflated layout and keeps direct references to its seven children: a
 * NormalGSYVideoPlayer, three ImageViews, a LinearLayoutCompat, a plain View and a TextView, all
 * under a ShapeConstraintLayout root. The inflate overloads create the tree and hand its root to
 * bind, and bind can also be called on a tree inflated elsewhere. bind looks the children up one
 * by one and throws NullPointerException naming the first id it cannot find. The constructor is
 * private, so callers only get an instance once every lookup has succeeded.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.normevex.video.R;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

public final class DialogVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final NormalGSYVideoPlayer gsyPlayerDialogVideoPreview;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView ivDialogVideoPreviewCollection;

  @NonNull
  public final ImageView ivDialogVideoPreviewShare;

  @NonNull
  public final LinearLayoutCompat llDialogVideoPreviewContainer;

  /**
   * Declared only as View, so any view class with this id passes bind; code that needs a more
   * specific type must cast it.
   */
  @NonNull
  public final View llDialogVideoPreviewEnsure;

  @NonNull
  public final TextView tvDialogVideoPreviewTitle;

  private DialogVideoPreviewBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull NormalGSYVideoPlayer gsyPlayerDialogVideoPreview, @NonNull ImageView imageView15,
      @NonNull ImageView ivDialogVideoPreviewCollection,
      @NonNull ImageView ivDialogVideoPreviewShare,
      @NonNull LinearLayoutCompat llDialogVideoPreviewContainer,
      @NonNull View llDialogVideoPreviewEnsure, @NonNull TextView tvDialogVideoPreviewTitle) {
    this.rootView = rootView;
    this.gsyPlayerDialogVideoPreview = gsyPlayerDialogVideoPreview;
    this.imageView15 = imageView15;
    this.ivDialogVideoPreviewCollection = ivDialogVideoPreviewCollection;
    this.ivDialogVideoPreviewShare = ivDialogVideoPreviewShare;
    this.llDialogVideoPreviewContainer = llDialogVideoPreviewContainer;
    this.llDialogVideoPreviewEnsure = llDialogVideoPreviewEnsure;
    this.tvDialogVideoPreviewTitle = tvDialogVideoPreviewTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes,
    // so they are dropped and a later addView gives the root default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attach false lets the root's layout_ attributes be turned
    // into parameters for that parent without adding it yet.
    View root = inflater.inflate(R.layout.dialog_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.gsy_player_dialog_video_preview;
      // The result type is inferred from the variable, so a view with this id of an unrelated
      // class throws ClassCastException at this assignment instead of giving null.
      NormalGSYVideoPlayer gsyPlayerDialogVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (gsyPlayerDialogVideoPreview == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.iv_dialog_video_preview_collection;
      ImageView ivDialogVideoPreviewCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogVideoPreviewCollection == null) {
        break missingId;
      }

      id = R.id.iv_dialog_video_preview_share;
      ImageView ivDialogVideoPreviewShare = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogVideoPreviewShare == null) {
        break missingId;
      }

      id = R.id.ll_dialog_video_preview_container;
      LinearLayoutCompat llDialogVideoPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDialogVideoPreviewContainer == null) {
        break missingId;
      }

      id = R.id.ll_dialog_video_preview_ensure;
      View llDialogVideoPreviewEnsure = ViewBindings.findChildViewById(rootView, id);
      if (llDialogVideoPreviewEnsure == null) {
        break missingId;
      }

      id = R.id.tv_dialog_video_preview_title;
      TextView tvDialogVideoPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVideoPreviewTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null; the cast of rootView throws
      // ClassCastException if the inflated root is not a ShapeConstraintLayout.
      return new DialogVideoPreviewBinding((ShapeConstraintLayout) rootView,
          gsyPlayerDialogVideoPreview, imageView15, ivDialogVideoPreviewCollection,
          ivDialogVideoPreviewShare, llDialogVideoPreviewContainer, llDialogVideoPreviewEnsure,
          tvDialogVideoPreviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
