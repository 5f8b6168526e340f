package com.squareup.addons.ui.managerwidget.view

import com.squareup.addons.model.AddOnIdentifier
import com.squareup.addons.ui.managerwidget.model.SubscriptionAction

/**
 * Each callback runs once per registered listener on a debounced tap, in registration order. It
 * receives the identifier from the most recent bind.
 */
public interface ManageAddOnWidgetInteractionListener {
  /**
   * Signals to the listener that the primary action for managing a subscription should be
   * performed. This ordinarily requires passing in the [AddOnIdentifier] and [SubscriptionAction], for
   * scenarios where the relevant action may differ based on the current subscription status.
   */
  public fun onSubscriptionActionClicked(
    identifier: AddOnIdentifier,
    action: SubscriptionAction
  )

  /** Signals to the listener that a user has tapped the button for viewing add-on details  */
  public fun onViewAddOnDetailsClicked(identifier: AddOnIdentifier)

  /** Signals to the listener that a user has tapped the button for removing an add-on  */
  public fun onRemoveAddOnClicked(identifier: AddOnIdentifier)
}
