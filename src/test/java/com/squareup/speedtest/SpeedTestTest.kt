package com.squareup.speedtest

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.FelicaEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.noho.NohoRow
import com.squareup.server.account.status.features.Cardreaders
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.row
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.views
import com.squareup.start.AppDriver.waitFor
import com.squareup.ui.main.r12education.R12EducationView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * With the e-money speed test on, the reader's tutorial (Support › Tutorials) first tests the
 * connection by pinging the back end; once the test passes, Continue opens the tutorial itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class SpeedTestTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant("owner@example.com") {
        use_r12(true)
        cardreaders(Cardreaders.Builder().enable_emoney_speedtest(true).build())
      }
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun testsTheConnectionBeforeTheTutorial() {
    val root = AppDriver.signedIn().window.decorView
    AppDriver.openMore(root)
    tap(row(root, "Support"))
    tap(row(root, "Tutorials"))
    waitFor {
      views(root).filterIsInstance<NohoRow>().firstOrNull { it.isShown && it.label.toString() == "Contactless and chip reader tutorial" }
    }.performClick()
    settle()

    waitFor { shown(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Connection Test Complete" } }
    assertTrue(FelicaEndpoints.store(server).pings.get() >= 6)
    shown(root).filterIsInstance<TextView>().last { it.text.toString() == "Continue" }.performClick()
    settle()
    waitFor { shown(root).firstOrNull { it is R12EducationView } }
  }

  /** The shown views of [root] and of the shown dialogs (cards and sheets show in dialogs). */
  private fun shown(root: View): List<View> =
    (views(root) + ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { views(it.window!!.decorView) })
        .filter { it.isShown }

  /** A tap on [row]: a list's item click where the row is a list's item. */
  private fun tap(row: View) {
    val list = row.parent as? AdapterView<*>
    if (list == null) row.performClick()
    else list.performItemClick(row, list.getPositionForView(row), list.getPositionForView(row).toLong())
    settle()
  }
}
