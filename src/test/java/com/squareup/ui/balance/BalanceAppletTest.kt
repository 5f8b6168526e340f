package com.squareup.ui.balance

import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.BalanceEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.SquareCardEndpoints
import com.squareup.fakeserver.TransactionHistoryEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.protos.client.bankaccount.BankAccount
import com.squareup.protos.client.bankaccount.BankAccountVerificationState
import com.squareup.protos.client.bizbank.CardActivityEvent
import com.squareup.protos.client.bizbank.ListCardsResponse.CardData
import com.squareup.protos.client.bizbank.ListCardsResponse.CardData.CardState
import com.squareup.protos.client.deposits.GetBalanceSummaryResponse
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.deposits.CardInfo
import com.squareup.protos.client.deposits.InstantDepositDetails
import com.squareup.protos.client.deposits.InstrumentType
import com.squareup.protos.deposits.BalanceActivityType
import com.squareup.server.account.status.InstantDeposits
import com.squareup.server.account.status.features.Bizbank
import com.squareup.server.account.status.features.Deposits
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import android.view.View
import android.widget.TextView
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoRow
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The owner's account has the balance applet turned on (its bizbank master switch) and a balance
 * of $123.45 with a pending card payment, a Square card and a verified bank account linked. More
 * lists Balance, which opens on the balance and its recent activity as the back end serves them;
 * View all activity lists it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class BalanceAppletTest {
  companion object {
    private const val OWNER = "owner@example.com"
    private lateinit var server: FakeServer
    private val BANK = BankAccount.Builder()
      .bank_account_token("bank-1")
      .bank_name("First Bank")
      .account_number_suffix("6789")
      .verification_state(BankAccountVerificationState.VERIFIED)
      .build()

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant(OWNER) {
        bizbank(Bizbank.Builder().balance_applet_master_switch(true).show_unified_activity(true).build())
        deposits(Deposits.Builder().use_instant_deposit(true).build())
      }
      // Instant transfers cost 1.5% of the amount.
      BalanceEndpoints.store(server).setInstantDepositFee(
        OWNER, InstantDeposits.FeeStructure.Builder().fee_basis_points(150).build()
      )
      BalanceEndpoints.store(server).linkBankAccount(OWNER, BANK)
      // A Square card, whose spending the activity lists.
      SquareCardEndpoints.store(server).issue(
        OWNER, CardData.Builder().card_token("card-1").card_state(CardState.ACTIVE).pan_last_four("4242").build()
      )
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  /** Each test starts from the same balance (a transfer takes its amount off). */
  @Before fun setBalance() {
    TransactionHistoryEndpoints.store(server).setBalanceSummary(
      OWNER,
      GetBalanceSummaryResponse(
        balance = Money(12345L, CurrencyCode.USD),
        allow_partial_deposit = true,
        instant_deposit_details = InstantDepositDetails(
          primary_instrument = InstrumentType.CARD,
          max_deposit_amount = Money(10000L, CurrencyCode.USD),
          linked_bank_account = BANK,
          linked_card = CardInfo(
            brand = CardTender.Card.Brand.VISA, pan_suffix = "4242", supports_instant_deposit = true
          )
        ),
        card_activity = listOf(
          CardActivityEvent(
            description = "Coffee beans",
            amount = Money(-1250L, CurrencyCode.USD),
            transaction_state = CardActivityEvent.TransactionState.PENDING
          )
        )
      )
    )
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun showsTheBalanceAndItsActivity() {
    val main = AppDriver.signedIn()
    val home = main.window.decorView
    AppDriver.openMore(home)
    AppDriver.row(home, "Balance").performClick()
    settle()

    text(home, "Available balance")
    text(home, "$123.45")
    text(home, "Transfer to Bank")
    text(home, "Coffee beans")
    text(home, "-$12.50")

    // View all activity lists the back end's activity.
    AppDriver.click(home, "View all activity")
    settle()
    val list = AppDriver.waitFor {
      AppDriver.views(home).firstOrNull { it.id == com.squareup.balance.activity.impl.R.id.balance_activities_list && it.isShown }
    }
    AppDriver.waitFor { AppDriver.views(list).filterIsInstance<NohoRow>().firstOrNull { it.label.toString() == "Coffee beans" } }
  }

  /**
   * Transfer to Bank opens the transfer card over the balance; $20.00 by standard speed to the
   * linked bank is confirmed, the back end takes it off the balance, and Done shows the new one.
   */
  @Test fun transfersToTheLinkedBank() {
    val main = AppDriver.signedIn()
    val home = main.window.decorView
    AppDriver.openMore(home)
    AppDriver.row(home, "Balance").performClick()
    settle()
    AppDriver.click(home, "Transfer to Bank")

    val build = card("You can transfer up to $123.45.")
    AppDriver.enter(build, "20.00")
    generateSequence(text(build, "Standard") as View) { it.parent as? View }
      .first { it is NohoCheckableRow }.performClick()
    settle()
    AppDriver.click(build, "Continue")
    text(card("Transfer Now"), "Change where transfers go in Bank account settings.")
    AppDriver.click(card("Transfer Now"), "Transfer Now")
    AppDriver.click(card("Done"), "Done")
    settle()

    assertEquals(2000L, BalanceEndpoints.store(server).transfers(OWNER).last().amount!!.amount)
    text(home, "$103.45")
  }

  /**
   * An instant transfer of $20.00 to the linked debit card shows its 1.5% fee ($0.30) while built
   * and confirmed; the back end takes the amount and the fee off the balance.
   */
  @Test fun transfersInstantlyWithItsFee() {
    val main = AppDriver.signedIn()
    val home = main.window.decorView
    AppDriver.openMore(home)
    AppDriver.row(home, "Balance").performClick()
    settle()
    AppDriver.click(home, "Transfer to Bank")

    val build = card("Transfer to Bank")
    AppDriver.enter(build, "20.00")
    generateSequence(text(build, "Instant") as View) { it.parent as? View }
      .first { it is NohoCheckableRow }.performClick()
    settle()
    text(build, "1.5% fee ($0.30)")
    AppDriver.click(build, "Continue")
    val confirm = card("Transfer Now")
    text(confirm, "-$0.30")
    text(confirm, "$103.15")
    AppDriver.click(confirm, "Transfer Now")
    AppDriver.click(card("Done"), "Done")
    settle()

    val transfer = BalanceEndpoints.store(server).transfers(OWNER).last()
    assertEquals(BalanceActivityType.INSTANT_PAYOUT, transfer.balance_activity_type)
    text(home, "$103.15")
  }

  /** The shown card (a dialog over the applet) that has a shown [text]. */
  private fun card(text: String): View = AppDriver.waitFor {
    ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView?.takeIf { root ->
      AppDriver.views(root).any { it is TextView && it.isShown && it.text.toString() == text }
    }
  }
}
