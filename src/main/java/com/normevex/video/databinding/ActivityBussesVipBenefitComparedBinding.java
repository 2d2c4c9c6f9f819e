/*
 * Binds the views of one layout, whose root is a ConstraintLayout, to typed public fields so
 * callers reach the Banner, TitleBar, MyClickStyleShapeLineaLayout, HorizontalScrollView and
 * ImageView without their own lookups. Both inflate overloads end in bind, which resolves every
 * child by id and either builds the holder or throws, so a returned instance has all five fields
 * set and none of them null.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.normevex.customView.viewGroup.MyClickStyleShapeLineaLayout;
import com.normevex.video.R;
import com.youth.banner.Banner;

public final class ActivityBussesVipBenefitComparedBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot; it is the view that was passed to bind,
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Banner bannerBussessVipBenefit;

    @NonNull
    public final TitleBar commTopBar;

    @NonNull
    public final MyClickStyleShapeLineaLayout cslBussesVipBenefitComparedTitle;

    @NonNull
    public final HorizontalScrollView horizontalScrollView2;

    @NonNull
    public final ImageView ivBussesVipBenefitCallKefu;

    /**
     * Private, so the only way to get an instance is through bind, after every lookup has
     * succeeded.
     */
    private ActivityBussesVipBenefitComparedBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull Banner bannerBussessVipBenefit, @NonNull TitleBar commTopBar,
                                                    @NonNull MyClickStyleShapeLineaLayout cslBussesVipBenefitComparedTitle,
                                                    @NonNull HorizontalScrollView horizontalScrollView2,
                                                    @NonNull ImageView ivBussesVipBenefitCallKefu) {
        this.rootView = rootView;
        this.bannerBussessVipBenefit = bannerBussessVipBenefit;
        this.commTopBar = commTopBar;
        this.cslBussesVipBenefitComparedTitle = cslBussesVipBenefitComparedTitle;
        this.horizontalScrollView2 = horizontalScrollView2;
        this.ivBussesVipBenefitCallKefu = ivBussesVipBenefitCallKefu;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBussesVipBenefitComparedBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater cannot apply the root element's layout params from the
        // XML, so the caller must supply them when adding the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBussesVipBenefitComparedBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root rather than
        // the parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_busses_vip_benefit_compared, parent, false);
        // A true flag with a null parent ends in a NullPointerException at addView; the
        // one-argument overload avoids this by passing false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBussesVipBenefitComparedBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by id.
        int id;
        // The labeled block is a single exit: a failed lookup breaks out with id still holding the
        // id that failed, e.g. if comm_top_bar is absent, id equals R.id.comm_top_bar when control
        // reaches the throw.
        missingId: {
            id = R.id.banner_bussess_vip_benefit;
            Banner bannerBussessVipBenefit = ViewBindings.findChildViewById(rootView, id);
            if (bannerBussessVipBenefit == null) {
                break missingId;
            }

            id = R.id.comm_top_bar;
            TitleBar commTopBar = ViewBindings.findChildViewById(rootView, id);
            if (commTopBar == null) {
                break missingId;
            }

            id = R.id.csl_busses_vip_benefit_compared_title;
            MyClickStyleShapeLineaLayout cslBussesVipBenefitComparedTitle = ViewBindings.findChildViewById(rootView, id);
            if (cslBussesVipBenefitComparedTitle == null) {
                break missingId;
            }

            id = R.id.horizontalScrollView2;
            HorizontalScrollView horizontalScrollView2 = ViewBindings.findChildViewById(rootView, id);
            if (horizontalScrollView2 == null) {
                break missingId;
            }

            id = R.id.iv_busses_vip_benefit_call_kefu;
            ImageView ivBussesVipBenefitCallKefu = ViewBindings.findChildViewById(rootView, id);
            if (ivBussesVipBenefitCallKefu == null) {
                break missingId;
            }

            // The cast holds only when bind was given this layout's root; another view type throws
            // ClassCastException here, after all five lookups pass.
            return new ActivityBussesVipBenefitComparedBinding((ConstraintLayout) rootView,
                    bannerBussessVipBenefit, commTopBar, cslBussesVipBenefitComparedTitle,
                    horizontalScrollView2, ivBussesVipBenefitCallKefu);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
