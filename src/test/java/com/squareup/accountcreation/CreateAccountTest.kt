package com.squareup.accountcreation

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.FirebaseApp
import com.squareup.crash.internal.CrashBreadcrumbLogger
import com.squareup.fakeserver.AccountCreationEndpoints
import com.squareup.fakeserver.AuthEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.MultipassEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.onboardingv2.accountcreation.impl.R
import com.squareup.ui.PaymentActivity
import com.squareup.ui.loggedout.LoggedOutActivity
import com.squareup.ui.onboarding.OnboardingActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * From the logged-out landing screen, "Create account" with an email, a password and the guessed
 * country makes the account on the back-end stand-in, signs in to it and starts onboarding on the
 * business category page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class CreateAccountTest {
  companion object {
    private val server = FakeServer()

    @JvmStatic @BeforeClass fun startServer() {
      server.start()
      System.setProperty("server.url", server.url)
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  // The app's start leaves process-wide state that would outlive this test in the run's JVM.
  @After fun forgetTheApp() {
    FirebaseApp.clearInstancesForTest()
    CrashBreadcrumbLogger.uninstall()
  }

  @Test fun createsAccountAndStartsOnboarding() {
    val launcher = Robolectric.buildActivity(PaymentActivity::class.java).create().get()
    val loggedOut = open(shadowOf(launcher).nextStartedActivity)
    assertEquals(LoggedOutActivity::class.java, loggedOut.javaClass)
    val root = loggedOut.window.decorView
    val next = loggedOut.getString(R.string.account_creation_navigation_continue)

    click(root, "Create account")
    enter(root, "new@example.com")
    click(root, next)
    enter(root, "Password123!")
    click(root, next)
    waitFor { views(root).filterIsInstance<CheckBox>().singleOrNull { it.isShown } }.performClick()
    click(root, next)
    click(latestDialog().window!!.decorView, loggedOut.getString(R.string.account_creation_confirm_button_confirm))

    val started = waitFor { shadowOf(loggedOut).nextStartedActivity }
    assertEquals(OnboardingActivity::class.java.name, started.component!!.className)
    assertEquals(1, AuthEndpoints.store(server).units("new@example.com").size)
    assertTrue(MultipassEndpoints.store(server).matches("new@example.com", "Password123!"))
    assertTrue(AccountCreationEndpoints.store(server).canOnboard("new@example.com"))
    // Signed in as the new account, onboarding starts with the business category.
    val onboarding = open(started)
    waitFor { views(onboarding.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == "Choose a category" } }
  }

  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  private fun <T : Any> waitFor(value: () -> T?): T {
    repeat(100) {
      idle()
      value()?.let { return it }
      Thread.sleep(100)
    }
    throw AssertionError("timed out")
  }

  private fun open(intent: Intent): Activity = Robolectric.buildActivity(
    Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
  ).setup().get().also { idle() }

  private fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

  private fun click(root: View, text: String) {
    waitFor { views(root).filterIsInstance<TextView>().lastOrNull { it.isShown && it.text.toString() == text } }
      .performClick()
    idle()
  }

  private fun enter(root: View, text: String) {
    waitFor { views(root).filterIsInstance<EditText>().singleOrNull { it.isShown && it.text.isEmpty() } }.setText(text)
    idle()
  }

  private fun latestDialog(): Dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
}
