/*
 * Sets a button's text color from the action button's type, resolved against the Market stylesheet
 * supplied at construction.
 */
package com.squareup.ui.orderhub.order.fulfillmentaction

import android.widget.Button
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.orderhub.order.actions.ActionButton

private class ActionButtonTextColor(
  private val actionButton: ActionButton,
  private val stylesheet: MarketStylesheet
) : (Button) -> Unit {
  override fun invoke(button: Button) {
    button.setTextColor(actionButton.actionButtonType.toTextColor(stylesheet))
  }
}
