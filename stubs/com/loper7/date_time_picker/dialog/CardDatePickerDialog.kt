// Stand-in for date_time_picker's CardDatePickerDialog (not served): Android's date picker, handing the chosen day in milliseconds to setOnChoose
package com.loper7.date_time_picker.dialog

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar

class CardDatePickerDialog private constructor(context: Context, title: String?, onChoose: ((Long) -> Unit)?) :
    DatePickerDialog(context) {
    init {
        setTitle(title)
        setOnDateSetListener { _, year, month, day ->
            onChoose?.invoke(Calendar.getInstance().apply { clear(); set(year, month, day) }.timeInMillis)
        }
    }

    class Builder(private val context: Context) {
        private var title: String? = null
        private var onChoose: ((Long) -> Unit)? = null

        fun setTitle(value: String) = apply { title = value }
        /**
         * These options are ignored: only a year, month and day are picked, at local midnight,
         * whereas the library can also show time fields.
         */
        fun setDisplayType(vararg types: Int) = this
        fun showBackNow(show: Boolean) = this
        fun showDateLabel(show: Boolean) = this
        fun setLabelText(vararg labels: String) = this
        fun setOnChoose(listener: (Long) -> Unit) = apply { onChoose = listener }
        fun build() = CardDatePickerDialog(context, title, onChoose)
    }

    companion object {
        @JvmStatic
        fun builder(context: Context) = Builder(context)
    }
}
