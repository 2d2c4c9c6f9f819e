/*
 * Binds the read_agreement_activity layout: a FrameLayout root holding a Banner, a TextView and a
 * ShapeTextView. inflate creates the views and passes the root to bind. bind resolves the three
 * ids in order and throws on the first missing one; otherwise it returns a holder whose getRoot is
 * the FrameLayout.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.normevex.video.R;
import com.youth.banner.Banner;

public final class ReadAgreementActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the Banner class from com.youth.banner, so setup specific to that class can be done
   * on this field directly.
   */
  @NonNull
  public final Banner bannerStart;

  @NonNull
  public final TextView tvReadAgreementDesc;

  @NonNull
  public final ShapeTextView tvStart;

  private ReadAgreementActivityBinding(@NonNull FrameLayout rootView,
      @NonNull Banner bannerStart, @NonNull TextView tvReadAgreementDesc,
      @NonNull ShapeTextView tvStart) {
    this.rootView = rootView;
    this.bannerStart = bannerStart;
    this.tvReadAgreementDesc = tvReadAgreementDesc;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadAgreementActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadAgreementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind gets the layout's own root rather than the parent.
    // Attaching, when asked for, happens afterwards through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.read_agreement_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadAgreementActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.banner_start;
      Banner bannerStart = ViewBindings.findChildViewById(rootView, id);
      if (bannerStart == null) {
        break missingId;
      }

      id = R.id.tv_read_agreement_desc;
      TextView tvReadAgreementDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAgreementDesc == null) {
        break missingId;
      }

      // If banner_start and tv_read_agreement_desc are present but tv_start is not, this id is the
      // one reported in the exception.
      id = R.id.tv_start;
      ShapeTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new ReadAgreementActivityBinding((FrameLayout) rootView, bannerStart,
          tvReadAgreementDesc, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
