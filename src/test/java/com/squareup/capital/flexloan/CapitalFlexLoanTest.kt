package com.squareup.capital.flexloan

import android.view.View
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.CapitalEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.noho.NohoRow
import com.squareup.protos.capital.servicing.plan.models.Plan
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.server.account.status.features.Bizbank
import com.squareup.server.account.status.features.FlagsAndPermissions
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The owner's account has the balance applet and the Capital section turned on. Balance's Capital
 * row opens what the back end holds for the owner's location: a loan offer, or an active loan's
 * details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class CapitalFlexLoanTest {
  companion object {
    private const val OWNER = "owner@example.com"
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant(OWNER) {
        bizbank(Bizbank.Builder().balance_applet_master_switch(true).build())
        capital(FlagsAndPermissions.Capital.Builder().can_manage_flex_offer_in_pos_android(true).build())
      }
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** The Capital row opens the offer with its most that can be financed. */
  @Test fun showsTheLoanOffer() {
    CapitalEndpoints.store(server).offer(
      OWNER, "unit-1", "offer-1", Money(500000L, CurrencyCode.USD), "https://example.com/offer"
    )
    val home = openCapital()

    text(home, "Loan offer")
    text(home, "$5,000")
  }

  /** With an active loan, the Capital row opens its details: paid, left and the minimum due. */
  @Test fun showsTheActiveLoansDetails() {
    CapitalEndpoints.store(server).activePlan(
      OWNER, "unit-1", plan(paid = 250000L, remaining = 750000L), "https://example.com/plan"
    )
    val home = openCapital()

    text(home, "25% paid")
    text(home, "$2,500")
    text(home, "$7,500")
    text(home, "Minimum payment")
    text(home, "Due Jan 31, 2027")
    text(home, "$400")
  }

  private fun plan(paid: Long, remaining: Long) = Plan.Builder()
    .plan_id("plan-1")
    .loan_portion_of_sales(
      Plan.LoanPortionOfSales.Builder()
        .paid_money(Money(paid, CurrencyCode.USD))
        .remaining_money(Money(remaining, CurrencyCode.USD))
        .period_remaining_money(Money(40000L, CurrencyCode.USD))
        .past_due_money(Money(0L, CurrencyCode.USD))
        .payment_period_ended_at("2027-01-31T12:00:00Z")
        .build()
    )
    .build()

  private fun openCapital(): View {
    val home = AppDriver.signedIn().window.decorView
    AppDriver.openMore(home)
    AppDriver.row(home, "Balance").performClick()
    settle()
    generateSequence(text(home, "Capital") as View) { it.parent as? View }
      .first { it is NohoRow }.performClick()
    settle()
    return home
  }
}
