package com.squareup.ui.settings.bankaccount

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.squareup.debounce.Debouncers
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.BalanceEndpoints
import com.squareup.fakeserver.DepositSettingsEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.protos.client.bankaccount.BankAccount
import com.squareup.protos.client.bankaccount.BankAccountType
import com.squareup.protos.client.bankaccount.BankAccountVerificationState
import com.squareup.server.account.status.features.Deposits
import com.squareup.settingsapplet.R as SettingsAppletR
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.views
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Signed in as the owner, whose account may set its deposit schedule and pause its deposits and
 * has a verified bank account, Settings > Instant deposits shows the schedule the back end keeps
 * (automatic, every day in one to two business days); choosing manual deposits saves it there.
 * Settings > Bank account shows that account as the back end keeps it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class DepositScheduleTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant("owner@example.com") {
        deposits(
          Deposits.Builder().use_deposit_settings(true).use_deposit_settings_deposit_schedule(true)
            .can_pause_nightly_deposit(true).view_bank_account(true).build()
        )
      }
      BalanceEndpoints.store(server).linkBankAccount(
        "owner@example.com",
        BankAccount.Builder().bank_account_token("bank-1").bank_name("First Bank").account_name("Owner")
          .account_number_suffix("6789").account_type(BankAccountType.CHECKING)
          .primary_institution_number("021000021").verification_state(BankAccountVerificationState.VERIFIED)
          .build()
      )
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** Signs in and opens the settings section [section]; returns the main window's root. */
  private fun openSection(section: String): View {
    val main = AppDriver.signedIn()
    val home = main.window.decorView
    AppDriver.openMore(home)
    AppDriver.row(home, "Settings").performClick()
    settle()
    val list = views(home).filterIsInstance<ListView>().first { it.isShown }
    val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == section }
    list.setSelection(position)
    settle()
    list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, 0)
    settle()
    return home
  }

  @Test fun manualDepositsAreSavedToTheBackEnd() {
    val home = openSection("Instant deposits")

    AppDriver.text(home, "Automatic")
    AppDriver.text(home, "Monday")
    Debouncers.setEnabledForTesting(true)
    home.findViewById<View>(SettingsAppletR.id.deposit_schedule_second_option).performClick()
    settle()
    assertEquals(true, AppDriver.waitFor {
      DepositSettingsEndpoints.store(server).settings("owner@example.com").pause_settlement?.takeIf { it }
    })
  }

  @Test fun bankAccountShowsTheLinkedAccount() {
    val home = openSection("Bank account")
    AppDriver.waitFor { views(home).firstOrNull { it is TextView && it.isShown && it.text.toString() == "Owner" } }
    AppDriver.text(home, "021000021")
  }
}
