package com.squareup.setupguide

import android.view.View
import android.widget.TextView
import com.squareup.fakeserver.AccountCreationEndpoints
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.ActivationEndpoints
import com.squareup.fakeserver.ChecklistEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.ServerDrivenOnboardingEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.protos.checklist.common.ActionItemName.CUSTOMIZE_INVOICE_RECEIPTS
import com.squareup.server.account.status.features.Onboard
import com.squareup.server.activation.ActivationStatus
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
 * past the completion dialog, the guide no longer lists it. An account not yet activated, whose
 * onboarding is server-driven, is taken into the back end's panels as it signs in, and again from
 * the guide's activation step, whose last answer activates it.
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

  @Test fun finishesActivatingThroughServerDrivenOnboarding() {
    AccountCreationEndpoints.store(server).added(OWNER)
    AccountStatusEndpoints.store(server).grant(OWNER) {
      onboard(Onboard.Builder().onboarding_flow_android("server_driven").build())
    }
    val home = AppDriver.signedIn().window.decorView
    text(AppDriver.top(home), "What's your business called?")
    views(AppDriver.top(home)).first { it.id == com.squareup.noho.R.id.up_button && it.isShown }.performClick()
    settle()

    tap(home, "Get set up")
    tap(home, "Finish activating your account")
    AppDriver.enter(AppDriver.top(home), "Harbor Bakery")
    tap(AppDriver.top(home), "Continue")
    tap(AppDriver.top(home), "Retail")
    tap(AppDriver.top(home), "Finish")

    assertEquals(
      mapOf(ServerDrivenOnboardingEndpoints.BUSINESS_NAME to "Harbor Bakery", ServerDrivenOnboardingEndpoints.BUSINESS_TYPE to "retail"),
      AppDriver.waitFor { ServerDrivenOnboardingEndpoints.store(server).answers(OWNER).takeIf { it.size == 2 } }
    )
    assertEquals(ActivationStatus.State.APPROVED, ActivationEndpoints.store(server).state(OWNER))
  }
}
