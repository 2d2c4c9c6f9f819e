/*
 * Provides the settings-to-password navigation action as a NavDirections carrying only the action
 * ID, with no arguments; the class cannot be instantiated.
 */
package com.normevex.video.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.normevex.video.R

class SettingMainFragmentDirections private constructor() {
  companion object {
    public fun actionSettingMainFragmentToSettingEditPassWordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingMainFragment_to_settingEditPassWordFragment)
  }
}
