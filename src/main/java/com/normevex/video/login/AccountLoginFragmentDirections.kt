/*
 * Builds navigation directions from the account login screen. The forgot-password action carries a
 * nullable phoneNumber in a Bundle, while the bind-phone action carries no arguments.
 */
package com.normevex.video.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.normevex.video.R

class AccountLoginFragmentDirections private constructor() {
  companion object {
    fun actionAccountLoginFragmentToForgetPasswordFragment(
      phoneNumber: String?
    ): NavDirections = ActionAccountLoginFragmentToForgetPasswordFragment(phoneNumber)

    fun actionAccountLoginFragmentToBindPhoneFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountLoginFragment_to_bindPhoneFragment)
  }

  private data class ActionAccountLoginFragmentToForgetPasswordFragment(
    val phoneNumber: String?
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_accountLoginFragment_to_forgetPasswordFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // A null phoneNumber is still stored under the key, as a null value.
        result.putString("phoneNumber", this.phoneNumber)
        return result
      }
  }
}
