/*
 * Supplies the navigation action from the password screen to account cancellation as a
 * NavDirections with no arguments; the private constructor leaves only the companion factory.
 */
package com.normevex.video.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.normevex.video.R

class SettingEditPassWordFragmentDirections private constructor() {
  companion object {
    public fun actionSettingEditPassWordFragmentToSettingCancellationAccountFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_settingEditPassWordFragment_to_settingCancellationAccountFragment)
  }
}
