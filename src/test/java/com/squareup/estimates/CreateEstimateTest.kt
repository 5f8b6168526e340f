package com.squareup.estimates

import android.view.View
import android.widget.ListView
import com.squareup.fakeserver.EstimateEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.invoices.navigation.BottomTabNavigationItem
import com.squareup.items.ItemsListTest
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.click
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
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
 * A new estimate from the plus button's Create estimate: a catalog item added as its line item
 * and the estimate saved as a draft, which the back end keeps with that line item.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class CreateEstimateTest {
  companion object {
    private const val OWNER = "owner@example.com"
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      ItemsListTest.seedCatalog(server)
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** The window on top: the latest dialog shown (the editor is a card in one), else [root]. */
  private fun top(root: View): View =
    ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView ?: root

  /** Taps the row or button of [root]'s top window that reads [label]. */
  private fun tap(root: View, label: String) {
    val chain = generateSequence(text(top(root), label) as View) { it.parent as? View }.toList()
    val row = chain.firstOrNull { it.parent is ListView }
    if (row != null) {
      val list = row.parent as ListView
      val position = list.getPositionForView(row)
      list.performItemClick(row, position, list.adapter.getItemId(position))
    } else {
      chain.first { it.hasOnClickListeners() }.performClick()
    }
    settle()
  }

  @Test fun savesANewEstimateWithALineItem() {
    val root = AppDriver.signedIn().window.decorView
    views(root).filterIsInstance<BottomTabNavigationItem>().first { it.tabId == 1 }.performClick()
    settle()
    views(root).first { it.id == com.squareup.invoicesapp.navigation.R.id.plus_button }.performClick()
    settle()
    click(top(root), "Create estimate")
    settle()
    text(top(root), "New Estimate")

    tap(root, "Add line item or discount")
    tap(root, "All Items")
    tap(root, "Scone")
    text(top(root), "New Estimate")
    top(root).findViewById<View>(com.squareup.marin.R.id.actionbar_custom_view_container).performClick()
    settle()
    tap(root, "Save as draft")
    text(top(root), "Draft saved")

    val saved = EstimateEndpoints.store(server).matching(OWNER, null, null).single()
    assertEquals(DisplayState.DRAFT, saved.display_state)
    val cart = saved.estimate.packages.single().cart
    assertEquals("Scone", cart.line_items.itemization.single().write_only_backing_details.item.name)
    assertEquals(300L, cart.amounts.total_money.amount)
  }
}
