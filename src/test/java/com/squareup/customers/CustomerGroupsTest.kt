/*
 * Creates a manual group from the Customers list and checks it both in the fake back end and in
 * the app. After the group card is saved, customers tapped in the list are picked, and the blue
 * multiselect button confirms them. The test then reads the store for the single group and for the
 * contacts that carry its token. Last, it opens the group and expects only its two members. The
 * private tap helper turns a name into the ListView row that holds it and clicks that row through
 * the adapter.
 */
package com.squareup.customers

import android.view.View
import android.view.ViewGroup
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
import com.squareup.ui.XableEditText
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
 * Signed in, Customers > Groups > Create group: the group named is saved, and the customers picked
 * then are added to it on the back end; the groups list then shows, and the new group tapped there
 * lists only its customers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class CustomerGroupsTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() { server = AppDriver.startServer() }

    @JvmStatic @AfterClass fun stopServer() = server.close()

    /**
     * Used both for seeding and to filter the shown texts at the end, so any text other than these
     * names is ignored.
     */
    private val NAMES = listOf("Ann Archer", "Bob Baker", "Cy Carter")
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /**
   * Waits for a shown contact list, since after a screen change it may not be shown yet; the cast
   * fails if the view found is not a ViewGroup.
   */
  private fun list(home: View) = AppDriver.waitFor { views(home).firstOrNull { it is ContactListViewV2 && it.isShown } } as ViewGroup

  private fun tap(home: View, name: String) {
    val rows = list(home).getChildAt(0) as ListView
    // Walks up from the text view through its parents to the direct child of the ListView, which
    // is the row; performItemClick needs that row and its adapter position, not the inner text.
    val row = generateSequence(text(rows, name) as View) { it.parent as? View }.first { it.parent === rows }
    // The adapter position can differ from the row's child index once the list has scrolled, so it
    // is asked of the ListView.
    val position = rows.getPositionForView(row)
    rows.performItemClick(row, position, rows.adapter.getItemId(position))
    settle()
  }

  @Test fun createsAGroupOfPickedCustomers() {
    CustomersListTest.seedCustomers(server, NAMES)
    val home = AppDriver.signedIn().window.decorView
    CustomersListTest.openCustomers(home)

    home.findViewById<View>(R.id.crm_master_menu_view_groups).performClick()
    settle()
    home.findViewById<View>(R.id.crm_action_create_manual_group).performClick()
    settle()
    // The new group's card is a window of its own.
    val card = AppDriver.latestDialog().window!!.decorView
    card.findViewById<XableEditText>(R.id.crm_group_name_field).setText("Regulars")
    settle()
    AppDriver.click(card, "Save")
    settle()
    // Taps made after Save pick customers for the new group; the multiselect button below confirms
    // them.
    tap(home, "Ann Archer")
    tap(home, "Cy Carter")
    home.findViewById<View>(R.id.crm_master_multiselect_button_blue).performClick()
    settle()

    val members = AppDriver.waitFor { RolodexEndpoints.store(server).with("owner@example.com") { dir ->
      val group = dir.groups.values.single()
      assertEquals("Regulars", group.display_name)
      // A contact counts as a member when any of its group entries carries the new group's token;
      // the expected order, Ann then Cy, relies on the order of contacts.values.
      dir.contacts.values.filter { c -> c.group.any { it.group_token == group.group_token } }.map { it.display_name }
    }.takeIf { it.isNotEmpty() } }
    assertEquals(listOf("Ann Archer", "Cy Carter"), members)

    AppDriver.row(home, "Regulars").performClick()
    settle()
    // Waits until exactly two of the three seeded names are shown, meaning the list has narrowed
    // to the group's members.
    val listed = AppDriver.waitFor { views(list(home)).filterIsInstance<TextView>().filter { it.isShown && it.text.toString() in NAMES }.takeIf { it.size == 2 } }
    assertEquals(listOf("Ann Archer", "Cy Carter"), listed.map { it.text.toString() })
  }
}
