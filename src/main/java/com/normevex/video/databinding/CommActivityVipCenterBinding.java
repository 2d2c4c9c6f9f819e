/*
 * Wraps the comm_activity_vip_center layout, whose root is a ScrollView. Inflation and binding
 * work as in the other bindings: either inflate overload inflates the layout without attaching,
 * optionally adds it to the parent, then calls bind. bind resolves thirteen required descendants
 * in a fixed order and stores them in final public fields. Callers use these fields and getRoot
 * rather than searching the view tree again. A layout that lacks any of these ids makes bind
 * throw, naming the first absent one.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.normevex.video.R;

public final class CommActivityVipCenterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TitleBar commTopBar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Holds the container view itself; this class does not touch any fragment placed inside it.
   */
  @NonNull
  public final FragmentContainerView fcvVipCenterBenefitContainer;

  @NonNull
  public final ImageView ivVipCenterBannerTop;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat3;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout textView36;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final ShapeTextView tvVipCenterBussesVip;

  @NonNull
  public final ShapeTextView tvVipCenterPersonVip;

  @NonNull
  public final ImageView tvVipCenterUserAvatar;

  @NonNull
  public final TextView tvVipCenterUserName;

  /**
   * Typed as ImageView; the view with this id must be an ImageView or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final ImageView tvVipCenterUserVipSubtitle;

  @NonNull
  public final TextView tvVipCenterUserVipType;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private CommActivityVipCenterBinding(@NonNull ScrollView rootView,
      @NonNull TitleBar commTopBar, @NonNull ConstraintLayout constraintLayout,
      @NonNull FragmentContainerView fcvVipCenterBenefitContainer,
      @NonNull ImageView ivVipCenterBannerTop,
      @NonNull LinearLayoutCompat linearLayoutCompat3, @NonNull LinearLayout textView36,
      @NonNull TextView textView39, @NonNull ShapeTextView tvVipCenterBussesVip,
      @NonNull ShapeTextView tvVipCenterPersonVip, @NonNull ImageView tvVipCenterUserAvatar,
      @NonNull TextView tvVipCenterUserName, @NonNull ImageView tvVipCenterUserVipSubtitle,
      @NonNull TextView tvVipCenterUserVipType) {
    this.rootView = rootView;
    this.commTopBar = commTopBar;
    this.constraintLayout = constraintLayout;
    this.fcvVipCenterBenefitContainer = fcvVipCenterBenefitContainer;
    this.ivVipCenterBannerTop = ivVipCenterBannerTop;
    this.linearLayoutCompat3 = linearLayoutCompat3;
    this.textView36 = textView36;
    this.textView39 = textView39;
    this.tvVipCenterBussesVip = tvVipCenterBussesVip;
    this.tvVipCenterPersonVip = tvVipCenterPersonVip;
    this.tvVipCenterUserAvatar = tvVipCenterUserAvatar;
    this.tvVipCenterUserName = tvVipCenterUserName;
    this.tvVipCenterUserVipSubtitle = tvVipCenterUserVipSubtitle;
    this.tvVipCenterUserVipType = tvVipCenterUserVipType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams during inflation; attaching happens
    // through addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.comm_activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommActivityVipCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The thirteen lookups run in the same order as the fields. The first null breaks out with id
    // left at that view's id, so a layout missing both comm_top_bar and textView39 reports only
    // comm_top_bar.
    missingId: {
      id = R.id.comm_top_bar;
      // findChildViewById searches below rootView, so these views may be nested at any depth under
      // the ScrollView's single child.
      TitleBar commTopBar = ViewBindings.findChildViewById(rootView, id);
      if (commTopBar == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.fcv_vip_center_benefit_container;
      FragmentContainerView fcvVipCenterBenefitContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcvVipCenterBenefitContainer == null) {
        break missingId;
      }

      id = R.id.iv_vip_center_banner_top;
      ImageView ivVipCenterBannerTop = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCenterBannerTop == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat3;
      LinearLayoutCompat linearLayoutCompat3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat3 == null) {
        break missingId;
      }

      id = R.id.textView36;
      LinearLayout textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.tv_vip_center_busses_vip;
      ShapeTextView tvVipCenterBussesVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCenterBussesVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_center_person_vip;
      ShapeTextView tvVipCenterPersonVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCenterPersonVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_center_user_avatar;
      ImageView tvVipCenterUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCenterUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_vip_center_user_name;
      TextView tvVipCenterUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCenterUserName == null) {
        break missingId;
      }

      id = R.id.tv_vip_center_user_vip_subtitle;
      ImageView tvVipCenterUserVipSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCenterUserVipSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_center_user_vip_type;
      TextView tvVipCenterUserVipType = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCenterUserVipType == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView. Arguments must follow the constructor's
      // parameter order, because several share a type: swapping two TextViews or ImageViews would
      // still compile but would bind the wrong views.
      return new CommActivityVipCenterBinding((ScrollView) rootView, commTopBar, constraintLayout,
          fcvVipCenterBenefitContainer, ivVipCenterBannerTop, linearLayoutCompat3, textView36,
          textView39, tvVipCenterBussesVip, tvVipCenterPersonVip, tvVipCenterUserAvatar,
          tvVipCenterUserName, tvVipCenterUserVipSubtitle, tvVipCenterUserVipType);
    }
    // getResourceName returns the full package:type/entry form, so a missing
    // tv_vip_center_user_name gives a message ending in id/tv_vip_center_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
