package com.squareup.ui.settings

import android.app.Activity
import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.view.View
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.squareup.debounce.Debouncers
import com.squareup.fakeserver.AccountPreferencesEndpoints
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.CatalogSyncEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.MerchantProfileEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.register.widgets.PickColorGrid
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import com.squareup.ui.library.PaymentTypeListRow
import com.squareup.widgets.list.ToggleButtonRow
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
 * Signed in as the owner (whose account may take tips, publish its profile, use the contactless
 * reader and take cards), More > Settings lists the invoices app's sections the account may see. Each opens under
 * its own title and back returns to the list (Reader's learn-more rows named); a tip setting turned
 * on is on again when the section is reopened; business information with an invalid email is not
 * saved (the app tells so), a valid change is saved and shown on reopening; a tax created with its
 * name and rate is written to the catalog and listed, then and when reopened; an invoice colour
 * chosen in Invoice Appearance is saved to the profile and chosen again on reopening; a payment
 * type turned off is off again on reopening; once a bonded reader has connected, swiping chip
 * cards turned on (after its liability notice) reaches the back end and is on again on reopening.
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
        eligible_for_square_card_processing(true)
        can_allow_swipe_for_chip_cards_android(true)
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
    text(home, "About the Bluetooth reader")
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
    assertEquals("owner@example.com", AppDriver.waitFor { email().text.toString().takeIf { it.isNotEmpty() } })
    email().setText("owner at example")
    settle()
    back(main)

    val notifications = AppDriver.waitFor { shadowOf(main.getSystemService(NotificationManager::class.java)).allNotifications.takeIf { it.isNotEmpty() } }
    assertEquals(listOf("Profile not saved"), notifications.map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() })
    assertEquals("owner@example.com", MerchantProfileEndpoints.store(server).profile(server, "owner@example.com").email)
    openSection(home, "Business information")
    assertEquals("owner@example.com", AppDriver.waitFor { email().text.toString().takeIf { it.isNotEmpty() } })

    // A valid change is saved by the back end and read back on reopening.
    fun website() = views(home.findViewById(SettingsAppletR.id.public_profile_website)).filterIsInstance<EditText>().single()
    website().setText("shop.example.com")
    settle()
    back(main)
    AppDriver.waitFor { MerchantProfileEndpoints.store(server).profile(server, "owner@example.com").website?.takeIf { it.contains("shop.example.com") } }
    openSection(home, "Business information")
    assertEquals("shop.example.com", AppDriver.waitFor { website().text.toString().takeIf { it.isNotEmpty() } })
  }

  /**
   * Clicks [view]. A row's tap that took the screen away left the shared debounce switch off (its
   * reset posted to a view no longer shown), so it is turned on first.
   */
  private fun tap(view: View) {
    Debouncers.setEnabledForTesting(true)
    view.performClick()
    settle()
  }

  /** Types [value] into the edit-text dialog that the row [row] of [card] opens and presses Done. */
  private fun editInDialog(card: View, row: Int, value: String) {
    tap(card.findViewById(row))
    val dialog = AppDriver.latestDialog() as AlertDialog
    views(dialog.window!!.decorView).filterIsInstance<EditText>().single().setText(value)
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    settle()
  }

  @Test fun aCreatedTaxIsSavedToTheCatalogAndListed() {
    val main = openSettings()
    val home = main.window.decorView
    openSection(home, "Taxes")
    tap(text(home, "Create tax"))

    // The tax's card is shown in a window of its own.
    val card = AppDriver.latestDialog().window!!.decorView
    editInDialog(card, SettingsAppletR.id.tax_name_row, "City tax")
    editInDialog(card, SettingsAppletR.id.tax_percentage_row, "8.5")
    tap(card.findViewById(com.squareup.marin.R.id.primary_button))

    text(home, "City tax")
    val tax = AppDriver.waitFor {
      CatalogSyncEndpoints.store(server).with("owner@example.com") {
        objects.values.map { it.second }.firstOrNull { it.fee?.name == "City tax" }
      }
    }
    assertEquals("8.5", tax.fee!!.percentage)
    back(main)
    openSection(home, "Taxes")
    text(home, "City tax")
  }

  @Test fun anInvoiceColorIsSavedAndChosenOnReopening() {
    val main = openSettings()
    val home = main.window.decorView
    fun grid() = views(home).filterIsInstance<PickColorGrid>().single { it.isShown }
    openSection(home, "Invoice Appearance", "Appearance")
    grid().getChildAt(2).performClick()
    views(home).first { it.id == com.squareup.marin.R.id.up_button && it.isShown }.performClick()
    settle()
    AppDriver.waitFor { listShown(home).takeIf { it } }
    assertEquals("cf2c2c", AppDriver.waitFor { MerchantProfileEndpoints.store(server).profile(server, "owner@example.com").card_color?.takeIf { it == "cf2c2c" } })

    openSection(home, "Invoice Appearance", "Appearance")
    assertTrue(AppDriver.waitFor { (grid().getChildAt(2) as Checkable).isChecked.takeIf { it } })
  }

  @Test fun aPaymentTypeTurnedOffStaysOffWhenReopened() {
    val main = openSettings()
    val home = main.window.decorView
    fun toggles() = views(home).filterIsInstance<PaymentTypeListRow>().filter { it.isShown }
      .map { views(it).filterIsInstance<ToggleButtonRow>().single() }
    fun name(row: ToggleButtonRow) = views(row).filterIsInstance<TextView>().first { it.text.isNotEmpty() }.text.toString()
    openSection(home, "Payment types")
    val turnedOff = toggles().filter { it.isChecked }.last()
    val tender = name(turnedOff)
    views(turnedOff).filterIsInstance<CompoundButton>().single().performClick()
    settle()
    assertFalse(toggles().single { name(it) == tender }.isChecked)
    back(main)

    openSection(home, "Payment types")
    assertFalse(toggles().single { name(it) == tender }.isChecked)
  }

  @Config(shadows = [
    com.squareup.cardreader.lcr.ShadowSystemLibraryLoader::class, com.squareup.cardreader.lcr.ShadowMs::class,
    com.squareup.cardreader.lcr.ShadowCardreaderNativeJNI::class, com.squareup.cardreader.lcr.ShadowSystemFeatureNativeJNI::class,
    com.squareup.cardreader.lcr.ShadowPowerFeatureNativeJNI::class, com.squareup.cardreader.lcr.ShadowTamperFeatureNativeJNI::class,
    com.squareup.cardreader.lcr.ShadowTimerNativeJNI::class, com.squareup.cardreader.lcr.ShadowFirmwareUpdateFeatureNativeJNI::class,
    com.squareup.cardreader.lcr.ShadowLogNativeJNI::class, com.squareup.cardreader.lcr.ShadowBleBackendNativeJNI::class,
    com.squareup.cardreader.lcr.ShadowAudioBackendNativeJNI::class, com.squareup.cardreader.lcr.ShadowEventlogFeatureNativeJNI::class,
    com.squareup.cardreader.lcr.ShadowCoredumpFeatureNativeJNI::class, com.squareup.cardreader.lcr.ShadowPaymentFeatureNativeJNI::class,
    com.squareup.cardreader.lcr.ShadowSecureSessionFeatureNativeJNI::class, com.squareup.cardreader.lcr.ShadowSecureTouchFeatureNativeJNI::class,
    com.squareup.cardreader.lcr.ShadowUserInteractionFeatureNativeJNI::class,
  ])
  @Test fun swipingChipCardsTurnedOnAfterAReaderConnectedStaysOn() {
    val reader = AppDriver.bondReader()
    val main = AppDriver.signedIn()
    val home = main.window.decorView
    AppDriver.waitFor { true.takeIf { reader.isPluggedIn } }
    AppDriver.openMore(home)
    AppDriver.row(home, "Settings").performClick()
    settle()
    fun swipeChipCards() = views(home.findViewById(SettingsAppletR.id.enable_swipe_chip_cards)).filterIsInstance<CompoundButton>().single()
    openSection(home, "Swipe chip cards")
    assertFalse(swipeChipCards().isChecked)
    swipeChipCards().performClick()
    settle()
    tap(AppDriver.top(home).findViewById(com.squareup.widgets.pos.R.id.detail_confirmation_button))
    AppDriver.runQueueService()
    assertEquals(true, AppDriver.waitFor { AccountPreferencesEndpoints.store(server).preferences("owner@example.com").use_allow_swipe_for_chip_cards?.takeIf { it } })
    AppDriver.waitFor { swipeChipCards().isChecked.takeIf { it } }
    back(main)

    openSection(home, "Swipe chip cards")
    assertTrue(swipeChipCards().isChecked)
  }
}
