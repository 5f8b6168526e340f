package com.squareup.deeplinks

import android.content.Intent
import android.net.Uri
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.views
import com.squareup.ui.PaymentActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Signed in, the app's links open the applet they name on top of the home screens (as a tapped link
 * or notification opens the launcher): invoices, estimates, customers, activity and settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class DeepLinksTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** The launcher opened on [link]: the names of the shown views' classes. */
  private fun shownViews(link: String): List<String> {
    val main = AppDriver.open(AppDriver.startedBy(
      Robolectric.buildActivity(PaymentActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).create().get()
    ))
    settle()
    return views(main.window.decorView).filter { it.isShown }.map { it.javaClass.simpleName }
  }

  @Test fun linksOpenTheirApplets() {
    AppDriver.signIn(AppDriver.launch())
    mapOf(
      "square-invoices://invoice" to "InvoiceHistoryView",
      "square-invoices://estimate" to "EstimateFilterDropDownView",
      "square-invoices://customers" to "CustomerLookupView",
      "square-invoices://activity" to "TransactionsHistoryView",
      "square-invoices://settings" to "SettingsSectionsView"
    ).forEach { (link, view) -> assertTrue(link, view in shownViews(link)) }
  }
}
