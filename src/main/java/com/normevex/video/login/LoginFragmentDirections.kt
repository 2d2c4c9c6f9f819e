/*
 * Supplies navigation actions from the login screen to account login or phone binding; each
 * carries no arguments and wraps a fixed action id.
 */
package com.normevex.video.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.normevex.video.R

class LoginFragmentDirections private constructor() {
  companion object {
    fun actionLoginFragmentToAccountLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_accountLoginFragment)

    fun actionLoginFragmentToBindPhoneFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_bindPhoneFragment)
  }
}
