/*
 * Converts the single phoneNumber navigation argument between a Bundle or SavedStateHandle and a
 * typed object. The from* factories read the same key that the to* methods write.
 */
package com.normevex.video.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ForgetPasswordFragmentArgs(
  val phoneNumber: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("phoneNumber", this.phoneNumber)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("phoneNumber", this.phoneNumber)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForgetPasswordFragmentArgs {
      // Points the bundle at this class's loader before any value is read from it.
      bundle.classLoader = ForgetPasswordFragmentArgs::class.java.classLoader
      val __phoneNumber : String?
      if (bundle.containsKey("phoneNumber")) {
        __phoneNumber = bundle.getString("phoneNumber")
      } else {
        // The key must be present, but a null value stored under it is accepted and becomes a null
        // phoneNumber.
        throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
      }
      return ForgetPasswordFragmentArgs(__phoneNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ForgetPasswordFragmentArgs {
      val __phoneNumber : String?
      if (savedStateHandle.contains("phoneNumber")) {
        __phoneNumber = savedStateHandle["phoneNumber"]
      } else {
        // Same rule as fromBundle: a missing key throws, and a key holding null yields null.
        throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
      }
      return ForgetPasswordFragmentArgs(__phoneNumber)
    }
  }
}
