package com.squareup.balance.squarecard

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.SquareCardEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoRow
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bizbank.DeactivateCardRequest
import com.squareup.protos.client.bizbank.ListCardsResponse.CardData
import com.squareup.protos.client.bizbank.ListCardsResponse.CardData.CardState
import com.squareup.server.account.status.features.Bizbank
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The owner's account has the balance applet and Square card management turned on, with the lock
 * toggle and the PIN reset, and an active Square card (or a shipped one). Balance's Square Card row
 * opens the card: locked and unlocked, its PIN reset, canceled, or (shipped) activated.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class SquareCardTest {
  companion object {
    private const val OWNER = "owner@example.com"
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant(OWNER) {
        bizbank(
          Bizbank.Builder()
            .balance_applet_master_switch(true)
            .can_manage_square_card_master_switch(true)
            .show_active_card_freeze_toggle(true)
            .view_dashboard_reset_pin(true)
            .build()
        )
      }
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  /** Each test starts with the same active card. */
  @Before fun issueTheCard() {
    SquareCardEndpoints.store(server).issue(
      OWNER,
      CardData.Builder()
        .card_token("card-1")
        .card_state(CardState.ACTIVE)
        .pan_last_four("1234")
        .name_on_card("Owner")
        .card_brand(CardTender.Card.Brand.VISA)
        .build()
    )
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** Lock card locks the card at the back end; turned off again, it unlocks it. */
  @Test fun locksAndUnlocksTheCard() {
    val home = openSquareCard()
    val lock = generateSequence(text(home, "Lock card") as View) { it.parent as? View }
      .first { it is NohoCheckableRow } as NohoCheckableRow
    lock.performClick()
    // The row takes taps again once the back end has answered.
    AppDriver.waitFor { lock.takeIf { it.isClickable && it.isChecked } }
    assertEquals(CardState.DISABLED, SquareCardEndpoints.store(server).cards(OWNER).single().card_state)

    lock.performClick()
    AppDriver.waitFor { lock.takeIf { it.isClickable && !it.isChecked } }
    assertEquals(CardState.ACTIVE, SquareCardEndpoints.store(server).cards(OWNER).single().card_state)
  }

  /** Get help with your card › the card is lost: confirmed, the back end deactivates it. */
  @Test fun cancelsTheCard() {
    val home = openSquareCard()
    nohoRow(home, "Get help with your card").performClick()
    settle()
    nohoRow(home, "My card was lost").performClick()
    settle()
    val confirm = AppDriver.latestDialog().window!!.decorView
    text(confirm, "Cancel your card? This can't be undone.")
    AppDriver.click(confirm, "Cancel card")
    settle()

    text(AppDriver.latestDialog().window!!.decorView, "Card canceled")
    val deactivation = SquareCardEndpoints.store(server).deactivations(OWNER).last()
    assertEquals("card-1", deactivation.card_token)
    assertEquals(DeactivateCardRequest.DeactivationReason.LOST, deactivation.deactivation_reason)
    assertEquals(emptyList<CardData>(), SquareCardEndpoints.store(server).cards(OWNER))
  }

  /** Reset PIN: the code sent to the seller confirms it, and the back end keeps the new PIN. */
  @Test fun resetsThePin() {
    val home = openSquareCard()
    nohoRow(home, "Reset card PIN").performClick()
    settle()
    val code = AppDriver.waitFor { SquareCardEndpoints.store(server).sentCode(OWNER) }
    val codeCard = AppDriver.latestDialog().window!!.decorView
    AppDriver.enter(codeCard, code)
    AppDriver.click(codeCard, "Next")
    settle()
    // The PIN and its confirmation, typed in.
    val pinCard = AppDriver.waitFor { AppDriver.latestDialog().window!!.decorView.takeIf { it.findViewById<View>(com.squareup.balance.squarecard.impl.R.id.square_card_activation_pin_entry)?.isShown == true } }
    AppDriver.views(pinCard).filter { it.javaClass == TextView::class.java && it.isShown }
      .forEach { (it as TextView).text = "4321" }
    AppDriver.idle()
    AppDriver.click(pinCard, "Next")
    settle()

    text(AppDriver.latestDialog().window!!.decorView, "PIN reset")
    assertEquals("4321", SquareCardEndpoints.store(server).pin(OWNER, "card-1"))
  }

  /**
   * A shipped card is activated with the code emailed to the seller and its expiry and CVV, then
   * given a PIN: the back end holds it active with that PIN.
   */
  @Test fun activatesTheShippedCard() {
    SquareCardEndpoints.store(server).issue(
      OWNER,
      CardData.Builder().card_token("card-1").card_state(CardState.SHIPPED).pan_last_four("1234")
        .name_on_card("Owner").card_brand(CardTender.Card.Brand.VISA).is_activatable(true).build()
    )
    val home = openSquareCard()
    AppDriver.click(home, "Activate card")
    settle()
    val codeCard = AppDriver.latestDialog().window!!.decorView
    AppDriver.enter(codeCard, AppDriver.waitFor { SquareCardEndpoints.store(server).sentActivationCode(OWNER) })
    AppDriver.click(codeCard, "Continue")
    settle()

    val infoCard = AppDriver.waitFor { AppDriver.latestDialog().window!!.decorView.takeIf { d -> AppDriver.views(d).count { it is EditText && it.isShown } == 2 } }
    val (expiry, cvv) = AppDriver.views(infoCard).filterIsInstance<EditText>().filter { it.isShown }
    expiry.setText("1228")
    cvv.setText("123")
    AppDriver.click(infoCard, "Continue")
    settle()

    val pinCard = AppDriver.waitFor { AppDriver.latestDialog().window!!.decorView.takeIf { it.findViewById<View>(com.squareup.balance.squarecard.impl.R.id.square_card_activation_pin_entry)?.isShown == true } }
    AppDriver.views(pinCard).filter { it.javaClass == TextView::class.java && it.isShown }
      .forEach { (it as TextView).text = "4321" }
    AppDriver.idle()
    AppDriver.click(pinCard, "Finish")
    settle()

    text(AppDriver.latestDialog().window!!.decorView, "Done")
    assertEquals(CardState.ACTIVE, SquareCardEndpoints.store(server).cards(OWNER).single().card_state)
    assertEquals("4321", SquareCardEndpoints.store(server).pin(OWNER, "card-1"))
  }

  /**
   * With no card, the Square Card row opens the order flow: how it works, the names on the card, a
   * signature drawn for it, the shipping address; the back end then holds the card issued in the
   * owner's name, with its customization and the address.
   */
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  @Test fun ordersACard() {
    SquareCardEndpoints.store(server).run {
      deactivate(OWNER, DeactivateCardRequest.Builder().card_token("card-1").build())
      setOwnerName(OWNER, "Olive Owner")
    }
    val home = openSquareCard()
    AppDriver.click(home, "Order Square Card")
    settle()
    AppDriver.click(AppDriver.top(home), "Continue")
    settle()
    text(AppDriver.top(home), "Olive Owner")
    AppDriver.click(AppDriver.top(home), "Personalize card")
    settle()
    val signature = byId(AppDriver.top(home), "signature_view")
    val start = SystemClock.uptimeMillis()
    listOf(0.1f to 0.5f, 0.3f to 0.3f, 0.5f to 0.7f, 0.9f to 0.4f).forEachIndexed { i, (x, y) ->
      val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 3 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
      MotionEvent.obtain(start, start + i * 10L, action, x * signature.width, y * signature.height, 0).also {
        signature.dispatchTouchEvent(it)
        it.recycle()
      }
    }
    settle()
    AppDriver.click(AppDriver.top(home), "Next")
    settle()
    text(AppDriver.top(home), "Confirm your card design")
    AppDriver.click(AppDriver.top(home), "Next")
    settle()

    val shipping = AppDriver.top(home)
    mapOf(
      "phone_number" to "4155550123", "address_workflow_street" to "1455 Market St",
      "address_workflow_city" to "San Francisco", "address_workflow_state" to "CA", "address_workflow_postal" to "94103"
    ).forEach { (id, value) -> (byId(shipping, id) as TextView).text = value }
    settle()
    AppDriver.click(shipping, "Order card")
    settle()
    text(AppDriver.top(home), "Card ordered")

    val card = SquareCardEndpoints.store(server).cards(OWNER).single()
    assertEquals(CardState.ISSUED, card.card_state)
    assertEquals("Olive Owner", card.name_on_card)
    assertEquals("1455 Market St", SquareCardEndpoints.store(server).shippingAddress(OWNER, card.card_token!!)!!.address_line_1)
    assertNotNull(SquareCardEndpoints.store(server).cardCustomization(OWNER, card.card_token!!))
  }

  /** The shown view of [root] whose id is named [name]. */
  private fun byId(root: View, name: String): View = AppDriver.waitFor {
    AppDriver.views(root).firstOrNull {
      it.id > 0 && it.isShown && runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == name
    }
  }

  private fun nohoRow(root: View, label: String): View =
    generateSequence(text(root, label) as View) { it.parent as? View }.first { it is NohoRow }

  private fun openSquareCard(): View {
    val home = AppDriver.signedIn().window.decorView
    AppDriver.openMore(home)
    AppDriver.row(home, "Balance").performClick()
    settle()
    nohoRow(home, "Square Card").performClick()
    settle()
    return home
  }
}
