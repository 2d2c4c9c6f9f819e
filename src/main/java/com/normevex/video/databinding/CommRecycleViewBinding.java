/*
 * Binds a layout whose LinearLayout root holds a TitleBar, a SmartRefreshLayout and a
 * RecyclerView, exposing them as typed fields. inflate creates the layout, optionally attaches it
 * to parent, and passes the root to bind, which resolves the three ids in order and throws if any
 * is absent.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.normevex.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommRecycleViewBinding implements ViewBinding {
  /**
   * Declared LinearLayout because bind casts the bound view to that type; a layout with another
   * root type fails the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar barCommRecycleTitle;

  @NonNull
  public final RecyclerView rvComm;

  @NonNull
  public final SmartRefreshLayout srlCommRefresh;

  private CommRecycleViewBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar barCommRecycleTitle, @NonNull RecyclerView rvComm,
      @NonNull SmartRefreshLayout srlCommRefresh) {
    this.rootView = rootView;
    this.barCommRecycleTitle = barCommRecycleTitle;
    this.rvComm = rvComm;
    this.srlCommRefresh = srlCommRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params; attaching is done below so the returned root is
    // the new view, not parent.
    View root = inflater.inflate(R.layout.comm_recycle_view, parent, false);
    // addView on a null parent would throw, so a true flag requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommRecycleViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is the one reported when the block is left
    // early.
    int id;
    missingId: {
      id = R.id.bar_comm_recycle_title;
      TitleBar barCommRecycleTitle = ViewBindings.findChildViewById(rootView, id);
      if (barCommRecycleTitle == null) {
        break missingId;
      }

      id = R.id.rv_comm;
      RecyclerView rvComm = ViewBindings.findChildViewById(rootView, id);
      if (rvComm == null) {
        break missingId;
      }

      id = R.id.srl_comm_refresh;
      SmartRefreshLayout srlCommRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlCommRefresh == null) {
        break missingId;
      }

      // Constructed only once all three lookups have returned non-null views.
      return new CommRecycleViewBinding((LinearLayout) rootView, barCommRecycleTitle, rvComm,
          srlCommRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
