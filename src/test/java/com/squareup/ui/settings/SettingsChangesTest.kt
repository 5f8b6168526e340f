package com.squareup.ui.settings

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.squareup.debounce.Debouncers
import com.squareup.fakeserver.AccountPreferencesEndpoints
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.NotificationSettingsEndpoints
import com.squareup.invoices.settings.notifications.IposNotificationSettingsHeaderView
import com.squareup.invoices.IposReleaseApp
import com.squareup.protos.invoice.v2.notifications.PreferenceSetting
import com.squareup.server.account.status.features.Deposits
import com.squareup.server.account.status.features.Invoices
import com.squareup.server.account.status.features.PaymentFlow
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import com.squareup.ui.PaymentActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Signed in as the owner (whose account has the invoices' visible notifications, may always skip
 * signatures, may skip the receipt screen and uses deposit settings): a notification group turned off in Settings ›
 * Notifications reaches the back end and is off again when the section is reopened; in the
 * signature and receipt settings, opened from the settings link, signatures turned off (sent to the
 * back end through the queue) and the receipt screen skipped (kept on the device) stay so when the
 * settings are reopened; with deposit settings on, the link opens Instant deposits as well as the other
 * link screens; Customer management's in-cart toggle, changed there, is kept on reopening; Offline
 * payments turned on (after their opt-in card) and given a limit reach the back end and are kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class SettingsChangesTest {
  companion object {
    private const val OWNER = "owner@example.com"
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.setInvoiceFeatures(server, OWNER, Invoices.Builder().visible_push(true).build())
      AccountStatusEndpoints.store(server).grant(OWNER) {
        paymentflow(PaymentFlow.Builder().can_always_skip_signatures(true).build())
        can_skip_receipt_screen(true)
        deposits(Deposits.Builder().use_deposit_settings(true).build())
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

  private fun openSection(home: View, section: String) {
    val list = views(home).filterIsInstance<ListView>().first { it.isShown }
    val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == section }
    list.setSelection(position)
    settle()
    list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, 0)
    settle()
  }

  /** Taps the row that reads [title], with the debounce switch on (a tap that took the screen away left it off). */
  private fun tap(root: View, title: String) {
    Debouncers.setEnabledForTesting(true)
    generateSequence(text(root, title) as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    settle()
  }

  @Test fun aNotificationGroupTurnedOffIsKept() {
    val main = openSettings()
    val home = main.window.decorView
    openSection(home, "Notifications")
    text(home, "All notifications on")
    tap(home, "Invoices and estimates")
    val header = AppDriver.waitFor { views(home).firstOrNull { it is IposNotificationSettingsHeaderView && it.isShown } }
    views(header).filterIsInstance<CompoundButton>().single().performClick()
    settle()
    AppDriver.waitFor {
      NotificationSettingsEndpoints.store(server).groups(OWNER).single().notification_setting
        .takeIf { settings -> settings.all { it.push_setting == PreferenceSetting.UNSUBSCRIBED && it.email_setting == PreferenceSetting.UNSUBSCRIBED } }
    }
    main.onBackPressed()
    settle()
    text(home, "All notifications off")
    AppDriver.openMore(home)
    AppDriver.row(home, "Settings").performClick()
    settle()
    openSection(home, "Notifications")
    text(home, "All notifications off")
  }

  /** The settings screen of [navigationId], opened as the settings link opens it. */
  private fun openSettingsLink(signIn: Boolean = true, navigationId: String = "signatureSettings"): View {
    if (signIn) AppDriver.signIn(AppDriver.launch())
    val link = Intent(Intent.ACTION_VIEW, Uri.parse("square-invoices://settings/navigate?navigationID=$navigationId"))
    val main: Activity = AppDriver.open(AppDriver.startedBy(
      Robolectric.buildActivity(PaymentActivity::class.java, link).create().get()
    ))
    settle()
    return main.window.decorView
  }

  /** The switch of the settings row that reads [title]. */
  private fun switch(root: View, title: String): CompoundButton =
    generateSequence(text(root, title).parent as View) { it.parent as? View }
      .firstNotNullOf { row -> views(row).filterIsInstance<CompoundButton>().firstOrNull() }

  @Test fun signatureAndReceiptChangesAreKept() {
    val root = openSettingsLink()
    assertTrue(switch(root, "Collect signatures").isChecked)
    text(root, "Sign on device")
    switch(root, "Collect signatures").performClick()
    settle()
    assertTrue(views(root).none { it.isShown && it is TextView && it.text.toString() == "Sign on device" })
    assertFalse(switch(root, "Skip receipt screen").isChecked)
    switch(root, "Skip receipt screen").performClick()
    settle()
    AppDriver.runQueueService()
    assertEquals(true, AppDriver.waitFor { AccountPreferencesEndpoints.store(server).preferences(OWNER).skip_signature_always?.takeIf { it } })

    val reopened = openSettingsLink(signIn = false)
    assertFalse(switch(reopened, "Collect signatures").isChecked)
    assertTrue(switch(reopened, "Skip receipt screen").isChecked)
    assertTrue(views(reopened).none { it.isShown && it is TextView && it.text.toString() == "Sign on device" })
  }

  @Test fun linkScreensShowTheirTitles() {
    AppDriver.signIn(AppDriver.launch())
    mapOf("customerManagementSettings" to "Customer management", "storedPaymentSettings" to "Offline payments",
      "taxSettings" to "Taxes", "tipSettings" to "Tips", "instantDepositSettings" to "Instant deposits").forEach { (id, title) ->
      assertTrue(text(openSettingsLink(signIn = false, navigationId = id), title).isShown)
    }
  }

  @Test fun customerManagementToggleIsKept() {
    val root = openSettingsLink(navigationId = "customerManagementSettings")
    val inCart = switch(root, "Collect customer information in the cart").isChecked
    switch(root, "Collect customer information in the cart").performClick()
    settle()
    val reopened = openSettingsLink(signIn = false, navigationId = "customerManagementSettings")
    assertEquals(!inCart, switch(reopened, "Collect customer information in the cart").isChecked)
  }

  @Test fun offlinePaymentsAndTheirLimitAreKept() {
    val root = openSettingsLink(navigationId = "storedPaymentSettings")
    assertTrue(views(root).none { it is EditText && it.isShown })
    views(root).filterIsInstance<CompoundButton>().single { it.isShown }.performClick()
    settle()
    Debouncers.setEnabledForTesting(true)
    AppDriver.top(root).findViewById<View>(com.squareup.widgets.pos.R.id.detail_confirmation_button).performClick()
    settle()
    val limit = views(root).filterIsInstance<EditText>().single { it.isShown }
    limit.setText("$25.00")
    generateSequence(limit.context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().first().onBackPressed()
    settle()
    AppDriver.runQueueService()
    assertEquals(2500L, AppDriver.waitFor {
      AccountPreferencesEndpoints.store(server).preferences(OWNER).takeIf { it.store_and_forward_enabled == true }
        ?.store_and_forward_single_transaction_limit?.amount?.takeIf { it > 0 }
    })

    val reopened = openSettingsLink(signIn = false, navigationId = "storedPaymentSettings")
    assertTrue(views(reopened).filterIsInstance<CompoundButton>().single { it.isShown }.isChecked)
    assertEquals("$25.00", views(reopened).filterIsInstance<EditText>().single { it.isShown }.text.toString())
  }
}
