/*
 * Binds the head_remove_ad_coupons layout, a ConstraintLayout root, to seven typed child
 * references: three ImageViews and four TextViews. inflate creates the tree and delegates to bind.
 * bind looks up each id in turn and leaves the labeled block at the first one not found, then
 * throws a NullPointerException carrying that resource name. On success, the private constructor
 * stores the root and all seven children in final fields that callers read directly.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.video.R;

/**
 * Final, with every field assigned once in the constructor and never reassigned afterwards.
 */
public final class HeadRemoveAdCouponsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView ivQueryOrderFreeJuan;

  @NonNull
  public final ImageView ivQueryOrderFreeJuanHead;

  @NonNull
  public final TextView tvHeadRemoveAdAccount;

  @NonNull
  public final TextView tvHeadRemoveAdBuy;

  @NonNull
  public final TextView tvHeadRemoveAdSend;

  @NonNull
  public final TextView tvHeadRemoveAdSurplus;

  /**
   * Private, so a holder exists only after bind has found all seven children.
   */
  private HeadRemoveAdCouponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView12, @NonNull ImageView ivQueryOrderFreeJuan,
      @NonNull ImageView ivQueryOrderFreeJuanHead, @NonNull TextView tvHeadRemoveAdAccount,
      @NonNull TextView tvHeadRemoveAdBuy, @NonNull TextView tvHeadRemoveAdSend,
      @NonNull TextView tvHeadRemoveAdSurplus) {
    this.rootView = rootView;
    this.imageView12 = imageView12;
    this.ivQueryOrderFreeJuan = ivQueryOrderFreeJuan;
    this.ivQueryOrderFreeJuanHead = ivQueryOrderFreeJuanHead;
    this.tvHeadRemoveAdAccount = tvHeadRemoveAdAccount;
    this.tvHeadRemoveAdBuy = tvHeadRemoveAdBuy;
    this.tvHeadRemoveAdSend = tvHeadRemoveAdSend;
    this.tvHeadRemoveAdSurplus = tvHeadRemoveAdSurplus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadRemoveAdCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadRemoveAdCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately by addView, so a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.head_remove_ad_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadRemoveAdCouponsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is overwritten before each lookup, so at the break it names the lookup that failed. For
    // example, if only tv_head_remove_ad_surplus is absent, the six earlier lookups pass and the
    // message reports that last id.
    missingId: {
      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.iv_query_order_free_juan;
      ImageView ivQueryOrderFreeJuan = ViewBindings.findChildViewById(rootView, id);
      if (ivQueryOrderFreeJuan == null) {
        break missingId;
      }

      id = R.id.iv_query_order_free_juan_head;
      ImageView ivQueryOrderFreeJuanHead = ViewBindings.findChildViewById(rootView, id);
      if (ivQueryOrderFreeJuanHead == null) {
        break missingId;
      }

      id = R.id.tv_head_remove_ad_account;
      TextView tvHeadRemoveAdAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadRemoveAdAccount == null) {
        break missingId;
      }

      id = R.id.tv_head_remove_ad_buy;
      TextView tvHeadRemoveAdBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadRemoveAdBuy == null) {
        break missingId;
      }

      id = R.id.tv_head_remove_ad_send;
      TextView tvHeadRemoveAdSend = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadRemoveAdSend == null) {
        break missingId;
      }

      id = R.id.tv_head_remove_ad_surplus;
      TextView tvHeadRemoveAdSurplus = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadRemoveAdSurplus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new HeadRemoveAdCouponsBinding((ConstraintLayout) rootView, imageView12,
          ivQueryOrderFreeJuan, ivQueryOrderFreeJuanHead, tvHeadRemoveAdAccount, tvHeadRemoveAdBuy,
          tvHeadRemoveAdSend, tvHeadRemoveAdSurplus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
