package com.squareup.ui.market.modal

import android.app.Dialog
import android.content.Context
import android.view.View

/**
 * Runs one market dialog showing [contentView]. [onDismiss] is called when the dialog asks to be
 * dismissed (a tap outside it, back); the caller decides whether it goes.
 */
interface MarketDialogRunner {
  var onDismiss: () -> Unit

  var contentView: View

  /** Makes the dialog; the caller shows it. */
  fun createDialog(context: Context): Dialog
}

/** A [MarketDialogRunner] whose dialog is placed against an anchor view. */
interface AnchoredMarketDialogRunner : MarketDialogRunner {
  /** The view the dialog is placed against; null places it on its own. */
  fun setAnchorView(view: View?)
}
