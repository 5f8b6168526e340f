/*
 * Forwards widget clicks to the callbacks of whichever rendering is currently bound, and drops
 * them silently while none is bound; call bind with each new rendering so clicks reach its latest
 * callbacks.
 */
package com.squareup.addons.ui.managerwidget.workflow.view

import com.squareup.addons.model.AddOnIdentifier
import com.squareup.addons.ui.managerwidget.model.SubscriptionAction
import com.squareup.addons.ui.managerwidget.view.ManageAddOnWidgetInteractionListener
import com.squareup.addons.ui.managerwidget.workflow.ManageAddOnMainRendering
import javax.inject.Inject

class BindableManageAddOnWidgetListener @Inject constructor(
) : ManageAddOnWidgetInteractionListener {
  /**
   * Null until bind runs and again after unbind, and every handler does nothing while it is null.
   */
  private var rendering: ManageAddOnMainRendering? = null

  fun bind(rendering: ManageAddOnMainRendering) {
    this.rendering = rendering
  }

  fun unbind() {
    this.rendering = null
  }

  /**
   * The identifier argument is unused, and only the action is passed on to the bound callback.
   */
  override fun onSubscriptionActionClicked(
    identifier: AddOnIdentifier,
    action: SubscriptionAction
  ) {
    rendering?.onSubscriptionActionClicked?.invoke(action)
  }

  override fun onViewAddOnDetailsClicked(identifier: AddOnIdentifier) {
    rendering?.onViewAddOnDetailsClicked?.invoke()
  }

  override fun onRemoveAddOnClicked(identifier: AddOnIdentifier) {
    rendering?.onRemoveAddOnClicked?.invoke()
  }
}
