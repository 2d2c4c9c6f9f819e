/*
 * Holds typed references to the nine views of the fragment_home_recommed layout. The root is a
 * FrameLayout, and the children are a grid, scroll views, an indicator, search views, a
 * RecyclerView and a SmartRefreshLayout. The inflate overloads create the view tree and pass it to
 * bind, which resolves each id in a fixed order and returns a holder only when all nine are found.
 * The fields are final and set once in the private constructor, so a holder never carries a null
 * view.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.customView.progress.HorizontalScrollViewIndicator;
import com.normevex.customView.viewGroup.ObserverScrollView;
import com.normevex.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeRecommedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridLayout glBannerContent;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final HorizontalScrollViewIndicator indicator;

  @NonNull
  public final ImageView ivFirstSearch;

  @NonNull
  public final LinearLayoutCompat llSecondSearch;

  @NonNull
  public final RecyclerView rvFragmentHomeMain;

  @NonNull
  public final SmartRefreshLayout srlCommRefresh;

  @NonNull
  public final ObserverScrollView svHomeRecommend;

  /**
   * Private, so instances come only from bind, where every argument has already been checked for
   * null.
   */
  private FragmentHomeRecommedBinding(@NonNull FrameLayout rootView,
      @NonNull GridLayout glBannerContent, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull ImageView imageView, @NonNull HorizontalScrollViewIndicator indicator,
      @NonNull ImageView ivFirstSearch, @NonNull LinearLayoutCompat llSecondSearch,
      @NonNull RecyclerView rvFragmentHomeMain, @NonNull SmartRefreshLayout srlCommRefresh,
      @NonNull ObserverScrollView svHomeRecommend) {
    this.rootView = rootView;
    this.glBannerContent = glBannerContent;
    this.horizontalScrollView = horizontalScrollView;
    this.imageView = imageView;
    this.indicator = indicator;
    this.ivFirstSearch = ivFirstSearch;
    this.llSecondSearch = llSecondSearch;
    this.rvFragmentHomeMain = rvFragmentHomeMain;
    this.srlCommRefresh = srlCommRefresh;
    this.svHomeRecommend = svHomeRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecommedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no parent-derived layout params, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecommedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The attachToParent flag is applied by the addView
    // call below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_home_recommed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecommedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The ids are checked in the order the fields are declared. For example, if gl_banner_content
    // and horizontalScrollView resolve but imageView does not, id still holds R.id.imageView when
    // the block is left, and that name goes into the message.
    missingId: {
      id = R.id.gl_banner_content;
      GridLayout glBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (glBannerContent == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.indicator;
      HorizontalScrollViewIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_first_search;
      ImageView ivFirstSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstSearch == null) {
        break missingId;
      }

      id = R.id.ll_second_search;
      LinearLayoutCompat llSecondSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSecondSearch == null) {
        break missingId;
      }

      id = R.id.rv_fragment_home_main;
      RecyclerView rvFragmentHomeMain = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentHomeMain == null) {
        break missingId;
      }

      id = R.id.srl_comm_refresh;
      SmartRefreshLayout srlCommRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlCommRefresh == null) {
        break missingId;
      }

      id = R.id.sv_home_recommend;
      ObserverScrollView svHomeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (svHomeRecommend == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeeded. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new FragmentHomeRecommedBinding((FrameLayout) rootView, glBannerContent,
          horizontalScrollView, imageView, indicator, ivFirstSearch, llSecondSearch,
          rvFragmentHomeMain, srlCommRefresh, svHomeRecommend);
    }
    // getResourceName turns the int id into its package:type/entry form, so the exception names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
