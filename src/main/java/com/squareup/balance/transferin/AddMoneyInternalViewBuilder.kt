package com.squareup.balance.transferin

import com.squareup.balance.core.R
import com.squareup.balance.core.progressscreen.BizBankProgressCoordinator
import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.transferin.enteramount.DebitCardRequiredDialogFactory
import com.squareup.balance.transferin.enteramount.EnterAmountLayoutRunner
import com.squareup.balance.transferin.entry.AddMoneyEntryScreenLayoutRunner
import com.squareup.balance.transferin.overlimit.OverLimitWarningLayoutRunner
import com.squareup.balance.transferin.pendingsource.PendingSourceDialogFactory
import com.squareup.workflow.pos.BasePosViewBuilder

import javax.inject.Inject

/**
 * A [BasePosViewBuilder] with the screens and dialogs of the add money flow.
 */
class AddMoneyInternalViewBuilder @Inject constructor(
  enterAmountLayoutRunner: EnterAmountLayoutRunner.Binding,
) : BasePosViewBuilder(
  AddMoneyEntryScreenLayoutRunner,
  enterAmountLayoutRunner,
  BasePosViewBuilder.bindLayout(
    key = BizBankProgressScreen.KEY,
    layoutId = R.layout.bizbank_progress_layout,
    coordinatorFactory = ::BizBankProgressCoordinator
  ),
  DebitCardRequiredDialogFactory,
  OverLimitWarningLayoutRunner,
  PendingSourceDialogFactory
)
