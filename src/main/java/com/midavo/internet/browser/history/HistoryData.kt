package com.midavo.internet.browser.history

import com.midavo.internet.browser.history.entite.History

/**
 * Pairs a date string with History entries; HistoryAdapter reads only date.
 */
data class HistoryData(val date:String?,val history:ArrayList<History>?)
