package com.squareup.ui.help

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.AdapterView
import com.squareup.debounce.Debouncers
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.HardwareOrderEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.protos.client.solidshop.Order
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.DateTime
import com.squareup.server.account.status.features.Cardreaders
import com.squareup.server.account.status.features.FlagsAndPermissions.Terminal
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Signed in as the owner (whose account may order readers, see its hardware orders, email and
 * upload its transaction ledger), More › Support's Orders, Troubleshooting and Legal sections show
 * their rows: Order a reader opens the shop's page and Order history lists the back end's orders;
 * Email transaction ledger hands the ledger, attached, to the mail app, and an empty ledger is not
 * uploaded; Seller Agreement opens its page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class SupportSectionsTest {
  companion object {
    private const val OWNER = "owner@example.com"
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant(OWNER) {
        eligible_for_square_card_processing(true)
        email_transaction_ledger(true)
        upload_support_ledger(true)
        terminal(Terminal.Builder().app_can_show_order_reader_menu(true).build())
        cardreaders(Cardreaders.Builder().show_order_reader_status_in_app(true).build())
      }
      HardwareOrderEndpoints.store(server).add(
        OWNER,
        Order.Builder()
          .number("1042")
          .placed_at(DateTime.Builder().instant_usec(System.currentTimeMillis() * 1_000L).build())
          .item_count(2)
          .total(Money.Builder().amount(9_800L).currency_code(CurrencyCode.USD).build())
          .user_facing_status(Order.UserFacingStatus.SHIPPED)
          .build()
      )
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun ordersOpensTheShopAndListsPastOrders() {
    val main = openSupport("Orders")
    val root = main.window.decorView
    tap(root, "Order a reader")
    tap(root, "Shop all hardware")
    assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)
    main.onBackPressed()
    settle()

    tap(root, "Order history")
    text(root, "Order 1042")
    text(root, "2 items")
    text(root, "$98.00")
    text(root, "Shipped")
  }

  @Test fun troubleshootingEmailsTheLedger() {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    val mail = ComponentName("com.example.mail", "com.example.mail.Compose")
    // A mail app that takes mailto links, its compose screen exported.
    shadowOf(app.packageManager).addOrUpdateActivity(
      ActivityInfo().apply { packageName = mail.packageName; name = mail.className; exported = true }
    )
    shadowOf(app.packageManager).addIntentFilterForActivity(
      mail, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") }
    )
    val main = openSupport("Troubleshooting")
    tap(main.window.decorView, "Email transaction ledger")

    val email = AppDriver.waitFor { shadowOf(app).nextStartedActivity }
    assertEquals(Intent.ACTION_SENDTO, email.action)
    assertNotNull(email.getParcelableExtra(Intent.EXTRA_STREAM))

    // A ledger with no entries yet is not uploaded.
    tap(main.window.decorView, "Upload transaction ledger")
    assertEquals("The transaction ledger couldn't be uploaded.", AppDriver.waitFor { ShadowToast.getTextOfLatestToast() })
  }

  @Test fun legalOpensTheSellerAgreement() {
    val main = openSupport("Legal")
    tap(main.window.decorView, "Seller Agreement")
    assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)
  }

  private fun openSupport(section: String): Activity {
    val main = AppDriver.signedIn()
    val root = main.window.decorView
    AppDriver.openMore(root)
    tap(root, "Support")
    tap(root, section)
    return main
  }

  /** A tap on the shown row (or button) that reads [label]: a list's item click where it is a list's item. */
  private fun tap(root: View, label: String) {
    Debouncers.setEnabledForTesting(true)
    val chain = generateSequence(text(root, label) as View) { it.parent as? View }.toList()
    val row = chain.first { it.hasOnClickListeners() || it.parent is AdapterView<*> }
    val list = row.parent as? AdapterView<*>
    if (list == null) row.performClick()
    else list.performItemClick(row, list.getPositionForView(row), list.getPositionForView(row).toLong())
    settle()
  }
}
