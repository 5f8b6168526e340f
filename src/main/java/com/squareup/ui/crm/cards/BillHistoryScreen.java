/*
 * Defines a card screen that shows one bill's history and hands every user action to a Runner
 * supplied from outside. The screen key keeps its parent key and whether it is the first card, and
 * both survive parceling. The Presenter subscribes to the Runner's bill-history stream when its
 * Mortar scope is entered. It caches the busy flag and the latest result in behavior relays, so a
 * view that attaches later in onLoad gets the current state at once. Click streams from the view's
 * buttons are forwarded to Runner calls.
 */
package com.squareup.ui.crm.cards;

import com.squareup.ui.ErrorsBarPresenter;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.crmviewcustomer.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.mortar.MortarScopes;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.activity.billhistory.BillHistoryView;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.crm.flow.BillHistoryFlow;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.warning.Warning;

import dagger.Subcomponent;

import io.reactivex.Observable;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

@CardScreen
@WithComponent(BillHistoryScreen.Component.class)
public class BillHistoryScreen extends RegisterTreeKey implements LayoutScreen, PaymentExempt {
  private final RegisterTreeKey parentKey;
  /**
   * Read by the Presenter to pick the up-button glyph: an X when true, a back arrow otherwise.
   */
  private boolean isFirstCard;

  public BillHistoryScreen(RegisterTreeKey parentKey, boolean isFirstCard) {
    this.parentKey = parentKey;
    this.isFirstCard = isFirstCard;
  }

  @Override public RegisterTreeKey getParentKey() {
    return parentKey;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_BILL_HISTORY;
  }

  @Override public int screenLayout() {
    return R.layout.crm_bill_history_card_view;
  }

  /**
   * Reads the fields in the order doWriteToParcel writes them: parent key first, then the flag as
   * an int, where any non-zero value means true.
   */
  public static final Parcelable.Creator<BillHistoryScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(inState -> {
        RegisterTreeKey parentKey = inState.readParcelable(RegisterTreeKey.class.getClassLoader());
        boolean isFirstCard = inState.readInt() != 0;
        return new BillHistoryScreen(parentKey, isFirstCard);
      });

  @Override protected void doWriteToParcel(Parcel outState, int flags) {
    super.doWriteToParcel(outState, flags);
    outState.writeParcelable(parentKey, flags);
    // Written as 1 or 0 because CREATOR reads it back as an int; changing the order or the
    // encoding here without changing CREATOR breaks restoring.
    outState.writeInt(isFirstCard ? 1 : 0);
  }

  @ErrorsBarPresenter.SharedScope
  @Subcomponent public interface Component
      extends BillHistoryView.Component, ErrorsBarView.Component {
    void inject(BillHistoryCardView billHistoryCardView);
  }

  static class Presenter extends ViewPresenter<BillHistoryCardView> {
    private final Runner runner;

    private final BehaviorRelay<Boolean> busy = BehaviorRelay.create();

    /**
     * Keeps the latest result, so a view that attaches after the result arrived still receives it.
     */
    private final BehaviorRelay<BillHistoryFlow.BillHistoryOrServerError> billHistoryOrServerError =
        BehaviorRelay.create();

    private BillHistoryScreen screen;

    @Inject Presenter(Runner runner) {
      this.runner = runner;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      screen = (BillHistoryScreen) RegisterTreeKey.get(scope);
      // Subscribing at scope level rather than in onLoad keeps a single request alive while views
      // detach and reattach. Busy becomes true on subscribe and false on completion or error, and
      // the subscription is disposed when the scope exits.
      MortarScopes.disposeOnExit(scope, runner.billHistoryOrServerError()
          .doOnSubscribe(s -> busy.accept(true))
          .doOnTerminate(() -> busy.accept(false))
          .subscribe(billHistoryOrServerError));
    }

    @Override protected void onLoad(Bundle savedParts) {
      super.onLoad(savedParts);
      BillHistoryCardView view = getView();

      MarinActionBar actionBar = view.actionBar();
      actionBar.setUpButtonGlyphAndText(
          screen.isFirstCard ? GlyphTypeface.Glyph.X : GlyphTypeface.Glyph.BACK_ARROW,
          runner.getTitleForBillHistoryCard());
      actionBar.showUpButton(runner::closeBillHistoryCard);

      // Each subscription below is disposed when the view detaches; both relays replay their
      // latest value to the new subscriber.
      Rx2Views.disposeOnDetach(view, () -> busy.subscribe(view::showProgress));

      // A result carrying neither bill history nor an error is ignored; an error closes the card
      // and shows the server error as a warning.
      Rx2Views.disposeOnDetach(view, () -> billHistoryOrServerError.subscribe(billHistoryOrServerError -> {
        if (billHistoryOrServerError.hasBillHistory()) {
          view.show(billHistoryOrServerError.billHistory);
        } else if (billHistoryOrServerError.hasError()) {
          runner.closeBillHistoryCardAndShowWarning(
              billHistoryOrServerError.serverError.toWarningStrings());
        }
      }));

      Rx2Views.disposeOnDetach(view, () -> view.onRefundButtonClicked()
          .subscribe(ignored -> runner.showFirstIssueRefundScreen()));

      Rx2Views.disposeOnDetach(view, () -> view.onReceiptButtonClicked()
          .subscribe(ignored -> runner.showFirstIssueReceiptScreen()));

      Rx2Views.disposeOnDetach(view, () -> view.onReprintTicketButtonClicked()
          .subscribe(ignored -> {
            // Disables the button before asking the runner to reprint; the gift receipt button
            // below follows the same order.
            view.temporarilyDisableReprintTicketButton();
            runner.reprintTicket();
          }));

      Rx2Views.disposeOnDetach(view, () -> view.onPrintGiftReceiptButtonClicked()
          .subscribe(ignored -> {
            view.temporarilyDisablePrintGiftReceiptButton();
            runner.startPrintGiftReceiptFlow();
          }));
    }
  }

  /**
   * Implemented outside this screen; the Presenter gets it by injection and routes loading,
   * navigation and printing through it.
   */
  public interface Runner {
    Observable<BillHistoryFlow.BillHistoryOrServerError> billHistoryOrServerError();

    void showFirstIssueReceiptScreen();

    void showFirstIssueRefundScreen();

    void closeBillHistoryCard();

    void closeBillHistoryCardAndShowWarning(Warning warning);

    String getTitleForBillHistoryCard();

    void reprintTicket();

    void startPrintGiftReceiptFlow();
  }
}
