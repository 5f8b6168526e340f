/*
 * Runs the whole sign-up and onboarding flow in the release app under Robolectric. It drives views
 * through AppDriver helpers that are given visible labels and hints and that wait for those views
 * to appear. One FakeServer, started once for the class, answers the app's requests. After each
 * stage the test reads that server's stores to check what the app sent. Fields are reached through
 * field, which waits for one shown view with a given hint, and through fill, which idles the app
 * after typing.
 */
package com.squareup.accountcreation

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.squareup.fakeserver.AccountCreationEndpoints
import com.squareup.fakeserver.ActivationEndpoints
import com.squareup.fakeserver.AuthEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.MultipassEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.onboardingv2.accountcreation.impl.R
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.click
import com.squareup.start.AppDriver.enter
import com.squareup.start.AppDriver.open
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import com.squareup.start.AppDriver.waitFor
import com.squareup.server.activation.ActivationStatus
import com.squareup.ui.loggedout.LoggedOutActivity
import com.squareup.ui.main.MainActivity
import com.squareup.ui.onboarding.OnboardingActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the logged-out landing screen, "Create account" with an email, a password and the guessed
 * country makes the account on the back-end stand-in, signs in to it and starts onboarding; the
 * business category and subcategory, the business's name, revenue and EIN, and the owner's name,
 * home address (its city and state looked up from the ZIP code), phone, birth date and last SSN
 * digits make the application, which the back end approves; from "You're all set" the app opens
 * the home applet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class CreateAccountTest {
  companion object {
    /**
     * Shared by every test in the class: it is started before the first test and closed after the
     * last.
     */
    private val server = FakeServer()

    @JvmStatic @BeforeClass fun startServer() {
      server.start()
      // Publishes the fake server's address under server.url before any test launches the app.
      System.setProperty("server.url", server.url)
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  /**
   * Runs after each test, whatever its outcome, so state from one launch does not carry into the
   * next.
   */
  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun createsAccountAndOnboardsToHome() {
    val loggedOut = AppDriver.launch()
    assertEquals(LoggedOutActivity::class.java, loggedOut.javaClass)
    val root = loggedOut.window.decorView
    // The same continue label moves each account-creation step forward, so it is read once from
    // resources and reused for the email, password and checkbox steps.
    val next = loggedOut.getString(R.string.account_creation_navigation_continue)

    click(root, "Create account")
    enter(root, "new@example.com")
    click(root, next)
    enter(root, "Password123!")
    click(root, next)
    // Ticks the one visible checkbox on this step; waitFor keeps polling while singleOrNull
    // returns null, which happens both for none and for more than one shown.
    waitFor { views(root).filterIsInstance<CheckBox>().singleOrNull { it.isShown } }.performClick()
    click(root, next)
    // The confirmation is a dialog, so the click searches the latest dialog's window instead of
    // the activity's.
    click(AppDriver.latestDialog().window!!.decorView, loggedOut.getString(R.string.account_creation_confirm_button_confirm))

    // Robolectric's shadow records started intents instead of running them; waitFor polls until
    // one is recorded.
    val started = waitFor { shadowOf(loggedOut).nextStartedActivity }
    assertEquals(OnboardingActivity::class.java.name, started.component!!.className)
    // After sign-up, the server holds one unit for the email, the stored password matches, and the
    // account may onboard. canOnboard is checked again later and turns false once onboarding is
    // approved.
    assertEquals(1, AuthEndpoints.store(server).units("new@example.com").size)
    assertTrue(MultipassEndpoints.store(server).matches("new@example.com", "Password123!"))
    assertTrue(AccountCreationEndpoints.store(server).canOnboard("new@example.com"))

    // Signed in as the new account, onboarding starts with the business category.
    val onboarding = open(started)
    val page = onboarding.window.decorView
    text(page, "Choose a category")
    click(page, "Food and drink")
    click(page, "Continue")
    click(page, "Coffee shop")
    click(page, "Continue")
    text(page, "Business information")
    enter(page, "Corner Cafe")
    click(page, "No, I don't have an EIN")
    click(page, "\$50,000 to \$250,000")
    click(page, "Continue")
    text(page, "Personal information")
    fill(page, "First name", "Ann")
    fill(page, "Last name", "Lee")
    fill(page, "Street", "1455 Market St")
    fill(page, "ZIP Code", "94103")
    // City comes from looking up the ZIP code, so the test waits until the field reads San
    // Francisco before it moves on; the state, CA, is checked later on the stored application.
    waitFor { field(page, "City").text.toString().takeIf { it == "San Francisco" } }
    fill(page, "Phone number", "4155550123")
    field(page, "Date of birth").performClick()
    // Accepts the date picker's preset date; the birth date itself is never asserted.
    click(AppDriver.latestDialog().window!!.decorView, "OK")
    val ssnHeader = text(page, "LAST 4 DIGITS OF SSN")
    // The SSN field is found by position: the first EditText after the header in the views list.
    views(page).drop(views(page).indexOf(ssnHeader)).filterIsInstance<EditText>().first().setText("1234")
    click(page, "Continue")

    text(page, "You're all set")
    val application = ActivationEndpoints.store(server).application("new@example.com")!!
    // The eight stored fields are compared as one list, so a mismatch shows every value at once.
    assertEquals(listOf("Ann", "Lee", "94103", "San Francisco", "CA", "coffee_shop", "Corner Cafe", "50k_to_250k"),
      with(application) { listOf(first_name, last_name, postal_code, city, state, business_type, business_name, estimated_revenue) })
    assertEquals(ActivationStatus.State.APPROVED, ActivationEndpoints.store(server).state("new@example.com"))
    assertFalse(AccountCreationEndpoints.store(server).canOnboard("new@example.com"))

    click(page, "Get started")
    // Get started must both finish onboarding and start MainActivity, whose Welcome text appears
    // only after settling.
    val home = open(waitFor { shadowOf(onboarding).nextStartedActivity })
    assertTrue(onboarding.isFinishing)
    assertEquals(MainActivity::class.java, home.javaClass)
    AppDriver.settle()
    text(home.window.decorView, "Welcome")
  }

  /** The shown field whose hint reads [hint]. */
  private fun field(root: View, hint: String): TextView =
    waitFor { views(root).filterIsInstance<TextView>().singleOrNull { it.isShown && it.hint?.toString() == hint } }

  /**
   * Types into the field found by hint, then idles the app before the next step.
   */
  private fun fill(root: View, hint: String, text: String) {
    field(root, hint).setText(text)
    AppDriver.idle()
  }
}
