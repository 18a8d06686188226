package com.midavo.internet.browser.home

import android.graphics.drawable.Drawable

/**
 * A home shortcut: its label, the address it opens and its icon.
 */
class Link(val LINK_NAME: String, val LINK_URL: String, val LINK_IMAGE: Drawable?)
