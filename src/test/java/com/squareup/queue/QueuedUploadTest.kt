/*
 * Drives the real app under Robolectric against a fake back end. It signs in, walks the UI from
 * the More tab into Settings › Tips, turns tip collection on, runs the queue service and waits
 * until the stored preferences show tipping enabled. The server starts once per class, with the
 * owner allowed to enable tipping. The app is forgotten after each test so the next one starts
 * fresh.
 */
package com.squareup.queue

import android.view.View
import android.widget.ListView
import com.squareup.fakeserver.AccountPreferencesEndpoints
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.invoices.navigation.MoreTab
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import com.squareup.ui.settings.tipping.R as TippingR
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Signed in, a tip setting turned on is queued as a preferences upload; the queue service the app
 * starts runs the logged-in task queue and the back end gets the change.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class QueuedUploadTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant("owner@example.com") { can_enable_tipping(true) }
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun tipSettingReachesTheServer() {
    val home = AppDriver.signedIn().window.decorView
    (views(home).first { it is MoreTab } as MoreTab).getChildAt(0).performClick()
    settle()
    // The Settings text itself does not take the click, so its parents are walked up to the first
    // SmartLineRow, which does.
    generateSequence(text(home, "Settings") as View) { it.parent as? View }
        .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
    settle()
    val list = views(home).filterIsInstance<ListView>().first { it.isShown }
    // The list is scrolled to the Tips row first because getChildAt counts only visible children,
    // hence the index shifted by firstVisiblePosition.
    val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == "Tips" }
    list.setSelection(position)
    settle()
    list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, 0)
    settle()
    home.findViewById<View>(TippingR.id.tips_collect_row).performClick()
    settle()
    AppDriver.runQueueService()

    // takeIf turns a false preference into null, so only true counts as a result.
    assertEquals(true, AppDriver.waitFor { AccountPreferencesEndpoints.store(server).preferences("owner@example.com").tipping_enabled?.takeIf { it } })
  }
}
