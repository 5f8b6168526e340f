/*
 * Defines the singleton parent scope for the tender screens and its Dagger subcomponent. When a
 * Mortar scope is built for it, register adds the tender scope runner and a listener that shows
 * any pending change toast when the scope exits. The component binds TenderScopeRunner to
 * RealTenderScopeRunner, provides the cancel-split-tender dialog screen from that runner, and
 * exposes child components for the tender screens.
 */
package com.squareup.ui.tender;

import android.os.Parcelable;

import com.squareup.cancelsplit.CancelSplitTenderTransactionDialog;
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialogFactory;
import com.squareup.checkoutflow.legacymanualcardentry.PayCreditCardScreen;
import com.squareup.checkoutflow.legacymanualcardentry.PayGiftCardScreen;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.register.tutorial.R6VideoLauncherAllowed;
import com.squareup.tenderpayment.ChangeHudToaster;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.InMainActivityScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.workflow.pos.legacy.Screen;

import dagger.Binds;
import dagger.Provides;
import dagger.Subcomponent;

import mortar.MortarScope;
import mortar.Scoped;

@WithComponent(TenderScope.Component.class) public final class TenderScope extends InMainActivityScope
    implements RegistersInScope, R6VideoLauncherAllowed, TenderScopeTreeKey {
  /**
   * The only instance, since the constructor is private; screens such as
   * TenderOrderTicketNameScreen pass it as their parent.
   */
  public static final TenderScope INSTANCE = new TenderScope();

  /**
   * Restoring from a parcel returns INSTANCE instead of building a new object, which keeps the
   * singleton intact.
   */
  public static final Parcelable.Creator<TenderScope> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private TenderScope() {
  }

  @Override public void register(MortarScope mortarScope) {
    Component component = Components.component(mortarScope, Component.class);
    // Registering the runner lets it receive the scope's enter and exit callbacks for the life of
    // the tender scope.
    mortarScope.register(component.scopeRunner());
    mortarScope.register(new Scoped() {
      @Override public void onEnterScope(MortarScope scope) {
      }

      // Runs once when the scope is destroyed; toastIfAvailable decides whether there is anything
      // to show.
      @Override public void onExitScope() {
        // Show any pending change toast when the tender scope ends.
        component.changeHudToaster().toastIfAvailable();
      }
    });
  }

  /**
   * The scope serves as its own register tree key.
   */
  @Override public RegisterTreeKey getRegisterTreeKey() {
    return this;
  }

  @dagger.Module
  public static class Module {
    /**
     * The dialog screen comes from the scope runner, so the dialog is tied to the runner's state.
     */
    @Provides
    public Screen<CancelSplitTenderTransactionDialog.ScreenData, CancelSplitTenderTransactionDialog.Event> provideCancelSplitTenderDialogScreen(
        TenderScopeRunner runner) {
      return runner.asCancelSplitTenderDialogScreen();
    }
  }

  @dagger.Module
  abstract static class RunnerModule {
    /**
     * Any request for TenderScopeRunner in this component gets RealTenderScopeRunner.
     */
    @Binds
    abstract TenderScopeRunner provideTenderScopeRunner(RealTenderScopeRunner runner);
  }

  public interface ParentComponent {
    TenderScope.Component tenderScope();
  }

  /**
   * Declares the child components for the tender screens along with scopeRunner() and
   * changeHudToaster(), which register uses.
   */
  @Subcomponent(modules = { RunnerModule.class, Module.class })
  public interface Component extends CancelSplitTenderTransactionDialogFactory.ParentComponent {
    TenderScopeRunner scopeRunner();

    GiftCardSelectScreen.Component giftCardSelect();

    PayCardSwipeOnlyScreen.Component payCardSwipeOnly();

    PayCardCnpDisabledScreen.Component payCardCnpDisabled();

    PayGiftCardScreen.Component payGiftCard();

    TenderOrderTicketNameScreen.Component tenderOrderTicketName();

    ChooseCardOnFileScreen.Component chooseCardOnFile();

    ChooseCardOnFileConfirmationScreen.Component chooseCardOnFileConfirmation();

    ChooseCardOnFileCustomerScreenV2.Component chooseCustomerV2();

    PayCreditCardScreen.Component payCreditCard();

    ChangeHudToaster changeHudToaster();

    PayThirdPartyCardScreen.Component payThirdPartyCard();

    ThirdPartyCardChargedScreen.Component thirdPartyCardCharged();
  }
}
