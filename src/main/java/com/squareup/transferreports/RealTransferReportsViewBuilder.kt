package com.squareup.transferreports

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/**
 * Supplies the view bindings for the transfer reports screens.
 */
@ContributesBinding(boundType = TransferReportsViewBuilder::class, scope = ActivityScope::class)
class RealTransferReportsViewBuilder @Inject constructor(
  transferReportsLayoutRunnerFactory: TransferReportsLayoutRunner.Factory,
  transferReportsDetailLayoutRunnerFactory: TransferReportsDetailLayoutRunner.Factory
) :
  TransferReportsViewBuilder, BasePosViewBuilder(
    TransferReportsLayoutRunner.Binding(transferReportsLayoutRunnerFactory),
    TransferReportsDetailLayoutRunner.Binding(transferReportsDetailLayoutRunnerFactory),
    TransferReportsFeeDetailDialogFactory.Companion
  )
