package com.squareup.customers

import android.view.View
import android.widget.TextView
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
 * Signed in, a customer's profile > Personal information opens the customer editor over the
 * profile; a changed name saved is kept on the back end, and the profile shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class EditCustomerTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() { server = AppDriver.startServer() }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun editsTheCustomerFromTheirProfile() {
    CustomersListTest.seedCustomers(server, listOf("Ann Archer", "Bob Baker"))
    val home = AppDriver.signedIn().window.decorView
    CustomersListTest.openCustomers(home)
    CustomersListTest.openProfile(home, "Bob Baker")

    val edit = text(home, "Personal information")
    edit.performClick()
    settle()
    // The editor is a sheet over the profile, in a window of its own.
    val editor = AppDriver.latestDialog().window!!.decorView
    val surname = AppDriver.waitFor {
      views(editor).filterIsInstance<NohoInputBox>().firstOrNull { it.isShown && it.title == "Last name" }
    }
    surname.edit.setText("Barker")
    settle()
    text(editor, "Save").performClick()
    settle()

    val saved = AppDriver.waitFor { RolodexEndpoints.store(server).with("owner@example.com") { it.contacts.getValue("contact-bob") }.takeIf { it.display_name != "Bob Baker" } }
    assertEquals("Bob Barker", saved.display_name)
    // The profile the editor was opened from stays under it and shows the saved customer.
    AppDriver.waitFor { true.takeUnless { editor.isAttachedToWindow } }
    assertTrue(edit.isShown)
    text(home, "Bob Barker")
  }
}
