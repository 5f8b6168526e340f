/*
 * Merges two of three seeded customers and checks the result in both the list and the store. Bob
 * is first given a phone number, so the merged contact can be seen to carry details from both.
 * Merge mode is entered from the menu, Ann and then Bob are tapped, the blue multiselect button
 * confirms the pick, and Merge on the card window completes it. The private tap helper clicks a
 * named row through its ListView adapter.
 */
package com.squareup.customers

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.squareup.crm.applet.R
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.RolodexEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import com.squareup.ui.crm.cards.contact.ContactListViewV2
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Signed in, Customers > Merge customers, two customers picked and the merge confirmed: the back
 * end keeps one customer holding both's details, the first picked ahead, and the list shows it in
 * place of the two.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class MergeCustomersTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() { server = AppDriver.startServer() }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  private fun tap(home: View, name: String) {
    val list = AppDriver.waitFor { views(home).firstOrNull { it is ContactListViewV2 && it.isShown } } as ContactListViewV2
    val rows = list.getChildAt(0) as ListView
    val row = generateSequence(text(rows, name) as View) { it.parent as? View }.first { it.parent === rows }
    val position = rows.getPositionForView(row)
    rows.performItemClick(row, position, rows.adapter.getItemId(position))
    settle()
  }

  @Test fun mergesTwoCustomers() {
    CustomersListTest.seedCustomers(server, listOf("Ann Archer", "Bob Baker", "Cy Carter"))
    RolodexEndpoints.store(server).with("owner@example.com") { dir ->
      val bob = dir.contacts.getValue("contact-bob")
      // copy keeps every other field of the seeded contact and changes only the profile's phone
      // number, which is the detail expected to survive on the merged customer.
      dir.contacts["contact-bob"] = bob.copy(profile = bob.profile!!.copy(phone_number = "555-0100"))
    }
    val home = AppDriver.signedIn().window.decorView
    CustomersListTest.openCustomers(home)

    home.findViewById<View>(R.id.crm_master_menu_merge_customers).performClick()
    settle()
    // Ann is tapped first, and the merged contact is expected to keep her name and email.
    tap(home, "Ann Archer")
    tap(home, "Bob Baker")
    home.findViewById<View>(R.id.crm_master_multiselect_button_blue).performClick()
    settle()
    // The confirmation is a card, a window of its own.
    val card = AppDriver.latestDialog().window!!.decorView
    AppDriver.click(card, "Merge")
    settle()
    settle()

    // "er" ends all three seeded names, and the wait ends once exactly two of them remain.
    val listed = AppDriver.waitFor { views(views(home).first { it is ContactListViewV2 && it.isShown }).filterIsInstance<TextView>()
        .filter { it.isShown && it.text.toString().endsWith("er") }.map { it.text.toString() }.takeIf { it.size == 2 } }
    assertEquals(listOf("Ann Archer", "Cy Carter"), listed)

    val kept = AppDriver.waitFor { RolodexEndpoints.store(server).with("owner@example.com") { dir ->
      dir.contacts.values.map { Triple(it.display_name, it.profile?.email_address, it.profile?.phone_number) }
    }.takeIf { it.size == 2 } }
    // The expected order, Cy before Ann, follows contacts.values, so it depends on where the
    // merged contact sits in the store's map.
    assertEquals(
        listOf(Triple("Cy Carter", "cy@example.com", null), Triple("Ann Archer", "ann@example.com", "555-0100")),
        kept
    )
  }
}
