/*
 * Hosts the settings screens: the layout comes from the constructor, and onCreate styles the
 * status bar with light mode, window fitting and a white color.
 */
package com.normevex.video.setting

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.normevex.video.R
import com.zackratos.ultimatebarx.ultimatebarx.statusBar

class SettingMainActivity : AppCompatActivity(R.layout.setting_main_activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBar {
            setLight(true)
            setFitWindow(true)
            setColor(Color.WHITE)
        }

    }
}
