/*
 * Binds a layout with a FrameLayout root to two typed fields, a MyClickStyleShapeLineaLayout and a
 * ViewPager2, so callers reach them without their own lookups. Either inflate overload inflates
 * the layout detached, optionally adds it to the parent, and hands it to bind, which returns a
 * holder only when both children are found and otherwise throws naming the missing id.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.normevex.customView.viewGroup.MyClickStyleShapeLineaLayout;
import com.normevex.video.R;

public final class ActivityHomeMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MyClickStyleShapeLineaLayout cllHomeBottomBar;

    @NonNull
    public final ViewPager2 vp2HomeMainActivity;

    private ActivityHomeMainBinding(@NonNull FrameLayout rootView,
                                    @NonNull MyClickStyleShapeLineaLayout cllHomeBottomBar,
                                    @NonNull ViewPager2 vp2HomeMainActivity) {
        this.rootView = rootView;
        this.cllHomeBottomBar = cllHomeBottomBar;
        this.vp2HomeMainActivity = vp2HomeMainActivity;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root, not the parent; the addView
        // below does the attaching, and needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.activity_home_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeMainBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by id.
        int id;
        // Lookup order decides which id is reported when both are absent: the bottom bar is
        // checked first, so its id is the one named.
        missingId: {
            id = R.id.cll_home_bottom_bar;
            MyClickStyleShapeLineaLayout cllHomeBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (cllHomeBottomBar == null) {
                break missingId;
            }

            id = R.id.vp2_home_main_activity;
            ViewPager2 vp2HomeMainActivity = ViewBindings.findChildViewById(rootView, id);
            if (vp2HomeMainActivity == null) {
                break missingId;
            }

            // rootView must itself be a FrameLayout or this cast throws ClassCastException.
            return new ActivityHomeMainBinding((FrameLayout) rootView, cllHomeBottomBar,
                    vp2HomeMainActivity);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
