/*
 * Seeds three loyalty enrolments for the owner in the fake server and moves one of them to time
 * zero. It then opens the Loyalty report from More > Reports and waits for the customers count
 * label to show. The expected count of 2 is the three enrolments minus the one at time zero.
 */
package com.squareup.loyaltyreport

import android.widget.TextView
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.LoyaltyEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.loyaltyreport.impl.R
import com.squareup.server.account.status.features.Loyalty
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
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
 * With the loyalty value metrics on and the loyalty program active, More > Reports > Loyalty
 * shows the report the back end gives: its summary counts the customers enrolled in loyalty in
 * the report's period (one enrolled long ago is left out).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class LoyaltyReportTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      // The grant is made in class setup, so the metrics flag is already on when the test signs
      // in.
      AccountStatusEndpoints.store(server).grant("owner@example.com") {
        loyalty(Loyalty.Builder().show_loyalty_value_metrics(true).build())
      }
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun showsTheLoyaltyReport() {
    LoyaltyEndpoints.store(server, "owner@example.com").enroll("contact-ann", "4155550123")
    LoyaltyEndpoints.store(server, "owner@example.com").enroll("contact-bob", "4155550124")
    // 0L is the very start of epoch time, well before any report period.
    LoyaltyEndpoints.store(server, "owner@example.com").enroll("contact-cy", "4155550125").enrolledAtMillis = 0L
    val home = AppDriver.signedIn().window.decorView
    AppDriver.openMore(home)
    AppDriver.row(home, "Reports").performClick()
    settle()
    AppDriver.tap(home, "Loyalty")

    val count = waitFor {
      // findViewById gives null before the report is laid out, and takeIf gives null while the
      // label is hidden. Either way the block yields nothing yet.
      home.findViewById<TextView>(R.id.loyalty_report_loyalty_customers_count_label)?.takeIf { it.isShown }
    }
    assertEquals("2", count.text.toString())
  }
}
