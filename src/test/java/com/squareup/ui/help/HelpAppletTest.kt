package com.squareup.ui.help

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.marin.R as MarinR
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.row
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import com.squareup.start.AppDriver.waitFor
import com.squareup.widgets.list.NameValueRow
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Signed in, More > Support lists the help sections. Help shows the bundled help links, and a tap
 * opens the link's page; About shows the app's version and, one level down, the open-source
 * libraries grouped under their licences, each opening its project's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class HelpAppletTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() { server = AppDriver.startServer() }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun opensHelpAndItsContent() {
    val main = openSupport()
    val root = main.window.decorView
    assertEquals(listOf("Help", "Tutorials", "About", "Legal"), rowTitles(root))

    tap(row(root, "Help"))
    waitFor { upText(root, "Help") }
    // The learn-more links, then the questions sellers ask most.
    val titles = rowTitles(root)
    assertTrue(titles.toString(), titles.containsAll(listOf("Visit support", "System status")))
    assertTrue(titles.toString(), titles.containsAll(listOf("Create and send an invoice", "Manage your customers")))

    tap(row(root, "Manage your customers"))
    val opened = shadowOf(main).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, opened.action)
    assertEquals(main.getString(com.squareup.invoices.help.R.string.manage_your_customer_url), opened.dataString)
  }

  @Test fun showsAboutWithTheLibraries() {
    val main = openSupport()
    val root = main.window.decorView
    tap(row(root, "About"))
    waitFor { upText(root, "About") }
    // The app's version, from its build.
    assertEquals("Version 5.82", views(root).filterIsInstance<NameValueRow>().first { it.isShown }.value.toString())

    tap(row(root, "Libraries"))
    waitFor { upText(root, "Libraries") }
    // Grouped under their licences, by licence name: Apache's libraries first.
    text(root, "Apache License 2.0")
    val first = waitFor { views(root).filterIsInstance<NameValueRow>().firstOrNull { it.isShown } }
    assertEquals("Android-Job", first.name.toString())
    tap(first)
    assertEquals("https://github.com/evernote/android-job/", shadowOf(main).nextStartedActivity.dataString)

    // The last licence's group at the list's end.
    val list = views(root).filterIsInstance<RecyclerView>().first { it.isShown }
    list.scrollToPosition(list.adapter!!.itemCount - 1)
    settle()
    text(root, "MIT License")
  }

  private fun openSupport(): Activity {
    val main = AppDriver.signedIn()
    val root = main.window.decorView
    AppDriver.openMore(root)
    tap(row(root, "Support"))
    waitFor { upText(root, "Support") }
    return main
  }

  /** The titles of the shown rows. */
  private fun rowTitles(root: View): List<String> = views(root)
    .filter { it.isShown && it.javaClass.simpleName == "SmartLineRow" }
    .map { row -> views(row).filterIsInstance<TextView>().first { it.isShown && it.text.isNotEmpty() }.text.toString() }

  /** A tap on [row]: a list's item click where the row is a list's item. */
  private fun tap(row: View) {
    val list = row.parent as? AdapterView<*>
    if (list == null) row.performClick()
    else list.performItemClick(row, list.getPositionForView(row), list.getPositionForView(row).toLong())
    settle()
  }

  private fun upText(root: View, title: String) = views(root).filterIsInstance<TextView>()
    .firstOrNull { it.isShown && it.id == MarinR.id.up_text && it.text.toString() == title }
}
