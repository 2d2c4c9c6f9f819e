/*
 * Wraps the dialog_my_video_share_setting layout in typed references to its seven required child
 * views. Both inflate methods build the view tree and then call bind. bind finds each child by id
 * under the root and passes them all to the private constructor. Since every field is final and
 * set only there, an instance always exists with all seven views present. The fields refer to the
 * views inside the tree that getRoot returns, so whatever is done through a field acts on that
 * same tree.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.normevex.video.R;

public final class DialogMyVideoShareSettingBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot. bind casts it to
   * ShapeLinearLayout, so a layout with any other root type makes bind throw a ClassCastException.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final EditText etVideoShareSettingPhoneNumber;

  @NonNull
  public final LinearLayout llVideoShareSetInputInformationContainer;

  @NonNull
  public final SwitchCompat switchVideoShareSetEnableInformation;

  @NonNull
  public final TextView tvDialogShareSettingBack;

  @NonNull
  public final TextView tvDialogVideoShareSettingAddress;

  @NonNull
  public final TextView tvDialogVideoShareSettingDate;

  @NonNull
  public final TextView tvDialogVideoShareSettingSaveSetting;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private DialogMyVideoShareSettingBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull EditText etVideoShareSettingPhoneNumber,
      @NonNull LinearLayout llVideoShareSetInputInformationContainer,
      @NonNull SwitchCompat switchVideoShareSetEnableInformation,
      @NonNull TextView tvDialogShareSettingBack,
      @NonNull TextView tvDialogVideoShareSettingAddress,
      @NonNull TextView tvDialogVideoShareSettingDate,
      @NonNull TextView tvDialogVideoShareSettingSaveSetting) {
    this.rootView = rootView;
    this.etVideoShareSettingPhoneNumber = etVideoShareSettingPhoneNumber;
    this.llVideoShareSetInputInformationContainer = llVideoShareSetInputInformationContainer;
    this.switchVideoShareSetEnableInformation = switchVideoShareSetEnableInformation;
    this.tvDialogShareSettingBack = tvDialogShareSettingBack;
    this.tvDialogVideoShareSettingAddress = tvDialogVideoShareSettingAddress;
    this.tvDialogVideoShareSettingDate = tvDialogVideoShareSettingDate;
    this.tvDialogVideoShareSettingSaveSetting = tvDialogVideoShareSettingSaveSetting;
  }

  /**
   * Returns ShapeLinearLayout instead of plain View, so callers can use the narrower type without
   * a cast.
   */
  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyVideoShareSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyVideoShareSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent, which is the view bind needs; parent still supplies the layout params. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_my_video_share_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyVideoShareSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed.
    int id;
    // Lookups run in field order and stop at the first missing view. Each step assigns id before
    // searching, so the exception below always names exactly that view and never a later one.
    missingId: {
      id = R.id.et_video_share_setting_phoneNumber;
      EditText etVideoShareSettingPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etVideoShareSettingPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ll_video_share_set_input_information_container;
      LinearLayout llVideoShareSetInputInformationContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (llVideoShareSetInputInformationContainer == null) {
        break missingId;
      }

      id = R.id.switch_video_share_set_enable_information;
      SwitchCompat switchVideoShareSetEnableInformation =
          ViewBindings.findChildViewById(rootView, id);
      if (switchVideoShareSetEnableInformation == null) {
        break missingId;
      }

      id = R.id.tv_dialog_share_setting_back;
      TextView tvDialogShareSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogShareSettingBack == null) {
        break missingId;
      }

      id = R.id.tv_dialog_video_share_setting_address;
      TextView tvDialogVideoShareSettingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVideoShareSettingAddress == null) {
        break missingId;
      }

      // For example, if the layout lacks tv_dialog_video_share_setting_date, the five lookups
      // before this one succeed and this one returns null. The break then leaves id equal to
      // R.id.tv_dialog_video_share_setting_date for the message.
      id = R.id.tv_dialog_video_share_setting_date;
      TextView tvDialogVideoShareSettingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVideoShareSettingDate == null) {
        break missingId;
      }

      id = R.id.tv_dialog_video_share_setting_save_setting;
      TextView tvDialogVideoShareSettingSaveSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVideoShareSettingSaveSetting == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, so none of the constructor's non-null
      // arguments can be null here.
      return new DialogMyVideoShareSettingBinding((ShapeLinearLayout) rootView,
          etVideoShareSettingPhoneNumber, llVideoShareSetInputInformationContainer,
          switchVideoShareSetEnableInformation, tvDialogShareSettingBack,
          tvDialogVideoShareSettingAddress, tvDialogVideoShareSettingDate,
          tvDialogVideoShareSettingSaveSetting);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name so
    // the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
