/*
 * Binds the dialog_edit_video_tips layout. It inflates the layout, or wraps one already inflated,
 * then finds the close icon and the title, content, cancel and ensure texts by id and keeps them
 * as non-null fields. Both inflate overloads end in bind, and bind throws if any view is missing,
 * so every binding that exists has all fields set.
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

public final class DialogEditVideoTipsBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivDialogEditVideoClose;

  @NonNull
  public final TextView tvDialogEditVideoTipsCancel;

  @NonNull
  public final TextView tvDialogEditVideoTipsContent;

  @NonNull
  public final TextView tvDialogEditVideoTipsEnsure;

  @NonNull
  public final TextView tvDialogEditVideoTipsTitle;

  /**
   * The constructor is private, so instances come only from bind, after every view was found.
   */
  private DialogEditVideoTipsBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView ivDialogEditVideoClose, @NonNull TextView tvDialogEditVideoTipsCancel,
      @NonNull TextView tvDialogEditVideoTipsContent, @NonNull TextView tvDialogEditVideoTipsEnsure,
      @NonNull TextView tvDialogEditVideoTipsTitle) {
    this.rootView = rootView;
    this.ivDialogEditVideoClose = ivDialogEditVideoClose;
    this.tvDialogEditVideoTipsCancel = tvDialogEditVideoTipsCancel;
    this.tvDialogEditVideoTipsContent = tvDialogEditVideoTipsContent;
    this.tvDialogEditVideoTipsEnsure = tvDialogEditVideoTipsEnsure;
    this.tvDialogEditVideoTipsTitle = tvDialogEditVideoTipsTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditVideoTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditVideoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so parent only supplies layout params;
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.dialog_edit_video_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditVideoTipsBinding bind(@NonNull View rootView) {
    // This holds the id last looked up and is read after the labelled block ends.
    int id;
    // Each break leaves this block with id still naming the view that was not found.
    missingId: {
      id = R.id.iv_dialog_edit_video_close;
      // The search covers only rootView's descendants, not rootView itself.
      ImageView ivDialogEditVideoClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogEditVideoClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_edit_video_tips_cancel;
      TextView tvDialogEditVideoTipsCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogEditVideoTipsCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_edit_video_tips_content;
      TextView tvDialogEditVideoTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogEditVideoTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_edit_video_tips_ensure;
      TextView tvDialogEditVideoTipsEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogEditVideoTipsEnsure == null) {
        break missingId;
      }

      id = R.id.tv_dialog_edit_video_tips_title;
      TextView tvDialogEditVideoTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogEditVideoTipsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ShapeLinearLayout.
      return new DialogEditVideoTipsBinding((ShapeLinearLayout) rootView, ivDialogEditVideoClose,
          tvDialogEditVideoTipsCancel, tvDialogEditVideoTipsContent, tvDialogEditVideoTipsEnsure,
          tvDialogEditVideoTipsTitle);
    }
    // Lookups run in field order, so only the first missing view is reported, by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
