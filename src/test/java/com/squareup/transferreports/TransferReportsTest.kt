package com.squareup.transferreports

import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.BalanceEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.ReportsEndpoints
import com.squareup.fakeserver.TransactionHistoryEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.noho.NohoRow
import com.squareup.protos.client.bankaccount.BankAccount
import com.squareup.protos.client.deposits.GetBalanceSummaryResponse
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.server.account.status.features.Bizbank
import com.squareup.server.account.status.features.Deposits
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import com.squareup.start.AppDriver.waitFor
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * With the account's deposits report details on, More › Balance › Transfer reports lists the deposit still to come (the balance) and the deposits
 * sent, as the back end keeps them; a deposit sent opens its details: what it collected, the fees
 * taken and the bank it went to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class TransferReportsTest {
  companion object {
    private const val OWNER = "owner@example.com"
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant(OWNER) {
        bizbank(Bizbank.Builder().balance_applet_master_switch(true).build())
        deposits(Deposits.Builder().use_deposits_report_detail(true).build())
      }
      BalanceEndpoints.store(server).linkBankAccount(
        OWNER, BankAccount.Builder().bank_name("First Bank").account_number_suffix("6789").build()
      )
      TransactionHistoryEndpoints.store(server).setBalanceSummary(
        OWNER, GetBalanceSummaryResponse(balance = Money(4_200L, CurrencyCode.USD))
      )
      ReportsEndpoints.store(server).deposit(OWNER, collected = 10_000L, fee = 290L, atMillis = System.currentTimeMillis() - 86_400_000L)
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun listsDepositsAndOpensOne() {
    val home = AppDriver.signedIn().window.decorView
    AppDriver.openMore(home)
    AppDriver.row(home, "Balance").performClick()
    settle()
    waitFor { views(home).filterIsInstance<NohoRow>().firstOrNull { it.isShown && it.label.toString() == "Transfer reports" } }
      .performClick()
    settle()

    // The balance still to come, and the deposit sent yesterday ($100.00 less $2.90 of fees).
    text(home, "Pending Transfer")
    text(home, "$42.00")
    AppDriver.tap(home, "$97.10")

    // The deposit's details: the sales it collected.
    text(home, "$100.00")
  }
}
