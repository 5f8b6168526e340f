/*
 * Models an order screen's action buttons as enabled or disabled variants that share a button type
 * and a primary flag; enabled buttons also carry a click handler that receives that type.
 */
package com.squareup.ui.orderhub.order.actions

import com.squareup.sdk.orders.api.models.Action
import com.squareup.sdk.orders.api.models.FulfillmentAPIAction

sealed class ActionButton(
  open val actionButtonType: ActionButtonType,
  open val isPrimaryAction: Boolean
) {
  /**
   * The object cases carry no data, while the data-class cases wrap an order source name, an order
   * Action or a FulfillmentAPIAction.
   */
  sealed class ActionButtonType {
    object Print : ActionButtonType()
    object LaunchCartForConversion : ActionButtonType()
    object PrintPackingSlip : ActionButtonType()
    object ViewTransactionDetail : ActionButtonType()
    data class ExternalLink(val orderSourceName: String) : ActionButtonType()
    data class OrderActionBacked(val action: Action) : ActionButtonType()
    data class FulfillmentApiActionBacked(val action: FulfillmentAPIAction) : ActionButtonType()
  }

  /**
   * Holds no click handler, unlike EnabledButton.
   */
  data class DisabledButton(
    override val actionButtonType: ActionButtonType,
    override val isPrimaryAction: Boolean
  ) : ActionButton(actionButtonType, isPrimaryAction)

  /**
   * Because onClickButton takes an ActionButtonType, one handler can branch on which button was
   * pressed.
   */
  data class EnabledButton(
    override val actionButtonType: ActionButtonType,
    override val isPrimaryAction: Boolean,
    val onClickButton: (ActionButtonType) -> Unit
  ) : ActionButton(actionButtonType, isPrimaryAction)
}
