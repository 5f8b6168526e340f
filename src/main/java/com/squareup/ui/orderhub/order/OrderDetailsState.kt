/*
 * Models each screen the order-details flow can show as an immutable state value. Every state
 * carries the order, a read-only flag, whether the order id goes in the action bar, a spinner flag
 * and an optional dine-in tenders flag. Each subclass adds only the data its step needs, such as a
 * fulfillment id, selected line items, a pending failure or a retry marker. Because the base is
 * sealed, a `when` over these states can be exhaustive. Since they are data classes, the next
 * state is made by building a new one or by calling `copy()`.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ordermanagerdata.CancellationReason
import com.squareup.ordermanagerdata.TrackingInfo
import com.squareup.protos.client.rolodex.Contact
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.alerts.OrderUpdateFailureState
import com.squareup.ui.orderhub.order.cancellation.OrderMarkCanceledInput
import com.squareup.ui.orderhub.order.dinein.DineInOrderDetailsState
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerFulfillmentAction
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerFulfillmentApiAction
import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers
import org.threeten.bp.OffsetDateTime

/**
 * Subclasses redeclare these properties with `override val`, so reading one returns the subclass's
 * own field. A value passed to this constructor is what callers read only where the subclass does
 * not override that property. `dineInOrderTendersFinalized` defaults to null for any subclass that
 * leaves it out of the super call.
 */
sealed class OrderDetailsState(open val isReadOnly: Boolean, open val showOrderIdInActionBar: Boolean, open val order: Order, open val showSpinner: Boolean, open val dineInOrderTendersFinalized: Boolean? = null) {

  /**
   * `isReadOnly` and `showSpinner` are not overridden here, so they always read false. They are
   * also left out of `equals` and `copy()`, because a data class only uses primary-constructor
   * properties.
   */
  data class PrintPackingSlipState(
    override val order: Order,
    override val showOrderIdInActionBar: Boolean,
    override val dineInOrderTendersFinalized: Boolean?,
  ) : OrderDetailsState(
    isReadOnly = false,
    showOrderIdInActionBar = showOrderIdInActionBar,
    order = order,
    showSpinner = false
  )

  /**
   * `isReadOnly` comes from the caller, unlike the label-creation state. The spinner is fixed off.
   * `fulfillmentId` is a plain string that this type does not check against `order`.
   */
  data class ViewShippingLabelDetailsState(
    override val order: Order,
    override val isReadOnly: Boolean,
    override val showOrderIdInActionBar: Boolean,
    override val dineInOrderTendersFinalized: Boolean?,
    val fulfillmentId: String
  ) : OrderDetailsState(
    isReadOnly = isReadOnly,
    showOrderIdInActionBar = showOrderIdInActionBar,
    order = order,
    showSpinner = false
  )

  /**
   * Always editable, with the spinner fixed off. `canApplyToLineItems` is supplied by the caller,
   * not derived from `order` here.
   */
  data class CreateShippingLabelState(
    override val order: Order,
    override val showOrderIdInActionBar: Boolean,
    override val dineInOrderTendersFinalized: Boolean?,
    val canApplyToLineItems: Boolean
  ) : OrderDetailsState(
    isReadOnly = false,
    showOrderIdInActionBar = showOrderIdInActionBar,
    order = order,
    showSpinner = false
  )

  /**
   * `selectedPickupTime` is nullable with no default, so callers must pass null explicitly. A new
   * value is usually set with `copy(selectedPickupTime = ...)`, which leaves the other fields as
   * they were.
   */
  data class AdjustingPickupTimeState(
    override val order: Order,
    override val showOrderIdInActionBar: Boolean,
    override val dineInOrderTendersFinalized: Boolean?,
    val selectedPickupTime: OffsetDateTime?
  ) : OrderDetailsState(
    isReadOnly = false,
    showOrderIdInActionBar = showOrderIdInActionBar,
    order = order,
    showSpinner = false,
    dineInOrderTendersFinalized = dineInOrderTendersFinalized
  )

  /**
   * Carries nothing beyond the common fields. It is editable, with the spinner fixed off.
   */
  data class AdjustingFulfillmentTimeState(
    override val order: Order,
    override val showOrderIdInActionBar: Boolean,
    override val dineInOrderTendersFinalized: Boolean?
  ) : OrderDetailsState(
    isReadOnly = false,
    showOrderIdInActionBar = showOrderIdInActionBar,
    order = order,
    showSpinner = false,
    dineInOrderTendersFinalized = dineInOrderTendersFinalized
  )

