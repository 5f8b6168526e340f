/*
 * Analytics action event that carries the service's after-appointment time as text.
 */
package com.squareup.ui.items

import com.squareup.analytics.event.v1.ActionEvent

class ExtraTimeActionEvent(time: String) :
  ActionEvent(ExtraTimeActionName.EXTRA_TIME_ACTION_NAME) {
  val time: String = time
}
