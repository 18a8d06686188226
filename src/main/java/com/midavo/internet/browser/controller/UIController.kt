package com.midavo.internet.browser.controller

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

import com.midavo.internet.browser.view.MyWebView

/**
 * An interface to a UI controller, which controls UI components.
 */
interface UIController {

    /**
     * Called when the new tab button is clicked.
     */
    fun newTabButtonClicked()


    /**
     * Called when the new tab button is long clicked.
     */
    fun newTabButtonLongClicked()

    /**
     * This function sets the color of the toolbar from the given favicon, color and tab background.
     */
    fun changeToolbarBackground(favicon: Bitmap?, color: Int, tabBackground: Drawable?)

    /**
     * Hide the action bar.
     */
    fun hideActionBar()

    /**
     * Show the action bar.
     */
    fun showActionBar()

    /**
     * Opens a file chooser.
     *
     * @param filePathCallback a callback to handle the receiving of files.
     */
    fun showFileChooser(filePathCallback: ValueCallback<Array<Uri>>?)

    /**
     * update the progress bar.
     *
     * @param progress a integer from 0 to 100 to indicate the progress.
     */
     fun updateProgress(progress: Int)

    /**
     * update the previous button state when user finished loading or
     * go to another web page.
     *
     *  @param enabled decide whether the previous button should be enabled.
     */
     fun setBackButtonEnabled(enabled: Boolean)

    /**
     * update the next button state when user finished loading or
     * go to another web page.
     *
     * @param enabled decide whether the next button should be enabled.
     */
     fun setForwardButtonEnabled(enabled: Boolean)

    /**
     * update the url on the WebBrowser after the loading progress.
     *
     * @param url a string of the current url.
     */
     fun updateUrl(url: String?, isLoading: Boolean)

    /**
     * call this method when finish loading url.
     */
     fun onLoadingWebFinished()

     /**
      * Receives the Message from WebChromeClient.onCreateWindow; the new window's WebView is
      * delivered by attaching it to this message's WebView.WebViewTransport and sending it.
      */
     fun onCreateWindow(resultMsg: Message?)
     /**
      * Single-Uri variant of the file chooser, unlike showFileChooser, whose callback takes an
      * array of Uris.
      */
     fun openFileChooser(uploadMsg: ValueCallback<Uri?>?)
     /**
      * Called when a page asks to close its window; the tab may be null.
      */
     fun onCloseWindow(tab: MyWebView?)
     /**
      * Callers that omit requestedOrientation get SCREEN_ORIENTATION_SENSOR, so a full-screen view
      * rotates with the device.
      */
     fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?,requestedOrientation:Int = ActivityInfo.SCREEN_ORIENTATION_SENSOR )
     /**
      * Ends the custom view started by onShowCustomView.
      */
     fun onHideCustomView()

    /**
     * This function is called when a tab is clicked. You should update the
     * view to retrieve the tab associated with the interaction.
     * @param position of the tab selected.
     */
    fun tabClicked(position: Int)


    /**
     * This function is called when the back button is pressed.
     */
     fun onBackButtonPressed()

    /**
     * This function is called when the forward button is pressed.
     */
     fun onForwardButtonPressed()

     /**
      * Both title and url may be null, so implementations must handle a page with neither.
      */
     fun updateHistory(title: String?, url: String?)

     fun bookmarkButtonClicked()

     fun onHomeButtonPressed()

    /**
     * this is called when the tab close button is clicked, update the UI to handle
     * when the tab is closed
     * @param position the position of the closed tab
     */
     fun tabCloseClicked(position: Int)


    /**
     *  this is called when the tab is long clicked, show confirmation to close
     * @param position the position of the closed tab
     */
     fun showCloseDialog(position: Int)

    /**
     * returns the color of the UI
     */
     fun getUiColor(): Int

    /**
     * check if the UI is currently in color mode
     */

     fun  isColorMode():Boolean

    /*
    * called when the history changes
    */
     fun handleHistoryChange()

    /*
    * called when a download is deleted
    * */
     fun handleDownloadDeleted()

    /**
     * called when the bookmarks change
     */
     fun handleBookmarksChange()

}
