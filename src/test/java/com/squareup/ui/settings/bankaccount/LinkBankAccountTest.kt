package com.squareup.ui.settings.bankaccount

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.squareup.banklinking.impl.R as BankLinkingR
import com.squareup.debounce.Debouncers
import com.squareup.fakeserver.AccountPreferencesEndpoints
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.BalanceEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.protos.client.bankaccount.BankAccountType
import com.squareup.server.account.status.features.Deposits
import com.squareup.server.account.status.PreferencesRequest
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Signed in as the owner, whose account may use deposit settings and instant deposits but has no
 * bank account yet, Settings > Instant deposits offers to link one: after the password, the bank
 * account's details are sent, the back end keeps the new bank account and the app shows its
 * verification under way; Done goes back to Instant deposits, which now shows that account. A
 * routing number with a wrong check digit is refused by the app first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class LinkBankAccountTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant("owner@example.com") {
        deposits(Deposits.Builder().use_deposit_settings(true).use_instant_deposit(true).build())
      }
      AccountPreferencesEndpoints.store(server)
        .change("owner@example.com", PreferencesRequest.Builder().allow_instant_deposit(true).build())
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** Clicks [view]; a tap that took its screen away left the shared debounce switch off. */
  private fun tap(view: View) {
    Debouncers.setEnabledForTesting(true)
    view.performClick()
    settle()
  }

  private fun field(root: View, id: Int): EditText = AppDriver.waitFor { root.findViewById<EditText>(id)?.takeIf { it.isShown } }

  /**
   * The card the bank linking flow shows, in a window of its own: the last shown window with text
   * (the glass spinner's window, shown while a request is out, has none).
   */
  private fun card(): View = AppDriver.waitFor {
    ShadowDialog.getShownDialogs().map { it.window!!.decorView }.lastOrNull { window ->
      window.isShown && views(window).any { it is TextView && it.isShown && it.text.isNotEmpty() }
    }
  }

  @Test fun linksABankAccountFromDepositSettings() {
    val main = AppDriver.signedIn()
    val home = main.window.decorView
    AppDriver.openMore(home)
    AppDriver.row(home, "Settings").performClick()
    settle()
    val list = views(home).filterIsInstance<ListView>().first { it.isShown }
    val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == "Instant deposits" }
    list.setSelection(position)
    settle()
    list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, 0)
    settle()

    tap(text(home, "Link account"))
    field(card(), BankLinkingR.id.password_field).setText("password")
    tap(card().findViewById(BankLinkingR.id.continue_button))

    field(card(), BankLinkingR.id.account_holder_field).setText("Owner")
    field(card(), BankLinkingR.id.account_number_field).setText("123456789")
    tap(card().findViewById(BankLinkingR.id.checking))
    // A routing number whose check digit is wrong is refused before anything is sent.
    field(card(), BankLinkingR.id.primary_institution_number_field).setText("021000022")
    tap(card().findViewById(BankLinkingR.id.continue_button))
    val warning = AppDriver.latestDialog() as AlertDialog
    text(warning.window!!.decorView, "Enter a valid routing number.")
    tap(warning.getButton(DialogInterface.BUTTON_POSITIVE))
    assertNull(BalanceEndpoints.store(server).bankAccount("owner@example.com"))

    field(card(), BankLinkingR.id.primary_institution_number_field).setText("021000021")
    tap(card().findViewById(BankLinkingR.id.continue_button))
    text(card(), "Bank Account Verification in Progress")
    val linked = BalanceEndpoints.store(server).bankAccount("owner@example.com")!!
    assertEquals("021000021", linked.primary_institution_number)
    assertEquals("6789", linked.account_number_suffix)
    assertEquals("Owner", linked.account_name)
    assertEquals(BankAccountType.CHECKING, linked.account_type)

    // Deposit settings hears the result and loads the instruments again.
    tap(text(card(), "Done"))
    text(home, "Bank 021000021")
    text(home, "Change account")
    assertTrue(views(home).none { it is TextView && it.isShown && it.text.toString() == "Link account" })
  }
}
