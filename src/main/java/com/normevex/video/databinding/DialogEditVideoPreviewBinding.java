/*
 * Binds the edit-video preview dialog layout: three ImageViews, an AppCompatSeekBar, two TextViews
 * and an EmptyControlVideo, under a ShapeConstraintLayout root. Callers obtain it from inflate,
 * which inflates R.layout.dialog_edit_video_preview and delegates to bind, or from bind on an
 * existing view. bind resolves the seven ids in a fixed order inside one labeled block; the first
 * null result breaks out and turns into a NullPointerException naming that resource, and only a
 * full set reaches the constructor.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.normevex.video.R;
import com.brivolio.customview.videoPlay.EmptyControlVideo;

public final class DialogEditVideoPreviewBinding implements ViewBinding {
  /**
   * Typed as ShapeConstraintLayout, so getRoot callers get that type without casting; bind
   * performs the cast once.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivEditVideoPreviewClose;

  @NonNull
  public final ImageView ivEditVideoPreviewSound;

  @NonNull
  public final ImageView ivEditVideoPreviewStop;

  /**
   * Nothing in this class links the seek bar to tvEditVideoPreviewProgress; any syncing of the two
   * happens outside it.
   */
  @NonNull
  public final AppCompatSeekBar progressEditVideoPreview;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvEditVideoPreviewProgress;

  @NonNull
  public final EmptyControlVideo videoEditVideoPreviewPlayer;

  /**
   * Only bind calls this, after each argument has been checked for null.
   */
  private DialogEditVideoPreviewBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivEditVideoPreviewClose, @NonNull ImageView ivEditVideoPreviewSound,
      @NonNull ImageView ivEditVideoPreviewStop,
      @NonNull AppCompatSeekBar progressEditVideoPreview, @NonNull TextView textView18,
      @NonNull TextView tvEditVideoPreviewProgress,
      @NonNull EmptyControlVideo videoEditVideoPreviewPlayer) {
    this.rootView = rootView;
    this.ivEditVideoPreviewClose = ivEditVideoPreviewClose;
    this.ivEditVideoPreviewSound = ivEditVideoPreviewSound;
    this.ivEditVideoPreviewStop = ivEditVideoPreviewStop;
    this.progressEditVideoPreview = progressEditVideoPreview;
    this.textView18 = textView18;
    this.tvEditVideoPreviewProgress = tvEditVideoPreviewProgress;
    this.videoEditVideoPreviewPlayer = videoEditVideoPreviewPlayer;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: layout_ attributes on the root are not applied against a container and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root, which is what bind must receive;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_edit_video_preview, parent, false);
    // A true flag needs a non-null parent, as addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditVideoPreviewBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, on break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.iv_edit_video_preview_close;
      ImageView ivEditVideoPreviewClose = ViewBindings.findChildViewById(rootView, id);
      if (ivEditVideoPreviewClose == null) {
        break missingId;
      }

      id = R.id.iv_edit_video_preview_sound;
      ImageView ivEditVideoPreviewSound = ViewBindings.findChildViewById(rootView, id);
      if (ivEditVideoPreviewSound == null) {
        break missingId;
      }

      id = R.id.iv_edit_video_preview_stop;
      ImageView ivEditVideoPreviewStop = ViewBindings.findChildViewById(rootView, id);
      if (ivEditVideoPreviewStop == null) {
        break missingId;
      }

      id = R.id.progress_edit_video_preview;
      AppCompatSeekBar progressEditVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (progressEditVideoPreview == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.tv_edit_video_preview_progress;
      TextView tvEditVideoPreviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvEditVideoPreviewProgress == null) {
        break missingId;
      }

      id = R.id.video_edit_video_preview_player;
      // The generic lookup returns the type of the assigned variable without a check, so a view of
      // another class under this id would throw ClassCastException at this assignment.
      EmptyControlVideo videoEditVideoPreviewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoEditVideoPreviewPlayer == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top view is a ShapeConstraintLayout.
      return new DialogEditVideoPreviewBinding((ShapeConstraintLayout) rootView,
          ivEditVideoPreviewClose, ivEditVideoPreviewSound, ivEditVideoPreviewStop,
          progressEditVideoPreview, textView18, tvEditVideoPreviewProgress, videoEditVideoPreviewPlayer);
    }
    // Turns the failed numeric id into its resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
