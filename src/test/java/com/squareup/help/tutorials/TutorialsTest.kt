package com.squareup.help.tutorials

import android.view.View
import android.widget.AdapterView
import androidx.viewpager.widget.ViewPager
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.noho.NohoRow
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.row
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.views
import com.squareup.start.AppDriver.waitFor
import com.squareup.ui.main.r12education.R12EducationView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Signed in with a contactless and chip reader enabled, Support > Tutorials lists the reader's
 * tutorial; it opens on its first panel, Next steps through each panel, and Next on the last one
 * ends it, back on Tutorials.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class TutorialsTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant("owner@example.com") { use_r12(true) }
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun stepsThroughTheReaderTutorial() {
    val main = AppDriver.signedIn()
    val root = main.window.decorView
    AppDriver.openMore(root)
    tap(row(root, "Support"))
    tap(row(root, "Tutorials"))
    tutorialRow(root).performClick()
    settle()

    val tutorial = waitFor { shown(root).filterIsInstance<R12EducationView>().firstOrNull() }
    val pager = views(tutorial).filterIsInstance<ViewPager>().first()
    val panels = pager.adapter!!.count
    assertEquals(0, pager.currentItem)
    val next = tutorial.findViewById<View>(com.squareup.readertutorial.R.id.r12_education_next)
    for (panel in 1 until panels) {
      next.performClick()
      settle()
      assertEquals(panel, pager.currentItem)
    }
    next.performClick()
    settle()
    waitFor { shown(root).none { it is R12EducationView }.takeIf { it } }
    tutorialRow(root)
  }

  /** The shown row of the reader's tutorial. */
  private fun tutorialRow(root: View): NohoRow = waitFor {
    views(root).filterIsInstance<NohoRow>().firstOrNull { it.isShown && it.label.toString() == "Contactless and chip reader tutorial" }
  }

  /** The views of [root] and of the shown dialogs (cards and sheets show in dialogs). */
  private fun shown(root: View): List<View> =
    views(root) + ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { views(it.window!!.decorView) }

  /** A tap on [row]: a list's item click where the row is a list's item. */
  private fun tap(row: View) {
    val list = row.parent as? AdapterView<*>
    if (list == null) row.performClick()
    else list.performItemClick(row, list.getPositionForView(row), list.getPositionForView(row).toLong())
    settle()
  }
}
