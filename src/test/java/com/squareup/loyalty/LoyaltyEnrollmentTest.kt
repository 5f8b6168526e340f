/*
 * Drives the signed-in app through one customer's profile against the fake server, then reads back
 * both the screen and the server's loyalty store. Views are found by resource entry name among the
 * shown views of all windows, and every tap is followed by two settle passes. points() keeps
 * asking until the points label has text. The test enrols the customer by phone and checks the
 * balance and the stored phone. It then opens the section drop-down and checks its six labels in
 * order. Last, it adds 25 points with the first reason and checks both the screen and the server
 * again.
 */
package com.squareup.loyalty

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.squareup.customers.CustomersListTest
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.LoyaltyEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.views
import com.squareup.start.AppDriver.waitFor
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * With the merchant's loyalty program active, a customer's profile (More > Customers) enrols them
 * by phone from its Loyalty section, and points added there (Adjust Status > Add) reach their
 * loyalty account on the back end and show in the profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class LoyaltyEnrollmentTest {
  /**
   * The fake server is started once before the class and closed once after it.
   */
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() { server = AppDriver.startServer() }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** The shown views of every window (sheets and cards show in windows of their own). */
  private fun shown(): List<View> =
    WindowManagerGlobal.getInstance().windowViews.flatMap { views(it) }.filter { it.isShown }

  /**
   * Views with no id are skipped because getResourceEntryName needs a real resource id. first
   * throws when nothing matches, so lookups that may run before the view exists go through
   * points() or waitFor instead.
   */
  private fun byId(name: String, within: List<View> = shown()): View =
    within.first { it.id > 0 && it.resources.getResourceEntryName(it.id) == name }

  private fun tap(view: View) {
    view.performClick()
    repeat(2) { settle() }
  }

  private fun points(): String = waitFor {
    (byId("loyalty_section_points") as TextView).text.toString().takeIf { it.isNotEmpty() }
  }

  @Test fun enrolsCustomerAndAddsPoints() {
    CustomersListTest.seedCustomers(server, listOf("Ann Archer"))
    val home = AppDriver.signedIn().window.decorView
    CustomersListTest.openCustomers(home)
    CustomersListTest.openProfile(home, "Ann Archer")

    tap(waitFor { shown().filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Not enrolled in loyalty" } })
    (byId("loyalty_phone_number") as TextView).text = "4155550123"
    // Takes the last matching Save among the shown views, since more than one may be on screen.
    tap(shown().filterIsInstance<TextView>().last { it.text.toString() == "Save" })
    assertEquals("0 Points", points())
    assertEquals("4155550123", LoyaltyEndpoints.store(server, "owner@example.com").byContact("contact-ann")!!.phone)

    // The section's drop-down, then the balance card and the adjustment.
    tap(byId("crm_profile_section_header_action", views(byId("loyalty_section_header"))))
    assertEquals(
      listOf("Adjust Status", "Send Status", "Edit Phone Number", "Delete Loyalty Account", "Transfer Loyalty Account", "Dismiss"),
      views(byId("loyalty_dropdown_adjust_status").parent as View).filterIsInstance<TextView>()
        .filter { it.isShown }.map { it.text.toString() }
    )
    tap(byId("loyalty_dropdown_adjust_status"))
    tap(byId("crm_add_points_button"))
    (byId("adjust_points_amount") as TextView).text = "25"
    tap(byId("adjust_points_reason_1"))
    tap(shown().filterIsInstance<TextView>().last { it.text.toString() == "Save" })

    assertEquals("25 Points", points())
    // A fresh store lookup, so this balance is the server's and not the label's.
    assertEquals(25, LoyaltyEndpoints.store(server, "owner@example.com").byContact("contact-ann")!!.balance)
  }
}
