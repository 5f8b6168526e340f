package com.squareup.loyalty

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.squareup.customers.CustomersListTest
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.LoyaltyEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.noho.NohoCheckableRow
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.views
import com.squareup.start.AppDriver.waitFor
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A loyalty customer's profile (More > Customers): a coupon voided from Manage Coupons and
 * Rewards, a coupon put in the sale and its reward returned, the loyalty account deleted and
 * transferred to another customer, its phone changed and the buyer texted their status from the
 * Loyalty section's drop-down, each reaching the back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class LoyaltyAccountActionsTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() { server = AppDriver.startServer() }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  private val loyalty get() = LoyaltyEndpoints.store(server, "owner@example.com")

  /** The shown views of every window (sheets and cards show in windows of their own). */
  private fun shown(): List<View> =
    WindowManagerGlobal.getInstance().windowViews.flatMap { views(it) }.filter { it.isShown }

  private fun byId(name: String): View =
    waitFor { shown().firstOrNull { it.id > 0 && it.resources.getResourceEntryName(it.id) == name } }

  private fun shownText(text: String): TextView =
    waitFor { shown().filterIsInstance<TextView>().lastOrNull { it.text.toString() == text } }

  private fun tap(view: View) {
    generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
    repeat(2) { settle() }
  }

  /** Opens [name]'s profile once their loyalty points show; gives the home view. */
  private fun openProfile(name: String): View {
    val home = AppDriver.signedIn().window.decorView
    CustomersListTest.openCustomers(home)
    CustomersListTest.openProfile(home, name)
    waitFor { (byId("loyalty_section_points") as TextView).text.takeIf { it.isNotEmpty() } }
    return home
  }

  /** Taps the action of the profile section header [header]. */
  private fun headerAction(header: String) =
    tap(views(byId(header)).first {
      it.id > 0 && it.resources.getResourceEntryName(it.id) == "crm_profile_section_header_action"
    })

  @Test fun voidsACoupon() {
    CustomersListTest.seedCustomers(server, listOf("Ann Archer"))
    val account = loyalty.enroll("contact-ann", "4155550123")
    val coupon = loyalty.give(account, loyalty.program.reward_tiers.single())
    openProfile("Ann Archer")

    shownText("Free coffee")
    headerAction("rewards_section_header")
    tap(waitFor { shown().firstOrNull { it is NohoCheckableRow } })
    tap(shownText("Void"))
    tap(shownText("Void"))

    waitFor { loyalty.spent.takeIf { coupon.coupon_id in it } }
    assertEquals(emptyList<Any>(), loyalty.couponsOf(account))
  }

  /** A coupon put in the sale from the profile, then its reward (applied) tapped: returned, points back. */
  @Test fun returnsARewardInTheSale() {
    CustomersListTest.seedCustomers(server, listOf("Ann Archer"))
    val account = loyalty.enroll("contact-ann", "4155550123")
    loyalty.give(account, loyalty.program.reward_tiers.single())
    openProfile("Ann Archer")

    tap(shownText("Free coffee"))
    tap(shownText("Applied"))

    waitFor { loyalty.byContact("contact-ann")!!.balance.takeIf { it == 10 } }
    assertEquals(emptyList<Any>(), loyalty.couponsOf(account))
  }

  @Test fun changesTheLoyaltyPhone() {
    CustomersListTest.seedCustomers(server, listOf("Ann Archer"))
    loyalty.enroll("contact-ann", "4155550123")
    openProfile("Ann Archer")

    headerAction("loyalty_section_header")
    tap(byId("loyalty_dropdown_edit_phone"))
    (byId("loyalty_phone_number") as TextView).text = "4155550199"
    tap(shownText("Save"))

    shownText("(415) 555-0199")
    assertEquals("4155550199", loyalty.byContact("contact-ann")!!.phone)
  }

  @Test fun textsTheBuyerTheirStatus() {
    CustomersListTest.seedCustomers(server, listOf("Ann Archer"))
    val account = loyalty.enroll("contact-ann", "4155550123").apply { balance = 7 }
    openProfile("Ann Archer")

    headerAction("loyalty_section_header")
    tap(byId("loyalty_dropdown_send_status"))
    tap(shownText("Send"))
    // The request goes through the task queue, whose service the test starts as the system would.
    AppDriver.runQueueService()

    assertEquals(account.phone to 7, waitFor { loyalty.texts.lastOrNull() })
  }

  @Test fun deletesTheLoyaltyAccount() {
    CustomersListTest.seedCustomers(server, listOf("Ann Archer"))
    loyalty.enroll("contact-ann", "4155550123")
    openProfile("Ann Archer")

    headerAction("loyalty_section_header")
    tap(byId("loyalty_dropdown_delete_account"))
    tap(shownText("Delete"))

    waitFor { shownText("Not enrolled in loyalty") }
    assertNull(loyalty.byContact("contact-ann"))
  }

  @Test fun transfersTheLoyaltyAccount() {
    CustomersListTest.seedCustomers(server, listOf("Ann Archer", "Bob Baker"))
    val account = loyalty.enroll("contact-ann", "4155550123").apply { balance = 12 }
    openProfile("Ann Archer")

    headerAction("loyalty_section_header")
    tap(byId("loyalty_dropdown_transfer_account"))
    tap(shownText("Bob Baker"))
    tap(shownText("Transfer Loyalty Account"))

    waitFor { loyalty.byContact("contact-bob") }
    assertEquals(account.token to 12, loyalty.byContact("contact-bob")!!.let { it.token to it.balance })
    assertNull(loyalty.byContact("contact-ann"))
  }
}
