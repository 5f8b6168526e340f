/*
 * Builds a BalanceAppletViewBuilder from nine view-builder dependencies as a Dagger Factory. The
 * constructor and create each store one provider per dependency. get() resolves all nine and
 * passes them to newInstance, which forwards them by position to the BalanceAppletViewBuilder
 * constructor. newInstance can also be called directly with ready instances, bypassing the
 * providers.
 */
package com.squareup.ui.balance;

import com.squareup.balance.activity.ui.BalanceActivityViewBuilder;
import com.squareup.balance.savings.SavingsViewBuilder;
import com.squareup.balance.squarecard.ManageSquareCardWorkflowViewBuilder;
import com.squareup.balance.squarecard.disputes.SquareCardDisputesViewBuilder;
import com.squareup.balance.transferin.AddMoneyViewBuilder;
import com.squareup.balance.transferout.TransferOutViewBuilder;
import com.squareup.banklinking.LinkBankAccountViewBuilder;
import com.squareup.capital.flexloan.CapitalFlexLoanViewBuilder;
import com.squareup.instantdeposit.InstrumentChangedViewBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalanceAppletViewBuilder_Factory implements Factory<BalanceAppletViewBuilder> {
  private final Provider<AddMoneyViewBuilder> addMoneyViewFactoryProvider;

  private final Provider<TransferOutViewBuilder> transferOutViewFactoryProvider;

  private final Provider<InstrumentChangedViewBuilder> instrumentChangedViewFactoryProvider;

  private final Provider<LinkBankAccountViewBuilder> linkBankAccountViewFactoryProvider;

  private final Provider<BalanceActivityViewBuilder> balanceActivityViewFactoryProvider;

  private final Provider<ManageSquareCardWorkflowViewBuilder>
      manageSquareCardWorkflowViewFactoryProvider;

  private final Provider<CapitalFlexLoanViewBuilder> capitalFlexLoanViewFactoryProvider;

  private final Provider<SavingsViewBuilder> savingsViewBuilderProvider;

  private final Provider<SquareCardDisputesViewBuilder> squareCardDisputesViewBuilderProvider;

  /**
   * Only stores the providers; no view builder is resolved or created until get() runs.
   */
  public BalanceAppletViewBuilder_Factory(
      Provider<AddMoneyViewBuilder> addMoneyViewFactoryProvider,
      Provider<TransferOutViewBuilder> transferOutViewFactoryProvider,
      Provider<InstrumentChangedViewBuilder> instrumentChangedViewFactoryProvider,
      Provider<LinkBankAccountViewBuilder> linkBankAccountViewFactoryProvider,
      Provider<BalanceActivityViewBuilder> balanceActivityViewFactoryProvider,
      Provider<ManageSquareCardWorkflowViewBuilder> manageSquareCardWorkflowViewFactoryProvider,
      Provider<CapitalFlexLoanViewBuilder> capitalFlexLoanViewFactoryProvider,
      Provider<SavingsViewBuilder> savingsViewBuilderProvider,
      Provider<SquareCardDisputesViewBuilder> squareCardDisputesViewBuilderProvider) {
    // The order of these assignments has no effect; only the argument order in get() and
    // newInstance matters.
    this.addMoneyViewFactoryProvider = addMoneyViewFactoryProvider;
    this.transferOutViewFactoryProvider = transferOutViewFactoryProvider;
    this.instrumentChangedViewFactoryProvider = instrumentChangedViewFactoryProvider;
    this.linkBankAccountViewFactoryProvider = linkBankAccountViewFactoryProvider;
    this.balanceActivityViewFactoryProvider = balanceActivityViewFactoryProvider;
    this.manageSquareCardWorkflowViewFactoryProvider = manageSquareCardWorkflowViewFactoryProvider;
    this.capitalFlexLoanViewFactoryProvider = capitalFlexLoanViewFactoryProvider;
    this.savingsViewBuilderProvider = savingsViewBuilderProvider;
    this.squareCardDisputesViewBuilderProvider = squareCardDisputesViewBuilderProvider;
  }

  @Override
  public BalanceAppletViewBuilder get() {
    // Calls get() on every provider each time, left to right in the parameter order of
    // newInstance. Since newInstance always uses new, each call returns a new
    // BalanceAppletViewBuilder. If any provider throws, no builder is made and the providers after
    // it are not asked.
    return newInstance(addMoneyViewFactoryProvider.get(), transferOutViewFactoryProvider.get(),
        instrumentChangedViewFactoryProvider.get(), linkBankAccountViewFactoryProvider.get(),
        balanceActivityViewFactoryProvider.get(), manageSquareCardWorkflowViewFactoryProvider.get(),
        capitalFlexLoanViewFactoryProvider.get(), savingsViewBuilderProvider.get(),
        squareCardDisputesViewBuilderProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static BalanceAppletViewBuilder_Factory create(
      Provider<AddMoneyViewBuilder> addMoneyViewFactoryProvider,
      Provider<TransferOutViewBuilder> transferOutViewFactoryProvider,
      Provider<InstrumentChangedViewBuilder> instrumentChangedViewFactoryProvider,
      Provider<LinkBankAccountViewBuilder> linkBankAccountViewFactoryProvider,
      Provider<BalanceActivityViewBuilder> balanceActivityViewFactoryProvider,
      Provider<ManageSquareCardWorkflowViewBuilder> manageSquareCardWorkflowViewFactoryProvider,
      Provider<CapitalFlexLoanViewBuilder> capitalFlexLoanViewFactoryProvider,
      Provider<SavingsViewBuilder> savingsViewBuilderProvider,
      Provider<SquareCardDisputesViewBuilder> squareCardDisputesViewBuilderProvider) {
    return new BalanceAppletViewBuilder_Factory(addMoneyViewFactoryProvider,
        transferOutViewFactoryProvider, instrumentChangedViewFactoryProvider,
        linkBankAccountViewFactoryProvider, balanceActivityViewFactoryProvider,
        manageSquareCardWorkflowViewFactoryProvider, capitalFlexLoanViewFactoryProvider,
        savingsViewBuilderProvider, squareCardDisputesViewBuilderProvider);
  }

  /**
   * Arguments are matched by position, so this parameter order must stay aligned with both the
   * call in get() and the BalanceAppletViewBuilder constructor.
   */
  public static BalanceAppletViewBuilder newInstance(AddMoneyViewBuilder addMoneyViewFactory,
      TransferOutViewBuilder transferOutViewFactory,
      InstrumentChangedViewBuilder instrumentChangedViewFactory,
      LinkBankAccountViewBuilder linkBankAccountViewFactory,
      BalanceActivityViewBuilder balanceActivityViewFactory,
      ManageSquareCardWorkflowViewBuilder manageSquareCardWorkflowViewFactory,
      CapitalFlexLoanViewBuilder capitalFlexLoanViewFactory,
      SavingsViewBuilder savingsViewBuilder,
      SquareCardDisputesViewBuilder squareCardDisputesViewBuilder) {
    // No null checks are made here, so whatever the providers or caller supplied reaches the
    // constructor as is.
    return new BalanceAppletViewBuilder(addMoneyViewFactory, transferOutViewFactory,
        instrumentChangedViewFactory, linkBankAccountViewFactory, balanceActivityViewFactory,
        manageSquareCardWorkflowViewFactory, capitalFlexLoanViewFactory, savingsViewBuilder,
        squareCardDisputesViewBuilder);
  }
}