  /**
   * `shipAction` is required, while `selectedLineItems` is nullable with no default, so null and
   * an empty map are different inputs a caller must choose between. `orderUpdateFailureState`
   * defaults to null, meaning no failure is attached.
   */
  data class MarkShippedState(
    override val isReadOnly: Boolean,
    override val showOrderIdInActionBar: Boolean,
    override val order: Order,
    override val showSpinner: Boolean = false,
    override val dineInOrderTendersFinalized: Boolean?,
    val orderUpdateFailureState: OrderUpdateFailureState? = null,
    val shipAction: OrderManagerFulfillmentAction,
    val selectedLineItems: Map<String, LineItemWithRowIdentifiers>?
  ) : OrderDetailsState(
    isReadOnly = isReadOnly,
    showOrderIdInActionBar = showOrderIdInActionBar,
    order = order,
    showSpinner = showSpinner,
    dineInOrderTendersFinalized = dineInOrderTendersFinalized
  )

  /**
   * `shouldShowRemoveTracking` is passed in separately and is not computed from `tracking`, so the
   * two can disagree unless the caller keeps them consistent. `fulfillments` is a list the caller
   * supplies alongside `order`.
   */
  data class EditingTrackingState(
    override val isReadOnly: Boolean,
    override val showOrderIdInActionBar: Boolean,
    override val order: Order,
    override val showSpinner: Boolean = false,
    override val dineInOrderTendersFinalized: Boolean?,
    val orderUpdateFailureState: OrderUpdateFailureState? = null,
    val fulfillments: List<Fulfillment>,
    val shouldShowRemoveTracking: Boolean,
    val tracking: TrackingInfo?
  ) : OrderDetailsState(
    isReadOnly = isReadOnly,
    showOrderIdInActionBar = showOrderIdInActionBar,
    order = order,
    showSpinner = showSpinner,
    dineInOrderTendersFinalized = dineInOrderTendersFinalized
  )

  /**
   * Same common fields plus an optional `pickupTimeOverride`, which is null unless given. The
   * spinner defaults to off but can be set.
   */
  data class AdjustFulfillmentTimeUnsupportedState(
    override val isReadOnly: Boolean,
    override val showOrderIdInActionBar: Boolean,
    override val order: Order,
    override val showSpinner: Boolean = false,
    override val dineInOrderTendersFinalized: Boolean?,
    val pickupTimeOverride: OffsetDateTime? = null
  ) : OrderDetailsState(
    isReadOnly = isReadOnly,
    showOrderIdInActionBar = showOrderIdInActionBar,
    order = order,
    showSpinner = showSpinner,
    dineInOrderTendersFinalized = dineInOrderTendersFinalized
  )

  /**
   * Every field past the common ones has a default, so the minimal construction needs only the
   * four common values. `scrollToTop` takes part in data-class equality, so two states differing
   * only there compare unequal. For example, changing it from 0L to 1L yields a distinct state.
   * `dineInDetailsState` starts at `DineInOrderDetailsState.INITIAL`.
   */
  data class DisplayingOrderDetailsState(
    override val isReadOnly: Boolean,
    override val showOrderIdInActionBar: Boolean,
    override val order: Order,
    override val showSpinner: Boolean = false,
    override val dineInOrderTendersFinalized: Boolean?,
    val orderUpdateFailureState: OrderUpdateFailureState? = null,
    val action: OrderManagerFulfillmentAction? = null,
    val fulfillmentApiAction: OrderManagerFulfillmentApiAction? = null,
    val pickupTimeOverride: OffsetDateTime? = null,
    val scrollToTop: Long = 0L,
    val dineInDetailsState: DineInOrderDetailsState = DineInOrderDetailsState.INITIAL,
    val orderMarkedInProgress: Boolean = false
  ) : OrderDetailsState(
    isReadOnly = isReadOnly,
    showOrderIdInActionBar = showOrderIdInActionBar,
    order = order,
    showSpinner = showSpinner
  )

  /**
   * Mirrors the displaying state but has no `fulfillmentApiAction` or `orderMarkedInProgress`. The
   * two types share no common parent besides the base, so moving between them means copying each
   * field by hand.
   */
  data class DisplayingPrinterNotAvailableState(
    override val isReadOnly: Boolean,
    override val showOrderIdInActionBar: Boolean,
    override val order: Order,
    override val showSpinner: Boolean = false,
    override val dineInOrderTendersFinalized: Boolean?,
    val orderUpdateFailureState: OrderUpdateFailureState? = null,
    val action: OrderManagerFulfillmentAction? = null,
    val pickupTimeOverride: OffsetDateTime? = null,
    val scrollToTop: Long = 0L,
    val dineInDetailsState: DineInOrderDetailsState = DineInOrderDetailsState.INITIAL
  ) : OrderDetailsState(
    isReadOnly = isReadOnly,
    showOrderIdInActionBar = showOrderIdInActionBar,
    order = order,
    showSpinner = showSpinner
  )

  /**
   * `showSpinner` is fixed to true and is not a constructor parameter, so `copy()` cannot turn it
   * off. Leaving this state requires building another subclass.
   */
  data class RefreshingOrderState(
    override val isReadOnly: Boolean,
    override val showOrderIdInActionBar: Boolean,
    override val order: Order,
    override val dineInOrderTendersFinalized: Boolean?
  ) : OrderDetailsState(
    isReadOnly = isReadOnly,
    showOrderIdInActionBar = showOrderIdInActionBar,
    order = order,
    showSpinner = true,
    dineInOrderTendersFinalized = dineInOrderTendersFinalized
  )

