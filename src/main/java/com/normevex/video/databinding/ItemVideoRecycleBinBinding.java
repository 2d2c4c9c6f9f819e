/*
 * Holds typed references to the seven views of the item_video_recycle_bin layout under a
 * ShapeConstraintLayout root: three ShapeTextViews, two ImageViews and two TextViews. inflate
 * creates the view tree and calls bind. bind queries the ids one by one; it stops at the first
 * missing id and throws with its resource name, or else builds the holder through the private
 * constructor. Each field is final and checked before construction, so a holder can be kept for
 * the life of the view and its fields read without null checks.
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

public final class ItemVideoRecycleBinBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Declared as a ShapeTextView, so text and shape methods apply to it, not ImageView ones.
   */
  @NonNull
  public final ShapeTextView ivItemRecycleAlwaysDelete;

  @NonNull
  public final ImageView ivItemRecycleHead;

  @NonNull
  public final ImageView ivItemRecycleIsPay;

  @NonNull
  public final ShapeTextView ivItemRecycleRecycleBook;

  @NonNull
  public final TextView tvItemRecycleData;

  @NonNull
  public final TextView tvItemRecycleTitle;

  @NonNull
  public final ShapeTextView tvItemVideoRecycleType;

  private ItemVideoRecycleBinBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView ivItemRecycleAlwaysDelete, @NonNull ImageView ivItemRecycleHead,
      @NonNull ImageView ivItemRecycleIsPay, @NonNull ShapeTextView ivItemRecycleRecycleBook,
      @NonNull TextView tvItemRecycleData, @NonNull TextView tvItemRecycleTitle,
      @NonNull ShapeTextView tvItemVideoRecycleType) {
    // The constructor only copies references and adds no checks of its own; it relies on bind to
    // pass non-null arguments.
    this.rootView = rootView;
    this.ivItemRecycleAlwaysDelete = ivItemRecycleAlwaysDelete;
    this.ivItemRecycleHead = ivItemRecycleHead;
    this.ivItemRecycleIsPay = ivItemRecycleIsPay;
    this.ivItemRecycleRecycleBook = ivItemRecycleRecycleBook;
    this.tvItemRecycleData = tvItemRecycleData;
    this.tvItemRecycleTitle = tvItemRecycleTitle;
    this.tvItemVideoRecycleType = tvItemVideoRecycleType;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoRecycleBinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params derived from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. If attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_video_recycle_bin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoRecycleBinBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    // Lookups run in field order, so all seven searches run when every view is present. If only
    // tv_item_recycle_data is absent, the first four lookups succeed, the fifth breaks, and the
    // message names tv_item_recycle_data.
    missingId: {
      id = R.id.iv_item_recycle_always_delete;
      // The lookup's generic result is cast to ShapeTextView on assignment. A view of another
      // class under this id makes this line throw ClassCastException before the null check runs.
      ShapeTextView ivItemRecycleAlwaysDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRecycleAlwaysDelete == null) {
        break missingId;
      }

      id = R.id.iv_item_recycle_head;
      ImageView ivItemRecycleHead = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRecycleHead == null) {
        break missingId;
      }

      id = R.id.iv_item_recycle_is_pay;
      ImageView ivItemRecycleIsPay = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRecycleIsPay == null) {
        break missingId;
      }

      id = R.id.iv_item_recycle_recycle_book;
      ShapeTextView ivItemRecycleRecycleBook = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRecycleRecycleBook == null) {
        break missingId;
      }

      id = R.id.tv_item_recycle_data;
      TextView tvItemRecycleData = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRecycleData == null) {
        break missingId;
      }

      id = R.id.tv_item_recycle_title;
      TextView tvItemRecycleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRecycleTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_video_recycle_type;
      ShapeTextView tvItemVideoRecycleType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVideoRecycleType == null) {
        break missingId;
      }

      return new ItemVideoRecycleBinBinding((ShapeConstraintLayout) rootView,
          ivItemRecycleAlwaysDelete, ivItemRecycleHead, ivItemRecycleIsPay, ivItemRecycleRecycleBook,
          tvItemRecycleData, tvItemRecycleTitle, tvItemVideoRecycleType);
    }
    // getResourceName returns the full package:type/entry form, so the message shows which layout
    // id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
