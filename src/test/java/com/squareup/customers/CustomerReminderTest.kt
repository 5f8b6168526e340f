/*
 * Sets a reminder while adding a note and checks that the stored note carries a reminder due
 * tomorrow. The flow crosses three windows in order: the note card, the reminder card opened from
 * it, and the note card again after the reminder is saved. Each is taken as the latest dialog at
 * that moment. All resource ids come from crmscreens except the profile's add-note action.
 */
package com.squareup.customers

import android.view.View
import android.widget.EditText
import com.squareup.crmscreens.R
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.RolodexEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import java.util.Calendar
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Signed in, a customer's profile > Add note > Reminder > Tomorrow, then the note written: the note
 * is kept on the back end with a reminder set for tomorrow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class CustomerReminderTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() { server = AppDriver.startServer() }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun setsAReminderFromTheProfile() {
    CustomersListTest.seedCustomers(server, listOf("Bob Baker"))
    val home = AppDriver.signedIn().window.decorView
    CustomersListTest.openCustomers(home)
    CustomersListTest.openProfile(home, "Bob Baker")

    home.findViewById<View>(com.squareup.crmviewcustomer.R.id.crm_profile_action_add_note).performClick()
    settle()
    val note = AppDriver.latestDialog().window!!.decorView
    note.findViewById<View>(R.id.crm_create_note_reminder).performClick()
    settle()
    // The reminder picker is a newer window over the note card, so latestDialog now returns it.
    val reminder = AppDriver.latestDialog().window!!.decorView
    reminder.findViewById<View>(R.id.crm_reminder_tomorrow).performClick()
    settle()
    AppDriver.click(reminder, "Save")
    settle()
    // The window is looked up afresh rather than reusing note, so the field is found in whichever
    // window is latest once the reminder closes.
    val noteAgain = AppDriver.latestDialog().window!!.decorView
    noteAgain.findViewById<EditText>(R.id.crm_create_note).setText("Call back")
    settle()
    AppDriver.click(noteAgain, "Save")
    settle()

    val saved = AppDriver.waitFor { RolodexEndpoints.store(server).with("owner@example.com") { it.contacts.getValue("contact-bob").note }.takeIf { it.isNotEmpty() } }
    assertEquals(listOf("Call back"), saved.map { it.body })
    // instant_usec is in microseconds, and dividing by 1000 gives the milliseconds Calendar
    // expects; for example, 1,773,360,000,000,000 µs becomes 1,773,360,000,000 ms.
    val due = Calendar.getInstance().apply { timeInMillis = saved[0].reminder!!.scheduled_at!!.instant_usec!! / 1000 }
    val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
    // Only the day of the year is compared, so the reminder's time of day does not matter; both
    // calendars use the default time zone.
    assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), due.get(Calendar.DAY_OF_YEAR))
  }
}
