/*
 * Deletes a customer from their profile and checks both the fake back end and the list. The delete
 * action opens a confirmation dialog, and its Delete button is clicked. The test then polls the
 * store until fewer than two contacts remain, expects only contact-ann, and waits until the shown
 * contact list no longer has a Bob Baker text. The private listed helper looks only inside the
 * shown contact list, so a matching text elsewhere on screen does not count.
 */
package com.squareup.customers

import android.view.View
import android.widget.TextView
import com.squareup.crmviewcustomer.R
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.RolodexEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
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
 * Signed in, a customer's profile > Delete customer asks first; confirmed, the customer is dropped
 * on the back end and the Customers list shows them no more.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class DeleteCustomerTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() { server = AppDriver.startServer() }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  private fun listed(home: View, name: String): Boolean =
    views(views(home).first { it is ContactListViewV2 && it.isShown })
        .any { it is TextView && it.isShown && it.text.toString() == name }

  @Test fun deletesTheCustomerFromTheirProfile() {
    CustomersListTest.seedCustomers(server, listOf("Ann Archer", "Bob Baker"))
    val home = AppDriver.signedIn().window.decorView
    CustomersListTest.openCustomers(home)
    CustomersListTest.openProfile(home, "Bob Baker")

    home.findViewById<View>(R.id.crm_profile_action_delete_customer).performClick()
    settle()
    AppDriver.click(AppDriver.latestDialog().window!!.decorView, "Delete")
    settle()

    // The store starts with the two seeded contacts, so any size under two means the delete has
    // reached it.
    val left = AppDriver.waitFor { RolodexEndpoints.store(server).with("owner@example.com") { it.contacts.keys.toList() }.takeIf { it.size < 2 } }
    assertEquals(listOf("contact-ann"), left)
    // Finds Ann's name, so the remaining customer is still shown.
    AppDriver.text(home, "Ann Archer")
    // takeUnless gives null while Bob is still listed, which keeps waitFor polling; it yields true
    // once his row is gone.
    AppDriver.waitFor { true.takeUnless { listed(home, "Bob Baker") } }
  }
}
