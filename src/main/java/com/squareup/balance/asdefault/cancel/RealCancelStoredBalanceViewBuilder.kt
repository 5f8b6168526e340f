/*
 * Puts the confirm, updating, success and error dialog factories into one view builder. Through
 * Anvil, it is bound as CancelStoredBalanceViewBuilder in LoggedInScope, and that type is the
 * viewFactory the workflow runner takes.
 */
package com.squareup.balance.asdefault.cancel

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.workflow.pos.BasePosViewBuilder

@ContributesBinding(
  scope = LoggedInScope::class,
  boundType = CancelStoredBalanceViewBuilder::class
)
internal object RealCancelStoredBalanceViewBuilder : BasePosViewBuilder(
  CancelStoredBalanceConfirmDialogFactory,
  CancelStoredBalanceUpdatingDialogFactory,
  CancelStoredBalanceSuccessDialogFactory,
  CancelStoredBalanceErrorDialogFactory
), CancelStoredBalanceViewBuilder
