/*
 * Analytics action event whose name comes from a BottomNavActionName constant.
 */
package com.squareup.invoices.navigation.analytics

import com.squareup.analytics.event.v1.ActionEvent

class BottomNavActionEvent(actionName: BottomNavActionName) : ActionEvent(actionName)
