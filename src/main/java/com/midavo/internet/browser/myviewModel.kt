/*
 * Holds a Boolean theme flag as LiveData; it starts with no value.
 */
package com.midavo.internet.browser

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class myviewModel : ViewModel() {

    private val _themeState = MutableLiveData<Boolean>()
    val themeState: MutableLiveData<Boolean> get() = _themeState

}
