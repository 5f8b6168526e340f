/*
 * Drives the whole app under Robolectric against one FakeServer that the class shares. AppDriver
 * signs in, and the test opens Customers and then the create dialog. It fills NohoInputBox fields
 * found by their titles and calls settle after each action before reading the UI. Saved contacts
 * are read straight from the fake server's rolodex store for the owner, so the check on saving
 * does not go through the app.
 */
package com.squareup.customers

import android.view.View
import android.widget.TextView
import com.squareup.crm.applet.R
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.RolodexEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.noho.NohoInputBox
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Signed in, More > Customers > Create customer opens the customer editor: with an email that is no
 * address the editor says so and doesn't save; with the address mended the customer is saved on
 * the back end and their profile opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class CreateCustomerTest {
  /**
   * The server lives for the whole class, while the app is forgotten after each test.
   */
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() { server = AppDriver.startServer() }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /**
   * Polls with waitFor until a shown NohoInputBox with this title is found under home.
   */
  private fun field(home: View, title: String): NohoInputBox =
    AppDriver.waitFor { views(home).filterIsInstance<NohoInputBox>().firstOrNull { it.isShown && it.title == title } }

  private fun saved() = RolodexEndpoints.store(server).with("owner@example.com") { it.contacts.values.toList() }

  @Test fun refusesAnInvalidEmailThenCreatesTheCustomer() {
    val home = AppDriver.signedIn().window.decorView
    CustomersListTest.openCustomers(home)
    home.findViewById<View>(R.id.crm_master_menu_create_customer).performClick()
    settle()
    val editor = AppDriver.latestDialog().window!!.decorView

    field(editor, "First name").edit.setText("Dee")
    field(editor, "Last name").edit.setText("Dalton")
    field(editor, "Email").edit.setText("dee@example")
    settle()
    // Finds the view showing the email error, which waits on the editor having flagged
    // "dee@example".
    text(editor, "Enter a valid email address.")
    val save = text(editor, "Save")
    assertFalse(save.isEnabled)
    // Clicking the disabled Save must not save anything; the back end's store is checked to
    // confirm it.
    save.performClick()
    settle()
    assertEquals(emptyList<Any>(), saved())

    field(editor, "Email").edit.setText("dee@example.com")
    settle()
    assertTrue(save.isEnabled)
    save.performClick()
    settle()

    // singleOrNull keeps the wait going until the store holds exactly one contact.
    val contact = AppDriver.waitFor { saved().singleOrNull() }
    assertEquals("Dee Dalton", contact.display_name)
    assertEquals("dee@example.com", contact.profile?.email_address)
    // The opened profile shows a "Personal information" section and the saved email on screen.
    text(home, "Personal information")
    assertTrue(views(home).any { it is TextView && it.isShown && it.text.toString() == "dee@example.com" })
  }
}
