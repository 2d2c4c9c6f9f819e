/*
 * Gives typed access to the views of the search result screen layout. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated root to bind. Both
 * paths end in bind, which looks up each required child by ID and hands them to the private
 * constructor. A binding exists only with the root and all thirteen child references filled in,
 * because bind throws before construction when any lookup fails. The fields are final, so one
 * binding describes one view tree for its whole life.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.normevex.customView.textView.ClickChangeStyleTextView;
import com.normevex.customView.viewGroup.MyClickStyleShapeLineaLayout;
import com.normevex.video.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class SearchResultActivityBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and reached through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnVideoSearchResultClear;

  @NonNull
  public final MyClickStyleShapeLineaLayout clickChangeStateLayout;

  @NonNull
  public final ImageView ivVideoSearchResultBack;

  @NonNull
  public final TextView ivVideoSearchResultScreen;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * Only the view reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvVideoSearchResult;

  @NonNull
  public final HorizontalScrollView sclVideoSearchResult;

  @NonNull
  public final ClickChangeStyleTextView tvVideoSearchResultGroupingAll;

  @NonNull
  public final ClickChangeStyleTextView tvVideoSearchResultGroupingBiye;

  @NonNull
  public final ClickChangeStyleTextView tvVideoSearchResultGroupingHunli;

  @NonNull
  public final ClickChangeStyleTextView tvVideoSearchResultGroupingShengri;

  @NonNull
  public final ClickChangeStyleTextView tvVideoSearchResultGroupingShengxue;

  @NonNull
  public final TextView tvVideoSearchResultKey;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so the constructor
   * makes no checks of its own.
   */
  private SearchResultActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnVideoSearchResultClear,
      @NonNull MyClickStyleShapeLineaLayout clickChangeStateLayout,
      @NonNull ImageView ivVideoSearchResultBack, @NonNull TextView ivVideoSearchResultScreen,
      @NonNull LinearLayout linearLayout5, @NonNull RecyclerView rvVideoSearchResult,
      @NonNull HorizontalScrollView sclVideoSearchResult,
      @NonNull ClickChangeStyleTextView tvVideoSearchResultGroupingAll,
      @NonNull ClickChangeStyleTextView tvVideoSearchResultGroupingBiye,
      @NonNull ClickChangeStyleTextView tvVideoSearchResultGroupingHunli,
      @NonNull ClickChangeStyleTextView tvVideoSearchResultGroupingShengri,
      @NonNull ClickChangeStyleTextView tvVideoSearchResultGroupingShengxue,
      @NonNull TextView tvVideoSearchResultKey) {
    this.rootView = rootView;
    this.btnVideoSearchResultClear = btnVideoSearchResultClear;
    this.clickChangeStateLayout = clickChangeStateLayout;
    this.ivVideoSearchResultBack = ivVideoSearchResultBack;
    this.ivVideoSearchResultScreen = ivVideoSearchResultScreen;
    this.linearLayout5 = linearLayout5;
    this.rvVideoSearchResult = rvVideoSearchResult;
    this.sclVideoSearchResult = sclVideoSearchResult;
    this.tvVideoSearchResultGroupingAll = tvVideoSearchResultGroupingAll;
    this.tvVideoSearchResultGroupingBiye = tvVideoSearchResultGroupingBiye;
    this.tvVideoSearchResultGroupingHunli = tvVideoSearchResultGroupingHunli;
    this.tvVideoSearchResultGroupingShengri = tvVideoSearchResultGroupingShengri;
    this.tvVideoSearchResultGroupingShengxue = tvVideoSearchResultGroupingShengxue;
    this.tvVideoSearchResultKey = tvVideoSearchResultKey;
  }

  /**
   * Satisfies ViewBinding, with the return type narrowed to ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and nothing attached. Without a parent, the root's layout_ attributes
   * have nothing to build LayoutParams from, so the caller sets them when adding the view.
   */
  @NonNull
  public static SearchResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the search result layout and binds it. When attachToParent is true, parent must not
   * be null, because addView is called on it directly.
   */
  @NonNull
  public static SearchResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the inflater returns this layout's own
    // root rather than the parent. The parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.search_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // In both branches bind receives the new layout root, so its lookups search only this layout's
    // views and not the rest of the parent.
    return bind(root);
  }

  /**
   * Wraps an already inflated view tree. rootView must be the ConstraintLayout at the top of this
   * layout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static SearchResultActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block, skips the return and lands on the error
    // code below. Lookups run in field order, so only the first missing ID is reported.
    missingId: {
      id = R.id.btn_video_search_result_clear;
      // findChildViewById searches the descendants of rootView. The match is assigned to the
      // declared type, so a view of another type under this ID fails with ClassCastException
      // rather than coming back null.
      ShapeButton btnVideoSearchResultClear = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoSearchResultClear == null) {
        break missingId;
      }

      id = R.id.clickChangeStateLayout;
      MyClickStyleShapeLineaLayout clickChangeStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickChangeStateLayout == null) {
        break missingId;
      }

      id = R.id.iv_video_search_result_back;
      ImageView ivVideoSearchResultBack = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoSearchResultBack == null) {
        break missingId;
      }

      id = R.id.iv_video_search_result_screen;
      TextView ivVideoSearchResultScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoSearchResultScreen == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.rv_video_search_result;
      RecyclerView rvVideoSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoSearchResult == null) {
        break missingId;
      }

      id = R.id.scl_video_search_result;
      HorizontalScrollView sclVideoSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (sclVideoSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_video_search_result_grouping_all;
      ClickChangeStyleTextView tvVideoSearchResultGroupingAll = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSearchResultGroupingAll == null) {
        break missingId;
      }

      id = R.id.tv_video_search_result_grouping_biye;
      ClickChangeStyleTextView tvVideoSearchResultGroupingBiye = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSearchResultGroupingBiye == null) {
        break missingId;
      }

      id = R.id.tv_video_search_result_grouping_hunli;
      ClickChangeStyleTextView tvVideoSearchResultGroupingHunli = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSearchResultGroupingHunli == null) {
        break missingId;
      }

      id = R.id.tv_video_search_result_grouping_shengri;
      ClickChangeStyleTextView tvVideoSearchResultGroupingShengri = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSearchResultGroupingShengri == null) {
        break missingId;
      }

      id = R.id.tv_video_search_result_grouping_shengxue;
      ClickChangeStyleTextView tvVideoSearchResultGroupingShengxue = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSearchResultGroupingShengxue == null) {
        break missingId;
      }

      id = R.id.tv_video_search_result_key;
      TextView tvVideoSearchResultKey = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSearchResultKey == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root is cast here rather than at the
      // start, so a missing child is reported before a wrong root type.
      return new SearchResultActivityBinding((ConstraintLayout) rootView, btnVideoSearchResultClear,
          clickChangeStateLayout, ivVideoSearchResultBack, ivVideoSearchResultScreen,
          linearLayout5, rvVideoSearchResult, sclVideoSearchResult,
          tvVideoSearchResultGroupingAll, tvVideoSearchResultGroupingBiye,
          tvVideoSearchResultGroupingHunli, tvVideoSearchResultGroupingShengri,
          tvVideoSearchResultGroupingShengxue, tvVideoSearchResultKey);
    }
    // Example: if the clear button and the click layout are found but the back image is not, id
    // still holds R.id.iv_video_search_result_back, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with this exception, and no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
