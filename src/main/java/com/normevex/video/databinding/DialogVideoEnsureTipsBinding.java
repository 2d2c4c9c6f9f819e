/*
 * Holds typed references to the children of one inflated layout: an ImageView, two ShapeTextViews
 * and two TextViews under a ShapeConstraintLayout root. Both inflate overloads build the view tree
 * and pass its root to bind. bind resolves every child first and only then calls the private
 * constructor, so a returned instance never holds a null field. The fields are final and getRoot
 * returns the root bind was given, so the object carries no other state.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.normevex.video.R;

public final class DialogVideoEnsureTipsBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; bind casts the root to this type, so a layout
   * whose top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ShapeTextView tvDialogVideoEnsureTipsCancel;

  @NonNull
  public final TextView tvDialogVideoEnsureTipsContent;

  @NonNull
  public final ShapeTextView tvDialogVideoEnsureTipsEnsure;

  @NonNull
  public final TextView tvDialogVideoEnsureTipsTitle;

  private DialogVideoEnsureTipsBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull ShapeTextView tvDialogVideoEnsureTipsCancel,
      @NonNull TextView tvDialogVideoEnsureTipsContent,
      @NonNull ShapeTextView tvDialogVideoEnsureTipsEnsure,
      @NonNull TextView tvDialogVideoEnsureTipsTitle) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.tvDialogVideoEnsureTipsCancel = tvDialogVideoEnsureTipsCancel;
    this.tvDialogVideoEnsureTipsContent = tvDialogVideoEnsureTipsContent;
    this.tvDialogVideoEnsureTipsEnsure = tvDialogVideoEnsureTipsEnsure;
    this.tvDialogVideoEnsureTipsTitle = tvDialogVideoEnsureTipsTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoEnsureTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoEnsureTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so the parent only supplies layout
    // parameters and bind receives the new root; passing true would return the parent instead, and
    // bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_video_ensure_tips, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoEnsureTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups run in a fixed order, so if both iv_dialog_close and the title are absent, the
    // message names only iv_dialog_close, the first lookup to fail.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_video_ensure_tips_cancel;
      ShapeTextView tvDialogVideoEnsureTipsCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVideoEnsureTipsCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_video_ensure_tips_content;
      TextView tvDialogVideoEnsureTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVideoEnsureTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_video_ensure_tips_ensure;
      ShapeTextView tvDialogVideoEnsureTipsEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVideoEnsureTipsEnsure == null) {
        break missingId;
      }

      id = R.id.tv_dialog_video_ensure_tips_title;
      TextView tvDialogVideoEnsureTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVideoEnsureTipsTitle == null) {
        break missingId;
      }

      return new DialogVideoEnsureTipsBinding((ShapeConstraintLayout) rootView, ivDialogClose,
          tvDialogVideoEnsureTipsCancel, tvDialogVideoEnsureTipsContent,
          tvDialogVideoEnsureTipsEnsure, tvDialogVideoEnsureTipsTitle);
    }
    // id still holds the value whose lookup failed, and getResourceName turns it into its readable
    // package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