  /**
   * The only state whose spinner defaults to true. It holds `cancelReason`, `selectedLineItems`
   * and `retryCancellation` next to `orderUpdateFailureState`, so those values travel with the
   * state while it is active. All of them default to null or false.
   */
  data class RetrievingBillState(
    override val isReadOnly: Boolean,
    override val showOrderIdInActionBar: Boolean,
    override val order: Order,
    override val showSpinner: Boolean = true,
    override val dineInOrderTendersFinalized: Boolean?,
    val cancelReason: CancellationReason? = null,
    val selectedLineItems: Map<String, LineItemWithRowIdentifiers>? = null,
    val orderUpdateFailureState: OrderUpdateFailureState? = null,
    val retryCancellation: Boolean = false,
  ) : OrderDetailsState(
    isReadOnly = isReadOnly,
    showOrderIdInActionBar = showOrderIdInActionBar,
    order = order,
    showSpinner = showSpinner,
    dineInOrderTendersFinalized = dineInOrderTendersFinalized
  )

  /**
   * `cancelAction` is nullable but has no default, so callers must pass it, even as null. The two
   * retry fields default to null, meaning no retry is pending.
   */
  data class MarkCanceledState(
    override val isReadOnly: Boolean,
    override val showOrderIdInActionBar: Boolean,
    override val order: Order,
    override val showSpinner: Boolean = false,
    override val dineInOrderTendersFinalized: Boolean?,
    val cancelAction: OrderManagerFulfillmentAction?,
    val orderUpdateFailureState: OrderUpdateFailureState? = null,
    val retryInventoryAdjustment: OrderMarkCanceledInput.InventoryAdjustmentRetry? = null,
    val billRetrievalRetry: OrderMarkCanceledInput.BillRetrievalRetry? = null
  ) : OrderDetailsState(
    isReadOnly = isReadOnly,
    showOrderIdInActionBar = showOrderIdInActionBar,
    order = order,
    showSpinner = showSpinner,
    dineInOrderTendersFinalized = dineInOrderTendersFinalized
  )

  /**
   * Adds a required `OrderManagerCustomer`. The spinner defaults to off.
   */
  data class ShowingCustomerState(
    override val isReadOnly: Boolean,
    override val showOrderIdInActionBar: Boolean,
    override val order: Order,
    override val showSpinner: Boolean = false,
    override val dineInOrderTendersFinalized: Boolean?,
    val customer: OrderManagerCustomer
  ) : OrderDetailsState(
    isReadOnly = isReadOnly,
    showOrderIdInActionBar = showOrderIdInActionBar,
    order = order,
    showSpinner = showSpinner,
    dineInOrderTendersFinalized = dineInOrderTendersFinalized
  )

  /**
   * Adds a required `Contact`. The other fields follow the common pattern.
   */
  data class UpdateCustomerState(
    override val isReadOnly: Boolean,
    override val showOrderIdInActionBar: Boolean,
    override val order: Order,
    override val showSpinner: Boolean = false,
    override val dineInOrderTendersFinalized: Boolean?,
    val contact: Contact
  ) : OrderDetailsState(
    isReadOnly = isReadOnly,
    showOrderIdInActionBar = showOrderIdInActionBar,
    order = order,
    showSpinner = showSpinner,
    dineInOrderTendersFinalized = dineInOrderTendersFinalized
  )

  /**
   * Carries only the common fields, with `showSpinner` settable and false by default.
   */
  data class ShowOnDemandDeliveryCourierStatusState(
    override val isReadOnly: Boolean,
    override val showOrderIdInActionBar: Boolean,
    override val order: Order,
    override val showSpinner: Boolean = false,
    override val dineInOrderTendersFinalized: Boolean?
  ) : OrderDetailsState(
    isReadOnly = isReadOnly,
    showOrderIdInActionBar = showOrderIdInActionBar,
    order = order,
    showSpinner = showSpinner,
    dineInOrderTendersFinalized = dineInOrderTendersFinalized
  )

  /**
   * The constructor lists `order` before `showOrderIdInActionBar`, unlike most siblings, so
   * positional calls must follow this order. Named arguments avoid the mix-up.
   */
  data class UpdateAddressState(
    override val isReadOnly: Boolean,
    override val order: Order,
    override val showOrderIdInActionBar: Boolean,
    override val dineInOrderTendersFinalized: Boolean?
  ) : OrderDetailsState(
    isReadOnly = isReadOnly,
    showOrderIdInActionBar = showOrderIdInActionBar,
    order = order,
    showSpinner = false,
    dineInOrderTendersFinalized = dineInOrderTendersFinalized
  )
}
