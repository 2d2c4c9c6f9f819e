/*
 * Holds typed references to a FrameLayout-rooted layout with a Button, a TitleBar and a MyWebView.
 * Creation goes through inflate or bind; bind requires all three ids to be present within the root
 * and otherwise throws with the missing resource name.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.normevex.video.R;
import com.normevex.webView.MyWebView;

public final class CommWebviewActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnUseJs;

  @NonNull
  public final TitleBar tbCommTitle;

  @NonNull
  public final MyWebView wvLoad;

  private CommWebviewActivityBinding(@NonNull FrameLayout rootView, @NonNull Button btnUseJs,
      @NonNull TitleBar tbCommTitle, @NonNull MyWebView wvLoad) {
    this.rootView = rootView;
    this.btnUseJs = btnUseJs;
    this.tbCommTitle = tbCommTitle;
    this.wvLoad = wvLoad;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; the root is added to parent only on
    // request, and addView then needs parent non-null.
    View root = inflater.inflate(R.layout.comm_webview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommWebviewActivityBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path below can name the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_useJs;
      Button btnUseJs = ViewBindings.findChildViewById(rootView, id);
      if (btnUseJs == null) {
        break missingId;
      }

      id = R.id.tb_comm_title;
      TitleBar tbCommTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbCommTitle == null) {
        break missingId;
      }

      id = R.id.wv_load;
      MyWebView wvLoad = ViewBindings.findChildViewById(rootView, id);
      if (wvLoad == null) {
        break missingId;
      }

      // Casting to FrameLayout means bind only accepts views whose root is a FrameLayout.
      return new CommWebviewActivityBinding((FrameLayout) rootView, btnUseJs, tbCommTitle, wvLoad);
    }
    // Only reachable by breaking out of the block, with id left at the first lookup that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
