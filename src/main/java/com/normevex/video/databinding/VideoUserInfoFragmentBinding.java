/*
 * Binds the views of the user info fragment layout to typed final fields, so callers reach each
 * child without repeating lookups. A caller either inflates the layout through one of the inflate
 * overloads, which hand the new root to bind, or passes an already inflated root straight to bind.
 * bind looks up thirteen child ids in a fixed order and creates the instance only when every one
 * is found; otherwise it throws, naming the first id that was missing. The root itself is cast to
 * ConstraintLayout, so the layout's top element must be one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.normevex.video.R;

/**
 * Layout binding for video_user_info_fragment.xml.
 */
public final class VideoUserInfoFragmentBinding implements ViewBinding {
    /**
     * Top of the inflated hierarchy; getRoot returns it, so a fragment can hand it back as its
     * content view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TitleBar commTopBar;

    @NonNull
    public final ImageView imageView17;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView ivVideoUserInfoPhoto;

    /**
     * Typed LinearLayout, so the view found under this id is cast to LinearLayout when bind
     * assigns it, and a different view type there makes bind fail with a ClassCastException.
     */
    @NonNull
    public final LinearLayout llUserInfoServerContainer;

    @NonNull
    public final ShapeConstraintLayout shapeConstraintLayout;

    @NonNull
    public final ShapeConstraintLayout shapeConstraintLayout6;

    /**
     * Typed ImageView; as with every field, bind's assignment casts the found view to this
     * declared type, so the layout must hold an ImageView or a subclass under this id.
     */
    @NonNull
    public final ImageView shapeTextView2;

    @NonNull
    public final TextView tvVideoUserInfoCollectionCenter;

    @NonNull
    public final TextView tvVideoUserInfoCustomerCenter;

    @NonNull
    public final TextView tvVideoUserInfoName;

    @NonNull
    public final TextView tvVideoUserInfoRecycleCenter;

    @NonNull
    public final TextView tvVideoUserInfoVipCenter;

    /**
     * Private, so instances come only from bind, which passes a constructor argument only after
     * finding it non-null.
     */
    private VideoUserInfoFragmentBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull TitleBar commTopBar,
                                         @NonNull ImageView imageView17,
                                         @NonNull ImageView imageView3,
                                         @NonNull ImageView ivVideoUserInfoPhoto,
                                         @NonNull LinearLayout llUserInfoServerContainer,
                                         @NonNull ShapeConstraintLayout shapeConstraintLayout,
                                         @NonNull ShapeConstraintLayout shapeConstraintLayout6,
                                         @NonNull ImageView shapeTextView2,
                                         @NonNull TextView tvVideoUserInfoCollectionCenter,
                                         @NonNull TextView tvVideoUserInfoCustomerCenter,
                                         @NonNull TextView tvVideoUserInfoName,
                                         @NonNull TextView tvVideoUserInfoRecycleCenter,
                                         @NonNull TextView tvVideoUserInfoVipCenter) {
        this.rootView = rootView;
        this.commTopBar = commTopBar;
        this.imageView17 = imageView17;
        this.imageView3 = imageView3;
        this.ivVideoUserInfoPhoto = ivVideoUserInfoPhoto;
        this.llUserInfoServerContainer = llUserInfoServerContainer;
        this.shapeConstraintLayout = shapeConstraintLayout;
        this.shapeConstraintLayout6 = shapeConstraintLayout6;
        this.shapeTextView2 = shapeTextView2;
        this.tvVideoUserInfoCollectionCenter = tvVideoUserInfoCollectionCenter;
        this.tvVideoUserInfoCustomerCenter = tvVideoUserInfoCustomerCenter;
        this.tvVideoUserInfoName = tvVideoUserInfoName;
        this.tvVideoUserInfoRecycleCenter = tvVideoUserInfoRecycleCenter;
        this.tvVideoUserInfoVipCenter = tvVideoUserInfoVipCenter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so LayoutInflater has no parent to build layout params from and the
     * root's layout_ attributes are not applied.
     */
    @NonNull
    public static VideoUserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoUserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view itself afterwards, so bind
        // receives the layout root in both cases; inflating with true would return the parent
        // rather than the root.
        View root = inflater.inflate(R.layout.video_user_info_fragment, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoUserInfoFragmentBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so when a lookup fails the throw after the block
        // still knows which id it was.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and reaching
        // the throw that follows it.
        missingId:
        {
            // Lookups run in this order and stop at the first miss, so only one missing id is
            // reported; for example, if both imageView3 and tv_video_user_info_name are absent,
            // the message names imageView3 and says nothing about the other.
            id = R.id.comm_top_bar;
            // findChildViewById searches the descendants of rootView for the id and returns null
            // when none matches, which is why every lookup is followed by a null check.
            TitleBar commTopBar = ViewBindings.findChildViewById(rootView, id);
            if (commTopBar == null) {
                break missingId;
            }

            id = R.id.imageView17;
            ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
            if (imageView17 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.iv_video_user_info_photo;
            ImageView ivVideoUserInfoPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoUserInfoPhoto == null) {
                break missingId;
            }

            id = R.id.ll_user_info_server_container;
            LinearLayout llUserInfoServerContainer = ViewBindings.findChildViewById(rootView, id);
            if (llUserInfoServerContainer == null) {
                break missingId;
            }

            id = R.id.shapeConstraintLayout;
            ShapeConstraintLayout shapeConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (shapeConstraintLayout == null) {
                break missingId;
            }

            id = R.id.shapeConstraintLayout6;
            ShapeConstraintLayout shapeConstraintLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (shapeConstraintLayout6 == null) {
                break missingId;
            }

            id = R.id.shapeTextView2;
            ImageView shapeTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (shapeTextView2 == null) {
                break missingId;
            }

            id = R.id.tv_video_user_info_collection_center;
            TextView tvVideoUserInfoCollectionCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoUserInfoCollectionCenter == null) {
                break missingId;
            }

            id = R.id.tv_video_user_info_customer_center;
            TextView tvVideoUserInfoCustomerCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoUserInfoCustomerCenter == null) {
                break missingId;
            }

            id = R.id.tv_video_user_info_name;
            TextView tvVideoUserInfoName = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoUserInfoName == null) {
                break missingId;
            }

            id = R.id.tv_video_user_info_recycle_center;
            TextView tvVideoUserInfoRecycleCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoUserInfoRecycleCenter == null) {
                break missingId;
            }

            id = R.id.tv_video_user_info_vip_center;
            TextView tvVideoUserInfoVipCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoUserInfoVipCenter == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; the cast needs the layout's root to
            // be a ConstraintLayout, and any other root type throws a ClassCastException here.
            return new VideoUserInfoFragmentBinding((ConstraintLayout) rootView, commTopBar, imageView17,
                    imageView3, ivVideoUserInfoPhoto, llUserInfoServerContainer, shapeConstraintLayout,
                    shapeConstraintLayout6, shapeTextView2, tvVideoUserInfoCollectionCenter,
                    tvVideoUserInfoCustomerCenter, tvVideoUserInfoName, tvVideoUserInfoRecycleCenter,
                    tvVideoUserInfoVipCenter);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the error
        // identifies the exact view id the layout lacks rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers of bind and
        // inflate either get a complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
