/*
 * Keeps a Bundle across app restarts. The Bundle is flattened into a Parcel, its bytes are
 * Base64-encoded, and the string is stored under "parcel" in the private "instance" preferences.
 * restoreFromPreferences reverses each step and returns null until a save has succeeded.
 */
package com.midavo.internet.browser.manager

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import android.util.Log
import com.midavo.internet.browser.MainActivity

class BundleManager(var activity: MainActivity) {

    fun saveToPreferences(bundle: Bundle) {
        var parcelString: String? = null
        val parcel = Parcel.obtain()
        try {
            // Any failure from here on is logged, and nothing is written, so the previously stored
            // string stays in place.
            bundle.writeToParcel(parcel, 0)
            parcelString = Base64.encodeToString(parcel.marshall(), Base64.DEFAULT)
        } catch (e: Exception) {
            Log.e(javaClass.simpleName, e.toString(), e)
        } finally {
            // In finally, so the pooled Parcel is returned even when writing fails.
            parcel.recycle()
        }
        if (parcelString != null) {
            val preferences = activity.getSharedPreferences("instance", Context.MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putString("parcel", parcelString)
            // commit writes synchronously, so the string is stored by the time this method
            // returns.
            editor.commit()
        }
    }

    fun restoreFromPreferences(): Bundle? {
        val preferences = activity.getSharedPreferences("instance", Context.MODE_PRIVATE)
        val parcelString = preferences.getString("parcel", null)
        parcelString?.let {
            val parcel = Parcel.obtain()
            try {
                val bytes = Base64.decode(it, Base64.DEFAULT)
                parcel.unmarshall(bytes, 0, bytes.size)
                // unmarshall leaves the read position at the end of the data. Without this rewind,
                // readBundle would start past the bytes.
                parcel.setDataPosition(0)
                return parcel.readBundle()
            } finally {
                // Decode errors are not caught here and reach the caller, but the Parcel is still
                // recycled.
                parcel.recycle()
            }
        }
        return null
    }

}
