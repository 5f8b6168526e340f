package com.squareup.help.referrals

import android.content.Intent
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.row
import com.squareup.start.AppDriver.tap
import com.squareup.start.AppDriver.text
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Signed in with the account's referral offer on (`can_refer_friend_in_app`), More > Support lists
 * Get Free Processing marked new. It shows the offer the back end gives (the free processing both
 * businesses get, the link), and Share Link offers the link to the apps that send text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class ReferralTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant("owner@example.com") { can_refer_friend_in_app(true) }
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun showsAndSharesTheOffer() {
    val main = AppDriver.signedIn()
    val root = main.window.decorView
    AppDriver.openMore(root)
    tap(root, "Support")
    text(row(root, "Get Free Processing"), "New")

    tap(root, "Get Free Processing")
    text(root, "Give free processing, get free processing")
    text(root, "Invite another business. Once it takes its first payments, you both get $100 in free processing.")
    text(root, "example.com/r/owner")

    tap(root, "Share Link")
    val chooser = shadowOf(main).nextStartedActivity
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    assertEquals("Sign up with my link and get free processing: https://example.com/r/owner", sent.getStringExtra(Intent.EXTRA_TEXT))
  }
}
