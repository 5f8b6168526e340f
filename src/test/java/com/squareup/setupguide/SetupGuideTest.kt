package com.squareup.setupguide

import android.view.View
import android.widget.TextView
import com.squareup.fakeserver.ChecklistEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.protos.checklist.common.ActionItemName.CUSTOMIZE_INVOICE_RECEIPTS
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * With the account's setup guide on, the home applet shows its card, which opens the guide's
 * steps; customizing the invoices from there ticks that step off: the server keeps it done and,
 * past the completion dialog, the guide no longer lists it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class SetupGuideTest {
  companion object {
    private const val OWNER = "owner@example.com"
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      ChecklistEndpoints.store(server).turnOnSetupGuide(OWNER)
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** Taps what takes the taps of the text [text]: the text itself, or its card, row or button. */
  private fun tap(root: View, text: String) {
    generateSequence(text(root, text) as View) { it.parent as? View }.first { it.hasOnClickListeners() }
      .performClick()
    settle()
  }

  private fun shows(root: View, text: String) =
    views(root).any { it is TextView && it.isShown && it.text.toString() == text }

  @Test fun ticksOffCustomizingInvoices() {
    val home = AppDriver.signedIn().window.decorView

    tap(home, "Get set up")
    text(home, "Link your bank account")
    tap(home, "Customize your invoices")
    // The appearance screen's up button keeps the chosen colour and leaves.
    tap(home, "Appearance")
    tap(AppDriver.latestDialog().window!!.decorView, "Done")

    assertEquals(setOf(CUSTOMIZE_INVOICE_RECEIPTS), AppDriver.waitFor { ChecklistEndpoints.store(server).completed(OWNER).takeIf { it.isNotEmpty() } })
    text(home, "Link your bank account")
    AppDriver.waitFor { true.takeUnless { shows(home, "Customize your invoices") } }
  }
}
