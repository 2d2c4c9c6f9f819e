/*
 * Binds the user_forget_password_fragment layout, exposing its LinearLayout root and the one
 * required ShapeEditText, et_forget_password_number.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.normevex.video.R;

public final class UserForgetPasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etForgetPasswordNumber;

  private UserForgetPasswordFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText etForgetPasswordNumber) {
    this.rootView = rootView;
    this.etForgetPasswordNumber = etForgetPasswordNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserForgetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent, so its root layout_ attributes are not applied
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserForgetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false. addView then runs only on
    // request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.user_forget_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserForgetPasswordFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required view; if it is absent, the block breaks and bind throws a
      // NullPointerException naming this id.
      id = R.id.et_forget_password_number;
      ShapeEditText etForgetPasswordNumber = ViewBindings.findChildViewById(rootView, id);
      if (etForgetPasswordNumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new UserForgetPasswordFragmentBinding((LinearLayout) rootView, etForgetPasswordNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
