/*
 * Binds the views of one layout, whose root is a ConstraintLayout, to four typed public fields: a
 * TitleBar, an ImageView, a LinearLayoutCompat and a ShapeTextView. The inflate overloads inflate
 * the layout without attaching, add it to the parent only on request, and pass the root to bind.
 * bind looks each child up by id in a fixed order and builds the holder only if all four exist;
 * otherwise it throws a NullPointerException naming the first id that was not found.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.normevex.video.R;

public final class ActivityPersonVipBenefitComparesBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns the view bind was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TitleBar commTopBar;

    @NonNull
    public final ImageView ivPersonVipBenefitComparesContent;

    @NonNull
    public final LinearLayoutCompat linearLayoutCompat3;

    @NonNull
    public final ShapeTextView tvVipCenterBussesVip;

    /**
     * Private, so instances exist only after bind has found every child.
     */
    private ActivityPersonVipBenefitComparesBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull TitleBar commTopBar, @NonNull ImageView ivPersonVipBenefitComparesContent,
                                                    @NonNull LinearLayoutCompat linearLayoutCompat3,
                                                    @NonNull ShapeTextView tvVipCenterBussesVip) {
        this.rootView = rootView;
        this.commTopBar = commTopBar;
        this.ivPersonVipBenefitComparesContent = ivPersonVipBenefitComparesContent;
        this.linearLayoutCompat3 = linearLayoutCompat3;
        this.tvVipCenterBussesVip = tvVipCenterBussesVip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonVipBenefitComparesBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching; the caller then places the
        // returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonVipBenefitComparesBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate's return value as the layout root instead of the parent,
        // which bind needs to search from.
        View root = inflater.inflate(R.layout.activity_person_vip_benefit_compares, parent, false);
        // With attachToParent true a non-null parent is required, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonVipBenefitComparesBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by id.
        int id;
        // Any failed lookup breaks out of this block with id left at the failing id; e.g. a layout
        // lacking linearLayoutCompat3 reaches the throw with id equal to R.id.linearLayoutCompat3,
        // after the first two lookups passed.
        missingId: {
            id = R.id.comm_top_bar;
            TitleBar commTopBar = ViewBindings.findChildViewById(rootView, id);
            if (commTopBar == null) {
                break missingId;
            }

            id = R.id.iv_person_vip_benefit_compares_content;
            ImageView ivPersonVipBenefitComparesContent = ViewBindings.findChildViewById(rootView, id);
            if (ivPersonVipBenefitComparesContent == null) {
                break missingId;
            }

            id = R.id.linearLayoutCompat3;
            LinearLayoutCompat linearLayoutCompat3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCompat3 == null) {
                break missingId;
            }

            id = R.id.tv_vip_center_busses_vip;
            ShapeTextView tvVipCenterBussesVip = ViewBindings.findChildViewById(rootView, id);
            if (tvVipCenterBussesVip == null) {
                break missingId;
            }

            // Reached only when all four lookups returned views; the cast requires the bound root
            // to be a ConstraintLayout.
            return new ActivityPersonVipBenefitComparesBinding((ConstraintLayout) rootView,
                    commTopBar, ivPersonVipBenefitComparesContent, linearLayoutCompat3,
                    tvVipCenterBussesVip);
        }
        // getResourceName converts the numeric id into its readable resource name so the message
        // points at the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
