/*
 * Tests the Customers list and also holds shared helpers that the other customer tests call.
 * seedCustomers writes contacts into the fake back end's directory, openCustomers goes from the
 * home screen through More to Customers, and openProfile taps a named row. Each test seeds before
 * it signs in. The tests here check the listing order, the narrowing done by a search typed into
 * the first shown EditText, and that a profile with the customer's details replaces the list.
 */
package com.squareup.customers

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.EditText
import android.widget.TextView
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.RolodexEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.invoices.navigation.MoreTab
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.CustomerProfile
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import com.squareup.ui.crm.cards.contact.ContactListViewV2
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
 * Signed in, More > Customers lists the owner's customers from the back end; a search narrows the
 * list to the customers it finds; a customer tapped in the list opens their profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class CustomersListTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() { server = AppDriver.startServer() }

    @JvmStatic @AfterClass fun stopServer() = server.close()

    /**
     * The expected listing order is this seeding order, which is also alphabetical.
     */
    private val NAMES = listOf("Ann Archer", "Bob Baker", "Cy Carter")

    /** Saves customers named [names] in the owner's directory on the back end. */
    fun seedCustomers(server: FakeServer, names: List<String>) =
      RolodexEndpoints.store(server).with("owner@example.com") { directory ->
        names.forEach { name ->
          val token = "contact-" + name.substringBefore(' ').lowercase()
          directory.contacts[token] = Contact.Builder()
              .contact_token(token)
              .display_name(name)
              .profile(
                  CustomerProfile.Builder()
                      .given_name(name.substringBefore(' '))
                      .surname(name.substringAfter(' '))
                      .email_address("${token.removePrefix("contact-")}@example.com")
                      .build()
              )
              .created_at_ms(directory.nextCreatedAt())
              .build()
        }
      }

    /** Opens More > Customers from the signed-in home screen. */
    fun openCustomers(home: View) {
      (views(home).first { it is MoreTab } as MoreTab).getChildAt(0).performClick()
      // Lets the More tab's content come up before its Customers entry is looked up.
      settle()
      // Climbs from the "Customers" label to the enclosing SmartLineRow, matched by class simple
      // name, so that the row is clicked and not the label.
      generateSequence(text(home, "Customers") as View) { it.parent as? View }
          .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
      settle()
    }

    /** Taps the customer named [name] in the shown Customers list; gives the list. */
    fun openProfile(home: View, name: String): View {
      // The list is taken at once, without waitFor, so callers must already have the Customers
      // list showing.
      val list = views(home).first { it is ContactListViewV2 && it.isShown } as ViewGroup
      val rows = list.getChildAt(0) as ListView
      val row = generateSequence(text(list, name) as View) { it.parent as? View }.first { it.parent === rows }
      val position = rows.getPositionForView(row)
      rows.performItemClick(row, position, rows.adapter.getItemId(position))
      settle()
      // The list is returned so callers can check that it is no longer shown once the profile
      // opens.
      return list
    }
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  private fun listed(home: View): List<String> =
    views(views(home).first { it is ContactListViewV2 && it.isShown })
        .filterIsInstance<TextView>()
        .filter { it.isShown && it.text.toString() in NAMES }
        .map { it.text.toString() }

  @Test fun listsAndSearchesCustomers() {
    seedCustomers(server, NAMES)
    val home = AppDriver.signedIn().window.decorView

    openCustomers(home)
    // Polls until any seeded name is shown; all three must then be listed in seeding order.
    assertEquals(NAMES, AppDriver.waitFor { listed(home).takeIf { it.isNotEmpty() } })

    // The search field is taken to be the first shown EditText under the home view.
    views(home).filterIsInstance<EditText>().first { it.isShown }.setText("bob")
    settle()
    // Waits for the list to shrink to a single name after the search is typed.
    assertEquals(listOf("Bob Baker"), AppDriver.waitFor { listed(home).takeIf { it.size == 1 } })
  }

  @Test fun viewsCustomerProfile() {
    seedCustomers(server, NAMES)
    val home = AppDriver.signedIn().window.decorView
    openCustomers(home)

    val list = openProfile(home, "Bob Baker")

    assertFalse(list.isShown)
    text(home, "Personal information")
    assertTrue(views(home).any { it is TextView && it.isShown && it.text.toString() == "bob@example.com" })
  }
}
