package com.squareup.ui.buyer.storeandforward

/** Where the store-and-forward quick enable step stands. */
sealed class StoreAndForwardQuickEnableState {
  /** The quick enable screen is up. */
  object ShowingScreen : StoreAndForwardQuickEnableState()

  /** The merchant chose to enable offline payments; waiting for the employee's permission. */
  object RequestingPermission : StoreAndForwardQuickEnableState()
}
