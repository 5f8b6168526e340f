package com.squareup.ui.settings

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.MerchantProfileEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import com.squareup.settingsapplet.R as SettingsAppletR
import com.squareup.ui.settings.tipping.R as TippingR
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Signed in as the owner (whose account may take tips, publish its profile and use the contactless
 * reader), More > Settings lists the invoices app's sections the account may see. Each opens under
 * its own title and back returns to the list; a tip setting turned on is on again when the section
 * is reopened; business information with an invalid email is not saved (the app tells so).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class SettingsSectionsTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant("owner@example.com") {
        can_enable_tipping(true)
        can_publish_merchant_card(true)
        use_r12(true)
      }
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  private fun openSettings(): Activity {
    val main = AppDriver.signedIn()
    val home = main.window.decorView
    AppDriver.openMore(home)
    AppDriver.row(home, "Settings").performClick()
    settle()
    return main
  }

  private fun listShown(home: View) = views(home).any { it is SettingsSectionsView && it.isShown }

  /** Opens [section] of the list, whose screen reads [title] in its action bar. */
  private fun openSection(home: View, section: String, title: String = section) {
    val list = views(home).filterIsInstance<ListView>().first { it.isShown }
    val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == section }
    list.setSelection(position)
    settle()
    val row = list.getChildAt(position - list.firstVisiblePosition)
    list.performItemClick(row, position, 0)
    settle()
    assertFalse(listShown(home))
    text(home, title)
  }

  private fun back(main: Activity) {
    main.onBackPressed()
    settle()
    assertTrue(listShown(main.window.decorView))
  }

  @Test fun opensEachSection() {
    val main = openSettings()
    val home = main.window.decorView
    openSection(home, "Taxes")
    text(home, "Create tax")
    back(main)
    openSection(home, "Invoice Appearance", "Appearance")
    back(main)
    openSection(home, "Payment types")
    text(home, "Drag payment types to choose which show at checkout.")
    back(main)
    openSection(home, "Reader")
    back(main)
    openSection(home, "Tips")
    text(home, "Collect tips")
    back(main)
  }

  @Test fun tipsTurnedOnStayOnWhenReopened() {
    val main = openSettings()
    val home = main.window.decorView
    text(home, "Tip off")
    openSection(home, "Tips")
    fun collectTips() = views(home.findViewById(TippingR.id.tips_collect_row)).filterIsInstance<CompoundButton>().single()
    assertFalse(collectTips().isChecked)
    home.findViewById<View>(TippingR.id.tips_collect_row).performClick()
    settle()
    back(main)

    text(home, "Smart amounts")
    openSection(home, "Tips")
    assertTrue(collectTips().isChecked)
    text(home, "15%")
  }

  @Test fun businessInformationRefusesAnInvalidEmail() {
    val main = openSettings()
    val home = main.window.decorView
    fun email() = views(home.findViewById(SettingsAppletR.id.public_profile_email)).filterIsInstance<EditText>().single()
    openSection(home, "Business information")
    assertEquals("owner@example.com", email().text.toString())
    email().setText("owner at example")
    settle()
    back(main)

    val notifications = shadowOf(main.getSystemService(NotificationManager::class.java)).allNotifications
    assertEquals(listOf("Profile not saved"), notifications.map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() })
    assertEquals("owner@example.com", MerchantProfileEndpoints.store(server).profile(server, "owner@example.com").email)
    openSection(home, "Business information")
    assertEquals("owner@example.com", email().text.toString())
  }
}
