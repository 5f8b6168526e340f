package com.squareup.ui.settings

import android.view.View
import android.widget.ListView
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.invoices.navigation.MoreTab
import com.squareup.noho.NohoActionBar
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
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
 * Signed in as the owner, More > Settings lists the invoices app's sections the account may see
 * (taxes, payment types); each opens under its own title and back returns to the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class SettingsSectionsTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() { server = AppDriver.startServer() }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun opensEachSection() {
    val main = AppDriver.signedIn()
    val home = main.window.decorView
    (views(home).first { it is MoreTab } as MoreTab).getChildAt(0).performClick()
    settle()
    generateSequence(text(home, "Settings") as View) { it.parent as? View }
        .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
    settle()

    for ((section, shown) in listOf("Taxes" to "Create tax", "Payment types" to "Drag payment types to choose which show at checkout.")) {
      val list = views(home).filterIsInstance<ListView>().first { it.isShown }
      val row = (0 until list.childCount).map { list.getChildAt(it) }
          .first { r -> views(r).any { it is android.widget.TextView && it.text.toString() == section } }
      list.performItemClick(row, list.getPositionForView(row), 0)
      settle()
      val bar = views(home).filterIsInstance<NohoActionBar>().single { it.isShown }
      assertTrue(views(bar).any { it is android.widget.TextView && it.text.toString() == section })
      text(home, shown)

      main.onBackPressed()
      settle()
      assertEquals(emptyList<View>(), views(home).filterIsInstance<NohoActionBar>().filter { it.isShown })
      text(home, "Sign Out")
    }
  }
}
