/*
 * Gives typed access to four TextViews inside one inflated layout whose root is a
 * ShapeLinearLayout. Each inflate overload creates the tree and then calls bind. bind fills the
 * fields only after every lookup succeeds, and otherwise throws NullPointerException with the
 * missing id's name. The fields never change after construction.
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

public final class DialogVideoTipsBinding implements ViewBinding {
  /**
   * bind casts the root to ShapeLinearLayout, so this binding cannot wrap a layout with a
   * different top element.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvDialogVideoTipsCancel;

  @NonNull
  public final TextView tvDialogVideoTipsContent;

  @NonNull
  public final TextView tvDialogVideoTipsEnsure;

  @NonNull
  public final TextView tvDialogVideoTipsTitle;

  private DialogVideoTipsBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvDialogVideoTipsCancel, @NonNull TextView tvDialogVideoTipsContent,
      @NonNull TextView tvDialogVideoTipsEnsure, @NonNull TextView tvDialogVideoTipsTitle) {
    this.rootView = rootView;
    this.tvDialogVideoTipsCancel = tvDialogVideoTipsCancel;
    this.tvDialogVideoTipsContent = tvDialogVideoTipsContent;
    this.tvDialogVideoTipsEnsure = tvDialogVideoTipsEnsure;
    this.tvDialogVideoTipsTitle = tvDialogVideoTipsTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root's layout_
    // attributes from the file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the method returns the layout's own root for bind; attaching, if
    // requested, happens by the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_video_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Four lookups in order: cancel, content, ensure, then title; the first null one decides the
    // reported id.
    missingId: {
      id = R.id.tv_dialog_video_tips_cancel;
      TextView tvDialogVideoTipsCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVideoTipsCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_video_tips_content;
      TextView tvDialogVideoTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVideoTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_video_tips_ensure;
      TextView tvDialogVideoTipsEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVideoTipsEnsure == null) {
        break missingId;
      }

      id = R.id.tv_dialog_video_tips_title;
      TextView tvDialogVideoTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVideoTipsTitle == null) {
        break missingId;
      }

      return new DialogVideoTipsBinding((ShapeLinearLayout) rootView, tvDialogVideoTipsCancel,
          tvDialogVideoTipsContent, tvDialogVideoTipsEnsure, tvDialogVideoTipsTitle);
    }
    // The numeric id is converted to its resource name so the message points at the entry in the
    // layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
