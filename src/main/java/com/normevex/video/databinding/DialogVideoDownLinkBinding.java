/*
 * Wraps the dialog_video_down_link layout, whose root is a ShapeLinearLayout, in typed references
 * to five required TextViews. The inflate methods create the tree and hand its root to bind. bind
 * looks up each TextView by id, throws on the first one absent, and otherwise builds an instance
 * whose final fields never change afterwards.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.normevex.video.R;

public final class DialogVideoDownLinkBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that was passed to bind, after the cast to
   * ShapeLinearLayout.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvDialogShareMyVideoShareClose;

  @NonNull
  public final TextView tvDialogVideoDownLinkCopy;

  @NonNull
  public final TextView tvDialogVideoDownLinkStartDown;

  @NonNull
  public final TextView tvDialogVideoShowDownLink;

  @NonNull
  public final TextView tvVideoDownLinkTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has succeeded.
   */
  private DialogVideoDownLinkBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvDialogShareMyVideoShareClose, @NonNull TextView tvDialogVideoDownLinkCopy,
      @NonNull TextView tvDialogVideoDownLinkStartDown, @NonNull TextView tvDialogVideoShowDownLink,
      @NonNull TextView tvVideoDownLinkTitle) {
    this.rootView = rootView;
    this.tvDialogShareMyVideoShareClose = tvDialogShareMyVideoShareClose;
    this.tvDialogVideoDownLinkCopy = tvDialogVideoDownLinkCopy;
    this.tvDialogVideoDownLinkStartDown = tvDialogVideoDownLinkStartDown;
    this.tvDialogVideoShowDownLink = tvDialogVideoShowDownLink;
    this.tvVideoDownLinkTitle = tvVideoDownLinkTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoDownLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and its root layout_ attributes
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoDownLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView manually keeps the return value
    // equal to the layout root instead of parent. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_video_down_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoDownLinkBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block used as an early exit: any null lookup breaks out with id still set to the
    // view that was not found.
    missingId: {
      id = R.id.tv_dialog_share_my_video_share_close;
      TextView tvDialogShareMyVideoShareClose = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogShareMyVideoShareClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_video_down_link_copy;
      TextView tvDialogVideoDownLinkCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVideoDownLinkCopy == null) {
        break missingId;
      }

      id = R.id.tv_dialog_video_down_link_start_down;
      TextView tvDialogVideoDownLinkStartDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVideoDownLinkStartDown == null) {
        break missingId;
      }

      id = R.id.tv_dialog_video_show_down_link;
      TextView tvDialogVideoShowDownLink = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVideoShowDownLink == null) {
        break missingId;
      }

      // Last of the five checks; once it passes, every local is non-null.
      id = R.id.tv_video_down_link_title;
      TextView tvVideoDownLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDownLinkTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ShapeLinearLayout; any other type throws
      // ClassCastException here and not the missing-view exception.
      return new DialogVideoDownLinkBinding((ShapeLinearLayout) rootView,
          tvDialogShareMyVideoShareClose, tvDialogVideoDownLinkCopy, tvDialogVideoDownLinkStartDown,
          tvDialogVideoShowDownLink, tvVideoDownLinkTitle);
    }
    // Only reached through a break. The message carries the resource name of the first missing
    // TextView in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
