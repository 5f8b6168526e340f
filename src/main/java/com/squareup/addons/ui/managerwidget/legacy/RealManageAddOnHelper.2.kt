package com.squareup.addons.ui.managerwidget.legacy

import com.squareup.addons.ui.managerwidget.legacy.dialog.allDialogScreenClasses
import com.squareup.addons.ui.managerwidget.workflow.ManageAddOnMainRendering
import com.squareup.container.Flows
import com.squareup.container.Histories
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.ui.permissions.PermissionDeniedScreen
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import flow.Direction
import flow.Flow
import java.util.ArrayDeque

/**
 * Mainly to help writing workflow related things on top of Flow.
 */
internal fun Map<MainAndModal, Screen<*, *>>.unwrapMain(): ManageAddOnMainRendering =
  getValue(MainAndModal.MAIN).data as ManageAddOnMainRendering

/**
 * Does nothing when a dialog of the same class is already on top, or when the top is
 * PermissionDeniedScreen.
 */
internal fun Flow.goToDialogScreenSafely(dialogScreen: RegisterTreeKey) {
  val topKey = history.top<Any>()

  // Compares classes only, so a new instance carrying different renderings does not replace the
  // one already showing.
  if (dialogScreen.javaClass == topKey.javaClass) {
    // The same dialog is already showing.
    return
  }

  // Never stack a dialog on top of the PermissionDeniedScreen.
  if (topKey is PermissionDeniedScreen) {
    return
  }

  Flows.goToDialogScreen(this, dialogScreen, Direction.FORWARD)
}

internal fun Flow.dismissWidgetDialogScreens() {
  // Only the run of widget dialogs nearest the top is removed; screens above it keep their order.
  Flows.editHistory(this, Direction.BACKWARD) { history ->

    // Set aside the screens above the widget dialogs, drop the dialogs, then put the screens back.
    val stash = ArrayDeque<Any>(1)

    // With no widget dialog in the history this empties the whole history into the stash, and the
    // final loop restores it unchanged.
    while (!history.isEmpty) {
      val top = history.peek()

      if (top.javaClass in allDialogScreenClasses) break

      stash.push(history.pop())
    }

    Histories.popWhile(history, *allDialogScreenClasses)

    // Popping the ArrayDeque stack pushes screens back in their original order.
    while (!stash.isEmpty()) {
      history.push(stash.pop())
    }

    history
  }
}
