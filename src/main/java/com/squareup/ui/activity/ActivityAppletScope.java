/*
 * Defines a single navigation scope for the activity applet and the Dagger subcomponent behind it.
 * When Mortar sets the scope up, register looks up this scope's component and registers the scope
 * runner, so the runner gets this scope's enter and exit callbacks. The component hands out the
 * screen components nested under the scope. The module binds interfaces such as the refund helper,
 * refund monitor, transaction history and history loaders to concrete types. It also routes the
 * unit selection and instrument-changed result handlers to the scope runner.
 */
package com.squareup.ui.activity;

import android.os.Parcelable;

import com.squareup.dagger.SingleIn;
import com.squareup.activity.AbstractActivityCardPresenter;
import com.squareup.activity.DualTransactionHistoryLoader;
import com.squareup.activity.LegacyTransactionsHistory;
import com.squareup.activity.RealDualTransactionHistoryLoader;
import com.squareup.activity.RealTransactionHistory;
import com.squareup.activity.TransactionHistory;
import com.squareup.activity.TransactionHistoryUpdater;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.papersignature.PaperSignature;
import com.squareup.transactionhistory.historical.HistoricalTransactionsCache;
import com.squareup.ui.WithComponent;
import com.squareup.ui.activity.billhistory.RealTenderWithCustomerInfoCache;
import com.squareup.ui.activity.billhistory.TenderWithCustomerInfoCache;
import com.squareup.ui.instantdeposits.InstantDepositsResultScreen;
import com.squareup.ui.instantdeposits.InstrumentChangedScope;
import com.squareup.ui.instantdeposits.InstrumentChangedWorkflowRunner;
import com.squareup.ui.main.EmvSwipePassthroughEnabler;
import com.squareup.ui.main.InMainActivityScope;
import com.squareup.unitselection.UnitSelectionOutputHandler;
import com.squareup.unitselection.UnitSelectionScope;

import dagger.Binds;
import dagger.Provides;
import dagger.Subcomponent;

import mortar.MortarScope;

@WithComponent(ActivityAppletScope.Component.class)
public final class ActivityAppletScope extends InMainActivityScope
    implements EmvSwipePassthroughEnabler.SwipePassthrough, RegistersInScope {

  /**
   * This is the only instance, because the constructor is private, so every reference to this
   * scope uses this object.
   */
  static final ActivityAppletScope INSTANCE = new ActivityAppletScope();

  public static final Parcelable.Creator<ActivityAppletScope> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private ActivityAppletScope() {
  }

  @Override
  public void register(MortarScope scope) {
    // The component is taken from the scope being registered. Registering the runner with that
    // scope ties its onEnterScope and onExitScope to this scope's lifetime.
    Component component = Components.component(scope, Component.class);
    scope.register(component.activityAppletScopeRunner());
  }

  /**
   * Implemented by the enclosing component so that it can hand out this subcomponent.
   */
  public interface ParentComponent {
    ActivityAppletScope.Component activityAppletScope();
  }

  /**
   * Anything marked single in this scope is shared by every screen component listed below. The
   * component is also the parent of the refund, instrument-changed and unit selection scopes.
   */
  @SingleIn(ActivityAppletScope.class)
  @PaperSignature.SharedScope
  @Subcomponent(modules = Module.class)
  public interface Component extends IssueRefundScope.ParentComponent,
      InstrumentChangedScope.ParentComponent, UnitSelectionScope.ParentComponent {

    ActivityAppletScopeRunner activityAppletScopeRunner();

    LegacyTransactionsHistory legacyTransactionsHistory();

    BillHistoryDetailScreen.Component billHistoryDetailScreen();

    SelectRefundTenderScreen.Component selectRefundTenderScreen();

    RefundLearnMoreDialogScreen.Component refundLearnMoreDialogScreen();

    SelectReceiptTenderScreen.Component selectReceiptTenderScreen();

    SelectGiftReceiptTenderScreen.Component selectGiftReceiptTenderScreen();

    IssueReceiptScreen.Component issueReceiptScreen();

    TipSaveFailedDialogScreen.Component tipSaveFailedDialogScreen();

    TipSettlementFailedDialogScreen.Component tipSettlementFailedDialogScreen();

    AwaitingTipRefundDialogScreen.Component awaitingTipRefundPopupScreen();

    TransactionsHistoryScreen.Component salesHistoryScreen();

    InstantDepositsResultScreen.Component instantDepositResultScreen();

    BulkAdjustScope.Component bulkAdjustScope();

    AbstractActivityCardPresenter.Runner abstractActivityCardPresenterController();
  }

  @dagger.Module
  public abstract static class Module {

    /**
     * RealActivityTransactionsHistoryRefundHelper is bound to two interfaces, here and in the next
     * binding. Whether both get one object depends on how that class is scoped.
     */
    @Binds
    abstract TransactionsHistoryRefundHelper provideTransactionsHistoryRefundHelper(
        RealActivityTransactionsHistoryRefundHelper helper
    );

    @Binds
    abstract RefundMonitor provideRefundMonitor(RealActivityTransactionsHistoryRefundHelper helper);

    /**
     * This method carries no scope annotation, so Dagger builds a new cache each time one is
     * requested.
     */
    @Provides
    static HistoricalTransactionsCache provideHistoricalTransactionsCache() {
      return new HistoricalTransactionsCache();
    }

    @Binds
    abstract TenderWithCustomerInfoCache provideTenderWithCustomerInfoCache(
        RealTenderWithCustomerInfoCache scope);

    /**
     * Both result handlers resolve to ActivityAppletScopeRunner, so unit selection and
     * instrument-changed results reach the same runner.
     */
    @Binds
    abstract UnitSelectionOutputHandler provideUnitSelectionOutputHandler(
        ActivityAppletScopeRunner runner);

    @Binds
    abstract InstrumentChangedWorkflowRunner.InstrumentChangedWorkflowResultHandler
        provideInstrumentChangedWorkflowResultHandler(ActivityAppletScopeRunner runner);

    @Binds
    abstract AbstractActivityCardPresenter.Runner provideController(BillHistoryRunner runner);

    /**
     * RealTransactionHistory is bound both as the transaction history and, further down, as its
     * updater.
     */
    @Binds
    abstract TransactionHistory provideTransactionHistory(RealTransactionHistory runner);

    @Binds
    abstract DualTransactionHistoryLoader provideDualTransactionHistoryLoader(
        RealDualTransactionHistoryLoader loader);

    @Binds
    abstract TransactionHistoryUpdater provideTransactionHistoryUpdater(
        RealTransactionHistory loader);
  }
}
