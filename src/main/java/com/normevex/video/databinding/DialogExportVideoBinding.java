/*
 * Binds the dialog_export_video layout. It inflates the layout, or wraps an inflated root, and
 * finds three ImageViews by id: the biaoqing and chaoqing choices and a close icon. Every instance
 * comes from bind, which either fills all three fields or throws.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.normevex.video.R;

public final class DialogExportVideoBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivDialogExportBiaoqing;

  @NonNull
  public final ImageView ivDialogExportChaoqing;

  @NonNull
  public final ImageView ivDialogExportClose;

  private DialogExportVideoBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView ivDialogExportBiaoqing, @NonNull ImageView ivDialogExportChaoqing,
      @NonNull ImageView ivDialogExportClose) {
    this.rootView = rootView;
    this.ivDialogExportBiaoqing = ivDialogExportBiaoqing;
    this.ivDialogExportChaoqing = ivDialogExportChaoqing;
    this.ivDialogExportClose = ivDialogExportClose;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload has no parent, so the root's layout_* attributes are not applied.
   */
  @NonNull
  public static DialogExportVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; the manual addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_export_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportVideoBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here, leaving id set to the missing view.
    missingId: {
      id = R.id.iv_dialog_export_biaoqing;
      // The search covers rootView's descendants, not the root.
      ImageView ivDialogExportBiaoqing = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogExportBiaoqing == null) {
        break missingId;
      }

      id = R.id.iv_dialog_export_chaoqing;
      ImageView ivDialogExportChaoqing = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogExportChaoqing == null) {
        break missingId;
      }

      id = R.id.iv_dialog_export_close;
      ImageView ivDialogExportClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogExportClose == null) {
        break missingId;
      }

      // A root that is not a ShapeLinearLayout makes this cast throw.
      return new DialogExportVideoBinding((ShapeLinearLayout) rootView, ivDialogExportBiaoqing,
          ivDialogExportChaoqing, ivDialogExportClose);
    }
    // Lookups run in field order, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
