/*
 * Names the actions a subscription can offer, with NONE meaning no action is offered.
 */
package com.squareup.addons.ui.managerwidget.model

enum class SubscriptionAction {
  MANAGE,
  UPGRADE,
  NONE
}
