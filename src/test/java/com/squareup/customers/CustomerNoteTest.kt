/*
 * Adds a note to a seeded customer from their profile, then checks that the fake back end stores
 * it under contact-bob and that the profile shows its text. The note card opens as a window of its
 * own, so its field and its Save button are looked up under the latest dialog's decor view and not
 * under the home screen.
 */
package com.squareup.customers

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.squareup.crmviewcustomer.R
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.RolodexEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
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
 * Signed in, a customer's profile > Add note: the note written is kept with the customer on the
 * back end, and the profile shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class CustomerNoteTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() { server = AppDriver.startServer() }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun addsANoteFromTheProfile() {
    CustomersListTest.seedCustomers(server, listOf("Ann Archer", "Bob Baker"))
    val home = AppDriver.signedIn().window.decorView
    CustomersListTest.openCustomers(home)
    CustomersListTest.openProfile(home, "Bob Baker")

    // The add-note action id comes from the crmviewcustomer resources, while the note field below
    // uses an id from crmscreens.
    home.findViewById<View>(R.id.crm_profile_action_add_note).performClick()
    settle()
    // The note's card is a window of its own.
    val card = AppDriver.latestDialog().window!!.decorView
    card.findViewById<EditText>(com.squareup.crmscreens.R.id.crm_create_note).setText("Prefers email")
    settle()
    AppDriver.click(card, "Save")
    settle()

    // Polls until at least one note is stored for the contact; an empty list keeps waitFor going.
    val notes = AppDriver.waitFor { RolodexEndpoints.store(server).with("owner@example.com") { it.contacts.getValue("contact-bob").note }.takeIf { it.isNotEmpty() } }
    // Exactly one note, with the typed body, is expected, so a second stored note would fail here.
    assertEquals(listOf("Prefers email"), notes.map { it.body })
    // The call is used only for its lookup of the note's text in the home view.
    AppDriver.text(home, "Prefers email")
  }
}
