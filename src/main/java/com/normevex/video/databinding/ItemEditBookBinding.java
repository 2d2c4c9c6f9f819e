/*
 * Binds the item_edit_book layout, a LinearLayout root with one ImageView and one TextView, into a
 * holder with final typed fields. inflate creates the tree, optionally adds it to the parent, and
 * passes it to bind. bind returns a holder only if both children are found; otherwise it throws a
 * NullPointerException naming the absent id.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.video.R;

public final class ItemEditBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEditBook;

  @NonNull
  public final TextView tvEditBook;

  private ItemEditBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEditBook,
      @NonNull TextView tvEditBook) {
    this.rootView = rootView;
    this.ivEditBook = ivEditBook;
    this.tvEditBook = tvEditBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The attachToParent flag is applied by addView
    // below, so it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditBookBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // For example, if iv_edit_book exists but tv_edit_book does not, id equals R.id.tv_edit_book
    // at the break, and that name goes into the message.
    missingId: {
      id = R.id.iv_edit_book;
      ImageView ivEditBook = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBook == null) {
        break missingId;
      }

      id = R.id.tv_edit_book;
      TextView tvEditBook = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBook == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemEditBookBinding((LinearLayout) rootView, ivEditBook, tvEditBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
