/*
 * Shows the open tabs in a bottom sheet list built by TabsAdapter, which calls back here when a
 * tab is picked or closed. All browser state is reached through the hosting MainActivity
 * (tabsManager, webWindows, webLayout and the navigation buttons), so the casts fail under any
 * other host. Picking a tab swaps its web view into the page holder, or opens a new tab for the
 * position just past the last window. Both callbacks then show either the home layout or the web
 * view, based on the current URL, and dim the back and forward buttons when there is no history
 * that way.
 */
package com.midavo.internet.browser

import android.os.Bundle
import android.transition.TransitionInflater
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ListView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.midavo.internet.browser.manager.TabsAdapter
import com.midavo.internet.browser.view.MyWebView

class TabFragment : BottomSheetDialogFragment(), TabsAdapter.TabClick {

    /**
     * Null until onCreateView runs, so earlier notify calls are skipped.
     */
    private var tabsAdapter: TabsAdapter ?= null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_tab, container, false)

        dialog?.let { dialog ->
            if (dialog is BottomSheetDialog) {

                // Both overrides are empty, so sliding or state changes have no effect.
                dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {

                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {

                    }

                })
            }
        }
        v.findViewById<ImageButton>(R.id.add_button).setOnClickListener {
            (activity as MainActivity).tabsManager.openNewTab()
            tabsAdapter?.notifyDataSetChanged()
            dismiss()

        }

        // This fragment is passed as the TabClick listener, so the adapter's row events arrive in
        // onTabClick and onTabClosed.
        tabsAdapter = TabsAdapter(requireActivity() as MainActivity, this)
        v.findViewById<ListView>(R.id.tabs_list).adapter = tabsAdapter

        return v
    }

    override fun onTabClick(pos: Int) {
        dismiss()
        // Example: with 3 windows the indexes run 0 to 2, so pos 3 opens a new tab instead of
        // indexing past the end.
        val isLastTab = (requireActivity() as MainActivity).webWindows?.size == pos

        if (isLastTab) {
            (requireActivity() as MainActivity).tabsManager.openNewTab()
        } else {
            ((requireActivity() as MainActivity).webLayout?.findViewById<FrameLayout>(R.id.webview_holder) as ViewGroup).apply {
                // Clearing the holder leaves only the picked window in it.
                removeAllViews()
                TransitionManager.beginDelayedTransition(this, TransitionInflater.from(this.context).inflateTransition(android.R.transition.fade))
                addView((requireActivity() as MainActivity).webWindows?.get(pos))
                // A progress below 100 means the page is still loading, so webLayout is made
                // visible. The !! throws if webWindows is null.
                if ((requireActivity() as MainActivity).webWindows?.get(pos)?.progress!! < 100) {
                    (requireActivity() as MainActivity).webLayout?.visibility = View.VISIBLE
                }
            }
        }

        (requireActivity() as MainActivity).tabsButton.setCount((requireActivity() as MainActivity).webWindows?.size!!)

        val homeLayout = (requireActivity() as MainActivity).webLayout?.findViewById<FrameLayout>(R.id.home_holder)

        (requireActivity() as MainActivity).tabsManager.currentWebView?.let {
            // The url!! throws when the web view has no URL yet. The local home URL hides the web
            // view in favour of the home layout.
            if( it.url!!  == MainActivity.HOMELOCALURL ) {

                it.visibility = View.GONE
                homeLayout?.visibility = View.VISIBLE

            }else{
                homeLayout?.visibility = View.GONE
                it.visibility = View.VISIBLE
            }
        }

        // A disabled button is drawn at 0.4 alpha and an enabled one at full alpha. The same rule
        // is repeated for forward and again after a close.
        if (!(activity as MainActivity).tabsManager.currentWebView!!.canGoBack()) {
            (activity as MainActivity).backBtn.setEnabled(false)
            (activity as MainActivity).backBtn.setAlpha(0.4f)
        } else {
            (activity as MainActivity).backBtn.setEnabled(true)
            (activity as MainActivity).backBtn.setAlpha(1.0f)
        }
        if (!(activity as MainActivity).tabsManager.currentWebView!!.canGoForward()) {
            (activity as MainActivity).forWordBtn.setEnabled(false)
            (activity as MainActivity).forWordBtn.setAlpha(0.4f)
        } else {
            (activity as MainActivity).forWordBtn.setEnabled(true)
            (activity as MainActivity).forWordBtn.setAlpha(1.0f)
        }


    }

    /**
     * Closes through tabsManager first so that the list refresh and the view checks below see the
     * remaining tabs.
     */
    override fun onTabClosed(v: View, pos: Int) {
        (activity as MainActivity).tabsManager.closeTab(pos)
        tabsAdapter?.notifyDataSetChanged()

        val homeLayout = (activity as MainActivity).webLayout?.findViewById<FrameLayout>(R.id.home_holder)
        // Unlike onTabClick, this looks the web view up by its id inside webLayout, while the
        // button states below read tabsManager.currentWebView.
        val currentWebView = (activity as MainActivity).webLayout?.findViewById<MyWebView>(R.id.browser_page)

        currentWebView?.let {
            if( it.url!!  == MainActivity.HOMELOCALURL ) {

                it.visibility = View.GONE
                homeLayout?.visibility = View.VISIBLE

            }else{
                homeLayout?.visibility = View.GONE
                it.visibility = View.VISIBLE
            }
        }

        if (!(activity as MainActivity).tabsManager.currentWebView!!.canGoBack()) {
            (activity as MainActivity).backBtn.setEnabled(false)
            (activity as MainActivity).backBtn.setAlpha(0.4f)
        } else {
            (activity as MainActivity).backBtn.setEnabled(true)
            (activity as MainActivity).backBtn.setAlpha(1.0f)
        }
        if (!(activity as MainActivity).tabsManager.currentWebView!!.canGoForward()) {
            (activity as MainActivity).forWordBtn.setEnabled(false)
            (activity as MainActivity).forWordBtn.setAlpha(0.4f)
        } else {
            (activity as MainActivity).forWordBtn.setEnabled(true)
            (activity as MainActivity).forWordBtn.setAlpha(1.0f)
        }
    }

}
