package com.squareup.accountcreation

import android.widget.CheckBox
import com.squareup.fakeserver.AccountCreationEndpoints
import com.squareup.fakeserver.AuthEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.MultipassEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.onboardingv2.accountcreation.impl.R
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.click
import com.squareup.start.AppDriver.enter
import com.squareup.start.AppDriver.open
import com.squareup.start.AppDriver.views
import com.squareup.start.AppDriver.waitFor
import com.squareup.ui.loggedout.LoggedOutActivity
import com.squareup.ui.onboarding.OnboardingActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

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

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun createsAccountAndStartsOnboarding() {
    val loggedOut = AppDriver.launch()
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
    click(AppDriver.latestDialog().window!!.decorView, loggedOut.getString(R.string.account_creation_confirm_button_confirm))

    val started = waitFor { shadowOf(loggedOut).nextStartedActivity }
    assertEquals(OnboardingActivity::class.java.name, started.component!!.className)
    assertEquals(1, AuthEndpoints.store(server).units("new@example.com").size)
    assertTrue(MultipassEndpoints.store(server).matches("new@example.com", "Password123!"))
    assertTrue(AccountCreationEndpoints.store(server).canOnboard("new@example.com"))
    // Signed in as the new account, onboarding starts with the business category.
    AppDriver.text(open(started).window.decorView, "Choose a category")
  }
}
