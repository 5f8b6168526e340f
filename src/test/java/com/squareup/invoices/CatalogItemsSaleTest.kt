package com.squareup.invoices

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import com.squareup.api.items.CalculationPhase
import com.squareup.api.items.Discount
import com.squareup.api.items.Fee
import com.squareup.api.items.ItemModifierList
import com.squareup.api.items.ItemModifierOption
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.BillHistoryEndpoints
import com.squareup.fakeserver.CatalogSyncEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.InvoiceEndpoints
import com.squareup.fakeserver.RolodexEndpoints
import com.squareup.invoices.navigation.BottomTabNavigationItem
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.CustomerProfile
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.register.widgets.list.EditQuantityRow
import com.squareup.server.account.status.features.PaymentFlow
import com.squareup.shared.catalog.models.CatalogDiscount
import com.squareup.shared.catalog.models.CatalogItem
import com.squareup.shared.catalog.models.CatalogItemFeeMembership
import com.squareup.shared.catalog.models.CatalogItemItemModifierListMembership
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.shared.catalog.models.CatalogObjectType
import com.squareup.shared.catalog.models.CatalogTax
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.click
import com.squareup.start.AppDriver.openMore
import com.squareup.start.AppDriver.row
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.top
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
 * A sale of catalog items through an invoice: in the editor a Latte's Large variation (the price
 * shown follows the variation picked), a Bagel with a Cream cheese modifier and the Ten percent
 * discount (listed with its rate on the item's screen); the invoice sent to a customer is paid by
 * cash from its details, and the sale is listed in Activity with its variation, modifier and
 * discount. A Muffin carrying the City tax totals with its tax, and with the quantity set on its
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class CatalogItemsSaleTest {
  companion object {
    private const val OWNER = "owner@example.com"
    private lateinit var server: FakeServer
    private fun usd(cents: Long) = Money(cents, CurrencyCode.USD)

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant(OWNER) {
        paymentflow(PaymentFlow.Builder().android_use_payment_config(true).build())
      }
      val latte = CatalogItem.Builder().setName("Latte").build()
      val bagel = CatalogItem.Builder().setName("Bagel").build()
      val muffin = CatalogItem.Builder().setName("Muffin").build()
      // As the app saves a tax: with its inclusion type and phase.
      val cityTax = CatalogTax.Builder().setName("City tax").setPercentage("8.5").setEnabled(true)
          .setInclusionType(Fee.InclusionType.ADDITIVE).setCalculationPhase(CalculationPhase.FEE_SUBTOTAL_PHASE).build()
      val spreads = CatalogObjectType.ITEM_MODIFIER_LIST.newObjectFromMessage("spreads",
          ItemModifierList.Builder().id("spreads").name("Spreads").ordinal(0)
              .selection_type(ItemModifierList.SelectionType.MULTIPLE).build())
      val creamCheese = CatalogObjectType.ITEM_MODIFIER_OPTION.newObjectFromMessage("cream-cheese",
          ItemModifierOption.Builder().id("cream-cheese").name("Cream cheese").ordinal(0).price(usd(100L))
              .modifier_list(CatalogObjectType.ITEM_MODIFIER_LIST.wrapId("spreads")).build())
      val catalog = listOf(
          latte, bagel, muffin, cityTax, spreads, creamCheese,
          CatalogItemVariation.Builder(muffin.id).setName("Regular").setPrice(usd(400L)).build(),
          CatalogItemFeeMembership.Builder().setItemId(muffin.id).setFeeId(cityTax.id).build(),
          CatalogItemVariation.Builder(latte.id).setName("Small").setPrice(usd(400L)).build(),
          CatalogItemVariation.Builder(latte.id).setName("Large").setPrice(usd(500L)).build(),
          CatalogItemVariation.Builder(bagel.id).setName("Regular").setPrice(usd(300L)).build(),
          CatalogItemItemModifierListMembership.Builder(bagel.id, "spreads").setEnabled(true).build(),
          CatalogDiscount.Builder().setName("Ten percent").setDiscountType(Discount.DiscountType.FIXED)
              .setPercentage("10").build()
      )
      CatalogSyncEndpoints.store(server).with(OWNER) {
        version++
        for (o in catalog) objects[o.id] = version to o.backingObject
      }
      RolodexEndpoints.store(server).with(OWNER) { directory ->
        directory.contacts["contact-ada"] = Contact.Builder().contact_token("contact-ada").display_name("Ada Lovelace")
            .profile(CustomerProfile.Builder().given_name("Ada").surname("Lovelace").email_address("ada@example.com").build())
            .created_at_ms(directory.nextCreatedAt()).build()
      }
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** Taps the text [label] of the top window. */
  private fun tap(root: View, label: String) = AppDriver.tap(top(root), label)

  /** The shown views of every window (the checkout's cards show in windows of their own). */
  private fun shown(): List<View> =
    WindowManagerGlobal.getInstance().windowViews.flatMap { views(it) }.filter { it.isShown }

  private fun clickShown(label: String) {
    val view = AppDriver.waitFor { shown().filterIsInstance<TextView>().lastOrNull { it.text.toString() == label } }
    (generateSequence(view as View) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()
    settle()
  }

  /** Adds the item [name] from All Items, choosing [option] (a variation or a modifier) first. */
  private fun addItem(root: View, name: String, option: String) {
    tap(root, "Add line item or discount")
    tap(root, "All Items")
    tap(root, name)
    tap(root, option)
  }

  /** Signed in, on the Invoices tab, the editor of a new invoice open. */
  private fun newInvoice(): View {
    val root = AppDriver.signedIn().window.decorView
    views(root).filterIsInstance<BottomTabNavigationItem>().first { it.tabId == 1 }.performClick()
    settle()
    views(root).first { it.id == com.squareup.invoicesapp.navigation.R.id.plus_button }.performClick()
    settle()
    click(top(root), "Create Invoice")
    settle()
    return root
  }

  /** The Muffin carries the City tax: the editor's total adds 8.5% of its price. */
  @Test fun taxedItemIsTotaledWithItsTax() {
    val root = newInvoice()
    tap(root, "Add line item or discount")
    tap(root, "All Items")
    tap(root, "Muffin")
    text(top(root), "\$4.34")
  }

  /** The item's screen changes its quantity; the total follows. */
  @Test fun editedQuantityIsTotaled() {
    val root = newInvoice()
    tap(root, "Add line item or discount")
    tap(root, "All Items")
    tap(root, "Muffin")
    tap(root, "Muffin")
    views(views(top(root)).filterIsInstance<EditQuantityRow>().single()).filterIsInstance<EditText>().single().setText("3")
    tap(root, "Save")
    text(top(root), "\$13.02")
  }

  @Test fun catalogItemsAreSoldPaidAndListedInActivity() {
    val root = newInvoice()

    addItem(root, "Latte", "Large")
    val price = top(root).findViewById<ViewGroup>(com.squareup.configure.item.R.id.fixed_price_override_container)
    assertTrue(views(price).any { it is TextView && it.text.toString() == "\$5.00" })
    tap(root, "Add")
    addItem(root, "Bagel", "Cream cheese")
    tap(root, "Add")
    tap(root, "Add line item or discount")
    tap(root, "All Discounts")
    tap(root, "Ten percent")
    // The item's own screen lists the discount with its rate.
    tap(root, "Bagel")
    text(top(root), "Ten percent (10%)")
    tap(root, "Save")
    tap(root, "Add customer")
    tap(root, "Ada Lovelace")
    tap(root, "Preview and send")
    tap(root, "Send invoice")
    text(top(root), "Invoice sent to Ada Lovelace")
    val sent = InvoiceEndpoints.store(server).with(OWNER) { it.byToken.values.single() }
    assertEquals(usd(810L), sent.invoice.cart.amounts.total_money)

    // The confirmation closes with its up button; the invoice's payment asks for its total.
    tap(root, "Send invoice")
    tap(root, "Ada Lovelace")
    clickShown("Add payment")
    clickShown("Next")
    clickShown("Cash")
    shown().filterIsInstance<EditText>().first { it.resources.getResourceEntryName(it.id) == "pay_cash_amount" }
        .setText("10.00")
    settle()
    clickShown("Tender")
    repeat(3) { settle() }
    text(top(root), "\$1.90 change")

    // The completed bill goes out through the task queue, whose service Android would start.
    AppDriver.runQueueService()
    assertEquals(usd(810L), AppDriver.waitFor { BillHistoryEndpoints.store(server).matching(OWNER, null).singleOrNull() }.tender.single().amounts.total_money)

    clickShown("View invoices")
    openMore(root)
    row(root, "Activity").performClick()
    settle()
    tap(root, "Latte and Bagel")
    text(root, "Large")
    text(root, "Cream cheese (\$1.00)")
    text(root, "Ten percent")
  }
}
