/*
 * Replaces the library's stock preference dialog with a font-size dialog built around a seek bar.
 * The bar starts at the value stored under this preference's key, and the value is written back
 * only when OK is pressed.
 */
package com.midavo.internet.browser.view

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.midavo.internet.browser.R

class DialogPreference(context: Context, attrs: AttributeSet?) :
    androidx.preference.DialogPreference(context, attrs) {

    override fun onClick() {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = layoutInflater.inflate(R.layout.seek_bar_preference, null)
        val seekBar: SeekBar = view.findViewById(R.id.seekBarSetting_font_size)
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // The fallback of 2 is the same one UserPreferences.fontSize() uses, so an unset value
        // opens at the middle step.
        seekBar.progress = sharedPreferences.getInt(key, 2)
        builder.setView(view)
        // OK saves with apply(), which is asynchronous. CANCEL's empty listener only dismisses the
        // dialog, so the stored value stays as it was. MyWebView reads the size only when its
        // settings are initialized.
        builder.setTitle("Font Size")
            .setPositiveButton(
                "OK"
            ) { dialog: DialogInterface?, which: Int ->
                sharedPreferences.edit().putInt(key, seekBar.progress).apply()
            }.setNegativeButton(
                "CANCEL"
            ) { dialog: DialogInterface?, which: Int -> }.create().show()
    }
}
