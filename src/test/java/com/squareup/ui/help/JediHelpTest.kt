/*
 * Runs the signed-in app under Robolectric against a fake server whose account-status store grants
 * the owner the help-panel flag once per class. The test taps through More, Support and Help,
 * submits a search, and opens a result by clicking its clickable ancestor. Finally it asks the
 * server's help store which panels it served, in order. shownText looks in the activity and in
 * every showing dialog, and waits until a match appears.
 */
package com.squareup.ui.help

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.JediHelpEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.server.account.status.features.RegEx
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.row
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.views
import com.squareup.start.AppDriver.waitFor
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
 * Signed in with the help panels on, Support > Help starts a help session and shows its first
 * panel; a search lists the matching articles, and a tap on one shows that article's panel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class JediHelpTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant("owner@example.com") {
        regex(RegEx.Builder().use_jedi_help_applet(true).build())
      }
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun browsesAndSearchesHelp() {
    val main = AppDriver.signedIn()
    val root = main.window.decorView
    AppDriver.openMore(root)
    tap(row(root, "Support"))
    tap(row(root, "Help"))

    shownText(root, "How can we help?")
    shownText(root, "Send an invoice")

    // A search lists the matching articles alone.
    AppDriver.enter(root, "deposit")
    // The search is submitted through the editor action on the field now holding "deposit", the
    // way a search key on the keyboard would submit it.
    views(root).filterIsInstance<EditText>().first { it.isShown && it.text.toString() == "deposit" }
      .onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    settle()
    val found = shownText(root, "Deposits")
    // takeIf turns false into null, the same not-yet result the other waitFor lambdas give through
    // firstOrNull. Waiting therefore goes on until no shown text reads "Send an invoice".
    waitFor { views(root).none { it.isShown && it is TextView && it.text.toString() == "Send an invoice" }.takeIf { it } }

    // Walks up from the matched text to the first ancestor with a click listener, since the text
    // view itself need not be clickable. first throws if no ancestor has one.
    generateSequence(found as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    settle()
    shownText(root, "Payments are deposited to the linked bank account the next business day.")
    // These are the panels the fake server was asked for, in order: home on opening Help, then
    // deposits after the tap.
    assertEquals(listOf("home", "deposits"), JediHelpEndpoints.store(server).panelsShown())
  }

  /** A tap on [row]: a list's item click where the row is a list's item. */
  private fun tap(row: View) {
    val list = row.parent as? AdapterView<*>
    if (list == null) row.performClick()
    else list.performItemClick(row, list.getPositionForView(row), list.getPositionForView(row).toLong())
    settle()
  }

  /**
   * Dialog views come after the activity's views in the combined list, so lastOrNull prefers a
   * dialog's text over the same text beneath it.
   */
  private fun shownText(root: View, text: String): TextView = waitFor {
    (views(root) + ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { views(it.window!!.decorView) })
      .filterIsInstance<TextView>().lastOrNull { it.isShown && it.text.toString() == text }
  }
}
