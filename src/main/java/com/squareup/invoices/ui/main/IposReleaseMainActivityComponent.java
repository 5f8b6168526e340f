package com.squareup.invoices.ui.main;

import com.squareup.banklinking.LinkBankAccountWorkflowRunner;
import com.squareup.cardreader.dipper.LegacyReaderUiEventSink;
import com.squareup.banklinking.RealBankAccountSettings;
import com.squareup.dagger.ActivityScope;
import com.squareup.dagger.ForScope;
import com.squareup.dagger.SingleIn;
import com.squareup.depositschedule.RealDepositScheduleSettings;
import com.squareup.invoices.anvil.IposAnvilActivityComponent;
import com.squareup.invoices.anvil.IposAnvilActivityModule;
import com.squareup.payment.NonForwardedPendingTransactionsCounter;
import com.squareup.payment.pending.PendingTransactionsStore;
import com.squareup.register.widgets.card.CardEditor;
import com.squareup.register.widgets.card.PanEditor;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.SoftInputPresenter;
import com.squareup.ui.balance.BalanceAppletScope;
import com.squareup.ui.main.errors.RealRootReaderWarningScreenComponent;
import com.squareup.ui.orderhub.OrderHubAppletScope;
import com.squareup.ui.orderhub.util.config.OrderHubConfigModule;
import com.squareup.ui.root.PosReleaseMainActivityComponent;
import com.squareup.ui.settings.paymentdevices.CardReadersCardScreen;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.multibindings.IntoSet;
import mortar.Scoped;

/**
 * The release build's main activity graph: the point-of-sale one with the invoices app's parts. It
 * also takes the balance applet's internal contributed interface, which Kotlin's public
 * IposAnvilActivityComponent may not extend, and injects the card number fields and card editors of
 * its screens (the refund's gift card editor, the checkout's typed-in card), as the onboarding
 * activity's graph does. It makes the readers' card that the reader message bar opens, and the
 * order hub's scope, which the orders deep link opens, with the order hub's default display
 * configuration.
 */
@SingleIn(ActivityScope.class)
@RealBankAccountSettings.SharedScope
@RealDepositScheduleSettings.SharedScope
@SoftInputPresenter.SharedScope
@Subcomponent(
    modules = {
      IposAnvilActivityModule.class,
      IposMainActivityModule.class,
      IposReleaseMainActivityComponent.ReaderUiModule.class,
      OrderHubConfigModule.class,
      PosReleaseMainActivityComponent.Module.class
    })
public interface IposReleaseMainActivityComponent
    extends IposAnvilActivityComponent, IposMainActivityComponent, PosReleaseMainActivityComponent,
    BalanceAppletScope.ParentComponent, OrderHubAppletScope.ParentComponent, PanEditor.Component,
    CardEditor.ParentComponent, CardReadersCardScreen.ParentComponent {
  /**
   * The bank linking starter's runner (see BankLinkingStarterModule), with nobody waiting for its
   * result; the scopes below that link a bank account make their own runner with their handler.
   */
  @Override
  @ForScope(ActivityScope.class)
  LinkBankAccountWorkflowRunner linkBankAccountWorkflowRunner();

  /** The root reader warning screen's component (a warning a reader or a payment asks for). */
  RealRootReaderWarningScreenComponent rootReaderWarningScreen();

  /**
   * The legacy reader UI sink lives with the activity scope: while it does, the readers' status
   * and swipes reach it (a chip card inserted goes on to the screen that takes it). So does the
   * NFC processor, the readers' NFC listener while it does (a card tapped reaches the checkout).
   */
  @dagger.Module
  abstract class ReaderUiModule {
    @Binds @IntoSet @ForScope(ActivityScope.class)
    abstract Scoped bindLegacyReaderUiEventSink(LegacyReaderUiEventSink sink);

    /** The reader warning screens count the payments not yet forwarded from the pending store. */
    @Binds
    abstract NonForwardedPendingTransactionsCounter bindNonForwardedPendingTransactionsCounter(
        PendingTransactionsStore store);

    @Binds @IntoSet @ForScope(ActivityScope.class)
    abstract Scoped bindNfcProcessor(NfcProcessor nfcProcessor);
  }
}
