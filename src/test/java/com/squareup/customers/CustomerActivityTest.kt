/*
 * Checks, through the running app against a fake back end, that two payments seeded for one
 * customer both show in that customer's profile, with the later one listed first. The server
 * starts once for the class and closes after all its tests, while the app is forgotten after each
 * test. Seeding and navigation come from CustomersListTest's helpers, so the contact-bob token
 * used here must match what seedCustomers derives from "Bob Baker".
 */
package com.squareup.customers

import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.RolodexEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.views
import com.squareup.ui.crm.v2.profile.ActivityListSectionView
import android.widget.TextView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Signed in, a customer's profile lists their past payments, newest first, under Activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class CustomerActivityTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() { server = AppDriver.startServer() }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun listsPastPaymentsInTheProfile() {
    CustomersListTest.seedCustomers(server, listOf("Bob Baker"))
    // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
    val day = 24 * 60 * 60 * 1000L
    val now = System.currentTimeMillis()
    // This payment is three days old and seeded first, yet it is expected second, so the order
    // checked is by payment time and not by seeding order.
    RolodexEndpoints.addPayment(server, "owner@example.com", "contact-bob", "bill-1", "unit-1", "$12.50", now - 3 * day)
    RolodexEndpoints.addPayment(server, "owner@example.com", "contact-bob", "bill-2", "unit-1", "$40.00", now - day)
    val home = AppDriver.signedIn().window.decorView
    CustomersListTest.openCustomers(home)
    CustomersListTest.openProfile(home, "Bob Baker")

    val section = AppDriver.waitFor { views(home).firstOrNull { it is ActivityListSectionView && it.isShown } }
    // Waits until at least one text in the section starts with a dollar sign, because the payments
    // may appear after the section itself shows; texts without a dollar sign are dropped before
    // the comparison.
    val titles = AppDriver.waitFor { views(section).filterIsInstance<TextView>().map { it.text.toString() }.takeIf { t -> t.any { it.startsWith("$") } } }
    assertEquals(listOf("$40.00", "$12.50"), titles.filter { it.startsWith("$") })
  }
}
