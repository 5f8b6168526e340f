/*
 * Gathers the view builders for every balance applet screen into one builder that the balance
 * workflow runner uses as its view factory.
 */
package com.squareup.ui.balance

import com.squareup.balance.activity.ui.BalanceActivityViewBuilder
import com.squareup.balance.savings.SavingsViewBuilder
import com.squareup.balance.squarecard.ManageSquareCardWorkflowViewBuilder
import com.squareup.balance.squarecard.disputes.SquareCardDisputesViewBuilder
import com.squareup.balance.transferin.AddMoneyViewBuilder
import com.squareup.balance.transferout.TransferOutViewBuilder
import com.squareup.banklinking.LinkBankAccountViewBuilder
import com.squareup.capital.flexloan.CapitalFlexLoanViewBuilder
import com.squareup.instantdeposit.InstrumentChangedViewBuilder
import com.squareup.workflow.pos.OverridingPosViewBuilder
import javax.inject.Inject

/**
 * Each injected builder is forwarded to OverridingPosViewBuilder after
 * BalanceAppletInternalViewBuilder, and none is kept as a field, so this class adds no logic or
 * state of its own; adding a screen means adding a parameter here and passing it on.
 */
class BalanceAppletViewBuilder @Inject constructor(
  addMoneyViewFactory: AddMoneyViewBuilder,
  transferOutViewFactory: TransferOutViewBuilder,
  instrumentChangedViewFactory: InstrumentChangedViewBuilder,
  linkBankAccountViewFactory: LinkBankAccountViewBuilder,
  balanceActivityViewFactory: BalanceActivityViewBuilder,
  manageSquareCardWorkflowViewFactory: ManageSquareCardWorkflowViewBuilder,
  capitalFlexLoanViewFactory: CapitalFlexLoanViewBuilder,
  savingsViewBuilder: SavingsViewBuilder,
  squareCardDisputesViewBuilder: SquareCardDisputesViewBuilder
) : OverridingPosViewBuilder(
    BalanceAppletInternalViewBuilder,
    addMoneyViewFactory,
    transferOutViewFactory,
    instrumentChangedViewFactory,
    linkBankAccountViewFactory,
    balanceActivityViewFactory,
    manageSquareCardWorkflowViewFactory,
    capitalFlexLoanViewFactory,
    savingsViewBuilder,
    squareCardDisputesViewBuilder
)
