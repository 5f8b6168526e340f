/*
 * Describes what the order details screen can show: either a spinner, or a full snapshot that
 * combines the order state with child renderings for courier status, related orders, action
 * buttons and tracking, along with customer, tender and fulfillment-time data. Each group of
 * choices is a nested sealed class, so a renderer can match on it exhaustively with `when`.
 */
package com.squareup.ui.orderhub.order

import com.squareup.sdk.orders.api.models.Money
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsScreen
import com.squareup.ui.orderhub.order.ondemanddelivery.OrderDetailsCourierStatusRowRendering
import com.squareup.ui.orderhub.order.relatedorders.OrderHubRelatedOrdersWorkflow
import com.squareup.ui.orderhub.order.shipment.tracking.OrderDetailsTrackingLayerRendering
import org.threeten.bp.OffsetDateTime

/**
 * There are only two direct cases, so a `when` over this type needs no else branch.
 */
sealed class OrderDetailsScreenData {

  object ShowingOrderDetailsSpinner : OrderDetailsScreenData()

  data class ShowingOrderDetailsScreen(
    val state: OrderDetailsState,
    val canBuyShippingLabels: Boolean,
    val onDemandDeliveryCourierStatusRendering: OrderDetailsCourierStatusRowRendering,
    val relatedOrdersRendering: OrderHubRelatedOrdersWorkflow.RelatedOrdersRendering,
    val actionButtonsRendering: OrderHubOrderActionsScreen,
    val trackingDetailsRenderingList: List<OrderDetailsTrackingLayerRendering>,
    val customerInformation: OrderCustomer,
    val tenderInformation: List<TenderInformation>,
    val adjustFulfillmentTimeState: AdjustFulfillmentTimeState

  ) : OrderDetailsScreenData()

  /**
   * The full variant adds a date and a status. Both variants allow a null amount.
   */
  sealed class TenderInformation {
    data class FullTenderInformation(
      val paymentMethod: TextModel<CharSequence>,
      val date: OffsetDateTime?,
      val amount: Money?,
      val status: TenderStatus
    ) : TenderInformation()

    data class PartialTenderInformation(
      val paymentMethod: TextModel<CharSequence>,
      val amount: Money?
    ) : TenderInformation()
  }

  /**
   * Each status is a singleton object, so checks compare by identity.
   */
  sealed class TenderStatus {
    object Completed : TenderStatus()
    object Voided : TenderStatus()
    object Failed : TenderStatus()
    object Authorized : TenderStatus()
  }

  sealed class OrderCustomer {
    object NoCustomer : OrderCustomer()

    data class NonLinkingCustomer(
      val headerText: TextModel<CharSequence>,
      val nameText: TextModel<CharSequence>,
      val emailText: TextModel<CharSequence>?,
      val phoneText: TextModel<CharSequence>?
    ) : OrderCustomer()

    /**
     * This differs from NonLinkingCustomer only by the callback. Kotlin lambdas do not override
     * equals, so two otherwise identical instances compare unequal unless they share the same
     * function object.
     */
    data class LinkingCustomer(
      val headerText: TextModel<CharSequence>,
      val nameText: TextModel<CharSequence>,
      val emailText: TextModel<CharSequence>?,
      val phoneText: TextModel<CharSequence>?,
      val customerSelected: () -> Unit
    ) : OrderCustomer()
  }

  /**
   * An `is CanAdjust` check also matches Unsupported, not just the two editable objects.
   */
  sealed class AdjustFulfillmentTimeState {
    object CantAdjust : AdjustFulfillmentTimeState()

    sealed class CanAdjust : AdjustFulfillmentTimeState() {
      object Unsupported : CanAdjust()
      object EditableCaviar : CanAdjust()
      object EditableNonCaviar : CanAdjust()
    }
  }
}
