/*
 * Binds the dialog_my_video_share layout. It inflates the layout, or wraps an inflated root, and
 * collects thirteen views by id: two EditTexts, frameLayout5, a cover ImageView, three count or
 * see-other texts, and six texts for close, copy and the share targets. bind looks them up one by
 * one in field order and stops at the first missing id, turning it into an exception. The private
 * constructor is reached only from bind, so a binding that exists always has all thirteen fields
 * set. The root view itself must be a ShapeLinearLayout.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.normevex.video.R;

public final class DialogMyVideoShareBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final EditText etDialogMyVideoShareInputContent;

  @NonNull
  public final EditText etDialogMyVideoShareInputTitle;

  @NonNull
  public final FrameLayout frameLayout5;

  @NonNull
  public final ImageView ivDialogMyVideoShareCover;

  @NonNull
  public final TextView tvDialogMyVideoShareContentCount;

  @NonNull
  public final TextView tvDialogMyVideoShareContentSeeOther;

  @NonNull
  public final TextView tvDialogMyVideoShareInputTitleCount;

  @NonNull
  public final TextView tvDialogShareMyVideoShareClose;

  @NonNull
  public final TextView tvDialogShareMyVideoShareCopy;

  @NonNull
  public final TextView tvDialogShareMyVideoShareFriend;

  @NonNull
  public final TextView tvDialogShareMyVideoShareQq;

  @NonNull
  public final TextView tvDialogShareMyVideoShareWechat;

  @NonNull
  public final TextView tvDialogShareMyVideoShareZone;

  /**
   * The constructor only stores references; bind has already checked every argument for null.
   */
  private DialogMyVideoShareBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull EditText etDialogMyVideoShareInputContent,
      @NonNull EditText etDialogMyVideoShareInputTitle, @NonNull FrameLayout frameLayout5,
      @NonNull ImageView ivDialogMyVideoShareCover,
      @NonNull TextView tvDialogMyVideoShareContentCount,
      @NonNull TextView tvDialogMyVideoShareContentSeeOther,
      @NonNull TextView tvDialogMyVideoShareInputTitleCount,
      @NonNull TextView tvDialogShareMyVideoShareClose,
      @NonNull TextView tvDialogShareMyVideoShareCopy,
      @NonNull TextView tvDialogShareMyVideoShareFriend,
      @NonNull TextView tvDialogShareMyVideoShareQq,
      @NonNull TextView tvDialogShareMyVideoShareWechat,
      @NonNull TextView tvDialogShareMyVideoShareZone) {
    this.rootView = rootView;
    this.etDialogMyVideoShareInputContent = etDialogMyVideoShareInputContent;
    this.etDialogMyVideoShareInputTitle = etDialogMyVideoShareInputTitle;
    this.frameLayout5 = frameLayout5;
    this.ivDialogMyVideoShareCover = ivDialogMyVideoShareCover;
    this.tvDialogMyVideoShareContentCount = tvDialogMyVideoShareContentCount;
    this.tvDialogMyVideoShareContentSeeOther = tvDialogMyVideoShareContentSeeOther;
    this.tvDialogMyVideoShareInputTitleCount = tvDialogMyVideoShareInputTitleCount;
    this.tvDialogShareMyVideoShareClose = tvDialogShareMyVideoShareClose;
    this.tvDialogShareMyVideoShareCopy = tvDialogShareMyVideoShareCopy;
    this.tvDialogShareMyVideoShareFriend = tvDialogShareMyVideoShareFriend;
    this.tvDialogShareMyVideoShareQq = tvDialogShareMyVideoShareQq;
    this.tvDialogShareMyVideoShareWechat = tvDialogShareMyVideoShareWechat;
    this.tvDialogShareMyVideoShareZone = tvDialogShareMyVideoShareZone;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    // Returns the same root view that bind received, cast to ShapeLinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogMyVideoShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation ignores the root's layout_* attributes, so the caller, for example
    // a dialog, decides the size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyVideoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching, so a non-null parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_my_video_share, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so passing true with a null parent throws here.
      parent.addView(root);
    }
    // Both inflate overloads end here, so a missing view fails them the same way bind does.
    return bind(root);
  }

  @NonNull
  public static DialogMyVideoShareBinding bind(@NonNull View rootView) {
    // id holds the last id tried and is read only after the labelled block.
    int id;
    // A break from any lookup skips the return and falls through to the exception, with id naming
    // that view.
    missingId: {
      id = R.id.et_dialog_my_video_share_input_content;
      // The search covers rootView's descendants only, so the root cannot stand in for a child.
      EditText etDialogMyVideoShareInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etDialogMyVideoShareInputContent == null) {
        break missingId;
      }

      id = R.id.et_dialog_my_video_share_input_title;
      EditText etDialogMyVideoShareInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (etDialogMyVideoShareInputTitle == null) {
        break missingId;
      }

      // frameLayout5 is required like the others; without it, the whole bind fails.
      id = R.id.frameLayout5;
      FrameLayout frameLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout5 == null) {
        break missingId;
      }

      id = R.id.iv_dialog_my_video_share_cover;
      ImageView ivDialogMyVideoShareCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogMyVideoShareCover == null) {
        break missingId;
      }

      id = R.id.tv_dialog_my_video_share_content_count;
      TextView tvDialogMyVideoShareContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMyVideoShareContentCount == null) {
        break missingId;
      }

      id = R.id.tv_dialog_my_video_share_content_see_other;
      TextView tvDialogMyVideoShareContentSeeOther = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMyVideoShareContentSeeOther == null) {
        break missingId;
      }

      id = R.id.tv_dialog_my_video_share_input_title_count;
      TextView tvDialogMyVideoShareInputTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMyVideoShareInputTitleCount == null) {
        break missingId;
      }

      // The six share-action texts below are looked up in the same order as their fields, which
      // decides which missing id is reported first.
      id = R.id.tv_dialog_share_my_video_share_close;
      TextView tvDialogShareMyVideoShareClose = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogShareMyVideoShareClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_share_my_video_share_copy;
      TextView tvDialogShareMyVideoShareCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogShareMyVideoShareCopy == null) {
        break missingId;
      }

      id = R.id.tv_dialog_share_my_video_share_friend;
      TextView tvDialogShareMyVideoShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogShareMyVideoShareFriend == null) {
        break missingId;
      }

      id = R.id.tv_dialog_share_my_video_share_qq;
      TextView tvDialogShareMyVideoShareQq = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogShareMyVideoShareQq == null) {
        break missingId;
      }

      id = R.id.tv_dialog_share_my_video_share_wechat;
      TextView tvDialogShareMyVideoShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogShareMyVideoShareWechat == null) {
        break missingId;
      }

      id = R.id.tv_dialog_share_my_video_share_zone;
      TextView tvDialogShareMyVideoShareZone = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogShareMyVideoShareZone == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a wrong root type shows up as
      // ClassCastException only when all ids exist.
      return new DialogMyVideoShareBinding((ShapeLinearLayout) rootView,
          etDialogMyVideoShareInputContent, etDialogMyVideoShareInputTitle, frameLayout5,
          ivDialogMyVideoShareCover, tvDialogMyVideoShareContentCount,
          tvDialogMyVideoShareContentSeeOther, tvDialogMyVideoShareInputTitleCount,
          tvDialogShareMyVideoShareClose, tvDialogShareMyVideoShareCopy,
          tvDialogShareMyVideoShareFriend, tvDialogShareMyVideoShareQq,
          tvDialogShareMyVideoShareWechat, tvDialogShareMyVideoShareZone);
    }
    // getResourceName turns the id into its full resource name for the message; only the first
    // missing view is named, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
