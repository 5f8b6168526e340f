/*
 * Gathers the view bindings for the Square Card home flow into one view builder. Two screen keys
 * are paired with a layout resource and a coordinator factory, one key is paired with a dialog
 * factory, and four layout runners are passed in directly.
 */
package com.squareup.balance.squarecard.home

import com.squareup.balance.squarecard.home.checking.SquareCheckingHomeLayoutRunner
import com.squareup.balance.squarecard.impl.R
import com.squareup.balance.squarecard.notificationpreferences.common.NotificationPreferencesLoadingLayoutRunner
import com.squareup.balance.squarecard.notificationpreferences.display.NotificationDisplayPreferencesLayoutRunner
import com.squareup.balance.squarecard.notificationpreferences.error.NotificationPreferencesErrorLayoutRunner
import com.squareup.workflow.pos.BasePosViewBuilder

/**
 * Declared as an object, so every user shares this single set of bindings, which is fixed when the
 * object is initialized.
 */
object SquareCardHomeViewBuilder : BasePosViewBuilder(
  BasePosViewBuilder.bindLayout(
    SquareCardHomeScreen.KEY,
    R.layout.square_card_activated_view,
    factory = ::SquareCardHomeCoordinator
  ),
  BasePosViewBuilder.bindLayout(
    SquareCardAddToGooglePayScreen.KEY,
    R.layout.square_card_activated_google_pay_view,
    factory = ::SquareCardAddToGooglePayCoordinator
  ),
  BasePosViewBuilder.bindDialog(SuspendedSquareCardDialogScreen.KEY, ::SuspendedSquareCardDialogFactory),
  NotificationDisplayPreferencesLayoutRunner,
  NotificationPreferencesLoadingLayoutRunner,
  NotificationPreferencesErrorLayoutRunner,
  SquareCheckingHomeLayoutRunner
)
