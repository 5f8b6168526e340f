/*
 * A single constructor binds both screens as status panels, each turning a screen's fields into a
 * title, a message, buttons and their handlers. The buy panel's message stacks the label's
 * filled-in parts line by line, followed by the reason for a refusal. The details panel lists
 * carrier and tracking number, service and price, and offers tracking, print and void as the
 * screen allows.
 */
package com.squareup.shipping.labels

import com.squareup.orderhub.applet.R
import com.squareup.phrase.Phrase
import com.squareup.ui.orderhub.order.bindStatusPanel
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/**
 * Shows [BuyShippingLabelScreen] and [ViewShippingLabelDetailsScreen] as plain panels. The strings
 * that no committed R class holds are read from this package's generated R.
 */
class RealShippingLabelsViewBuilder @Inject constructor() : BasePosViewBuilder(
  bindStatusPanel(BuyShippingLabelScreen::class.java) { panel, screen ->
    val res = panel.view.resources
    /**
     * Parts not filled in yet are null and drop out, so the message grows as the workflow
     * advances.
     */
    val details = screen.details
    /**
     * Items join as, for example, "2 × Mug, 1 × Cap"; a price of 12.99 prints with two decimals in
     * the default locale.
     */
    val summary = listOfNotNull(
      details.shipToAddress.name,
      details.selectedItems.joinToString { "${it.quantity} × ${it.name}" },
      details.box?.name?.takeIf { it.isNotEmpty() },
      details.weight?.let { "${it.value} ${it.unit.value}" },
      details.selectedService?.let { "${it.name} ${"%.2f".format(it.price)}" },
      when {
        // A back end reason wins, then the missing origin; otherwise the address was refused
        // without one.
        !screen.refused -> null
        screen.refusal != null -> screen.refusal
        details.shipFromAddress == null ->
          res.getString(com.squareup.shipping.labels.R.string.orderhub_shipping_label_no_origin)
        else ->
          res.getString(
            com.squareup.shipping.labels.R.string.orderhub_shipping_label_invalid_address
          )
      }
    ).joinToString("\n")
    panel.show(
      titleText = res.getString(R.string.orderhub_ship_items_create_shipping_label),
      messageText = summary,
      primaryLabel = when {
        // With no onBuy the primary button is hidden; the click handler calls onBuy only if it is
        // present.
        screen.onBuy == null -> null
        // The same onBuy retries the failed step, so only the label changes.
        screen.failed -> res.getString(R.string.orderhub_quick_actions_retry)
        else -> res.getString(R.string.orderhub_order_fulfillment_action_create_label)
      },
      onPrimary = { screen.onBuy?.invoke() },
      secondaryLabel = res.getString(android.R.string.cancel),
      onSecondary = screen.onCancel
    )
  },
  bindStatusPanel(ViewShippingLabelDetailsScreen::class.java) { panel, screen ->
    val res = panel.view.resources
    // A null label leaves the message empty; loading, voiding and a failed load look alike here.
    val label = screen.label
    panel.show(
      titleText = res.getString(R.string.orderhub_order_tracking_view_details),
      messageText = label?.let {
        // The amount is divided by 100, so 1299 with USD shows "12.99 USD".
        listOf(
          "${it.shippingPartner.value} ${it.trackingNumber}",
          it.serviceLevelTranslation,
          "%.2f %s".format(it.negotiatedRate.amount / 100.0, it.negotiatedRate.currency)
        ).joinToString("\n")
      } ?: "",
      primaryLabel = when {
        // Tracking is offered only once a label is loaded.
        screen.loadFailed -> null
        label == null -> null
        else -> res.getString(R.string.orderhub_order_view_tracking)
      },
      onPrimary = screen.onViewTracking,
      secondaryLabel = res.getString(android.R.string.ok),
      onSecondary = screen.onClose,
      extraButtons = listOfNotNull(
        screen.onPrint?.let {
          // Print appears only when the screen has onPrint, meaning the label has a document.
          res.getString(com.squareup.shipping.labels.R.string.orderhub_shipping_label_print) to it
        },
        screen.onVoid?.let {
          // After a failed void the button's text wraps the void label in the failed-action
          // phrase, and the button stays so the void can be retried.
          val void =
            res.getString(com.squareup.shipping.labels.R.string.orderhub_shipping_label_void)
          val voidLabel = if (screen.voidFailed) {
            Phrase.from(res, R.string.orderhub_quick_actions_failed_action)
              .put("action", void)
              .format()
          } else {
            void
          }
          voidLabel to it
        }
      )
    )
  },
), ShippingLabelsViewBuilder
