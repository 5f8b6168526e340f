package com.squareup.customers

import android.view.View
import android.widget.TextView
import com.squareup.crm.applet.R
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
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Signed in, More > Customers > the list's menu > Filter: a filter added from the back end's
 * templates (Card on file: has a card on file) and applied lists only the customers it lets through.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class CustomerFiltersTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() { server = AppDriver.startServer() }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun filtersTheListByCardOnFile() {
    CustomersListTest.seedCustomers(server, listOf("Ann Archer", "Bob Baker", "Cy Carter"))
    RolodexEndpoints.addCardOnFile(server, "owner@example.com", "contact-bob", "4111111111111111", "12", "30")
    val home = AppDriver.signedIn().window.decorView
    CustomersListTest.openCustomers(home)

    // With no filters applied yet, the menu's Filter goes straight to the filter templates.
    home.findViewById<View>(R.id.crm_master_menu_filter_list).performClick()
    settle()
    AppDriver.tap(AppDriver.latestDialog().window!!.decorView, "Card on file")
    AppDriver.tap(AppDriver.latestDialog().window!!.decorView, "Has a card on file")
    AppDriver.click(AppDriver.latestDialog().window!!.decorView, "Add")
    settle()
    AppDriver.click(AppDriver.latestDialog().window!!.decorView, "Apply filters")
    settle()

    val listed = AppDriver.waitFor {
      views(views(home).first { it is ContactListViewV2 && it.isShown }).filterIsInstance<TextView>()
          .filter { it.isShown && it.text.toString().endsWith("er") }.map { it.text.toString() }.takeIf { it.isNotEmpty() }
    }
    assertEquals(listOf("Bob Baker"), listed)
  }
}
