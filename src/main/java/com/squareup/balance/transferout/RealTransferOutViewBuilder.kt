/*
 * Provides one shared view builder for the transfer-out flow by passing the build, warning dialog,
 * confirm and transferring runners to BasePosViewBuilder, which supplies all of its behaviour.
 */
package com.squareup.balance.transferout

import com.squareup.balance.transferout.buildtransfer.BuildTransferLayoutRunner
import com.squareup.balance.transferout.buildtransfer.WarningDialogFactory
import com.squareup.balance.transferout.confirmtransfer.ConfirmTransferLayoutRunner
import com.squareup.balance.transferout.transferring.TransferringLayoutRunner
import com.squareup.workflow.pos.BasePosViewBuilder

internal object RealTransferOutViewBuilder :
  TransferOutViewBuilder,
  BasePosViewBuilder(
      BuildTransferLayoutRunner,
      WarningDialogFactory,
      ConfirmTransferLayoutRunner,
      TransferringLayoutRunner
  )
