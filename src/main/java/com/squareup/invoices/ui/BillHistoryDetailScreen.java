/*
 * A card-screen key that shows one bill's history inside the invoice bill history scope. It
 * carries a bill token and a placeholder title, and both survive parceling. Its Presenter reads
 * them from the scope on entry. On load it sets a back-arrow action bar, shows progress and
 * subscribes to Controller.billFromBillToken, sending each loaded state to the view and each
 * failed state to the shared errors bar. View button clicks go to the Controller, and every
 * subscription is disposed when the view detaches.
 */
package com.squareup.invoices.ui;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.billhistory.Bills;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.invoices.applet.impl.R;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.activity.billhistory.BillHistoryView;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import io.reactivex.Observable;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

@SuppressWarnings("WeakerAccess")
@CardScreen
@WithComponent(BillHistoryDetailScreen.Component.class)
public class BillHistoryDetailScreen extends RegisterTreeKey implements LayoutScreen, PaymentExempt {
  /**
   * Token of the bill the presenter asks the Controller to load.
   */
  private final String billToken;

  /**
   * default until resolved.
   */
  private final String title;

  /**
   * Places this screen under InvoiceBillHistoryScope, whose components it relies on.
   */
  @Override public RegisterTreeKey getParentKey() {
    return InvoiceBillHistoryScope.INSTANCE;
  }

  public BillHistoryDetailScreen(String billToken, String title) {
    this.billToken = billToken;
    this.title = title;
  }

  /**
   * Reads the token and then the title, the same order doWriteToParcel writes them. Changing one
   * order without the other would swap the two fields.
   */
  @SuppressWarnings("unused") public static final Parcelable.Creator<BillHistoryDetailScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        String billToken = in.readString();
        String title = in.readString();
        return new BillHistoryDetailScreen(billToken, title);
      });

  //region RegisterTreeKey implementation
  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.INVOICES_BILL_HISTORY;
  }
  //endregion

  //region LayoutScreen implementation
  @Override public int screenLayout() {
    return R.layout.invoice_bill_history_view;
  }

  private String getTitle() {
    return title;
  }

  private String getBillToken() {
    return billToken;
  }

  /**
   * The parent's data is written first, then the token and the title, in the order CREATOR reads
   * them back.
   */
  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeString(billToken);
    dest.writeString(title);
  }
  //endregion

  static class Presenter extends ViewPresenter<BillHistoryDetailView> {
    /**
     * Key under which bill-load errors are added and removed. A later successful load then clears
     * only this error.
     */
    private static final String INVOICE_BILL_ERRORS_KEY = "invoice-bill-history-detail-view";
    private final Controller controller;
    private final Res res;
    private final ErrorsBarPresenter errorsBarPresenter;
    private final Formatter<Money> moneyFormatter;

    private String title;
    private String billToken;
    private BillHistoryDetailScreen screen;

    @Inject
    Presenter(Res res, Controller controller,
        ErrorsBarPresenter errorsBarPresenter, Formatter<Money> moneyFormatter) {
      this.res = res;
      this.controller = controller;
      this.moneyFormatter = moneyFormatter;
      this.errorsBarPresenter = errorsBarPresenter;
      // The errors bar shows at most one message at a time.
      this.errorsBarPresenter.setMaxMessages(1);
    }

    /**
     * Mortar calls this before onLoad, so title and billToken are already set from the scope's key
     * when the view loads.
     */
    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      screen = (BillHistoryDetailScreen) RegisterTreeKey.get(scope);
      this.title = screen.getTitle();
      this.billToken = screen.getBillToken();
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      BillHistoryDetailView view = getView();

      // Set initial actionbar config
      MarinActionBar.Config detailActionBarConfig = new MarinActionBar.Config.Builder()
          .setUpButtonGlyphNoText(GlyphTypeface.Glyph.BACK_ARROW, null)
          .setUpButtonTextBackArrow(title)
          .showUpButton(controller::closeBillHistoryInvoice)
          .build();

      // Until the bill loads, the up button shows the placeholder title. updateTitle later
      // rebuilds the config from this one.
      view.getActionBar().setConfig(detailActionBarConfig);

      // Progress is shown before subscribing and hidden on every emitted state. A state that is
      // neither Failed nor Loaded only hides it.
      view.showProgress(true);
      // Every emission is handled, so a Loaded state arriving after a Failed one clears the error
      // bar entry.
      Rx2Views.disposeOnDetach(view, () -> controller.billFromBillToken(billToken).subscribe(billLoadedState -> {
        view.showProgress(false);
        if (billLoadedState instanceof InvoiceBillHistoryLoadedState.Failed) {
          handleBillLoadedFailure((InvoiceBillHistoryLoadedState.Failed) billLoadedState);
        } else if (billLoadedState instanceof InvoiceBillHistoryLoadedState.Loaded) {
          handleBillLoadedSuccess(view, (InvoiceBillHistoryLoadedState.Loaded) billLoadedState);
        }
      }));

      //region Observe view interactions with the Controller.
      Rx2Views.disposeOnDetach(view, () -> view.onRefundButtonClicked().subscribe(o -> controller.showIssueRefundScreen()));
      Rx2Views.disposeOnDetach(view, () -> view.onReceiptButtonClicked().subscribe(o -> controller.showIssueReceiptScreen()));

      // The button is disabled before the controller starts the reprint. The gift receipt button
      // below follows the same order.
      Rx2Views.disposeOnDetach(view, () -> view.onReprintButtonClicked().subscribe(o -> {
        view.temporarilySetReprintTicketButtonDisabled();
        controller.reprintTicket();
      }));

      Rx2Views.disposeOnDetach(view, () -> view.onPrintGiftReceiptButtonClicked().subscribe(u -> {
        view.temporarilySetPrintGiftReceiptButtonDisabled();
        controller.startPrintGiftReceiptFlow();
      }));
      //endregion
    }

    private void handleBillLoadedFailure(
        InvoiceBillHistoryLoadedState.Failed failedBillState) {
      // Shows the failure title under the shared key. Because the bar is capped at one message, it
      // is the only error visible.
      errorsBarPresenter.addError(INVOICE_BILL_ERRORS_KEY, failedBillState.getFailureTitle());
    }

    private void handleBillLoadedSuccess(BillHistoryDetailView view,
        InvoiceBillHistoryLoadedState.Loaded loadedBillState) {
      BillHistory billHistory = loadedBillState.getBill();

      // Builds the real title from the loaded bill, using the resources and the money formatter.
      // It replaces the placeholder passed into the screen.
      String initialTitle = Bills.formatTitleOf(billHistory, res, moneyFormatter).toString();

      // Clear an error left by an earlier failed load.
      errorsBarPresenter.removeError(INVOICE_BILL_ERRORS_KEY);

      updateTitle(initialTitle);

      view.show(billHistory);
    }

    /**
     * buildUpon keeps the existing glyph and up-button handler and changes only the back-arrow
     * text.
     */
    private void updateTitle(String title) {
      MarinActionBar actionBar = getView().getActionBar();
      MarinActionBar.Config oldConfig = actionBar.getConfig();
      actionBar.setConfig(oldConfig.buildUpon()
          .setUpButtonTextBackArrow(title)
          .build());
    }
  }

  /**
   * Supplies the bill data and performs every action the presenter triggers. billFromBillToken may
   * emit several states, and each one is rendered.
   */
  public interface Controller {
    void closeBillHistoryInvoice();

    void reprintTicket();

    void showIssueReceiptScreen();

    void showIssueRefundScreen();

    void startPrintGiftReceiptFlow();

    Observable<InvoiceBillHistoryLoadedState> billFromBillToken(String billToken);
  }

  /**
   * Lets Dagger inject BillHistoryDetailView with the bindings of the bill history view and of the
   * shared errors bar.
   */
  @ErrorsBarPresenter.SharedScope
  @Subcomponent
  public interface Component extends BillHistoryView.Component, ErrorsBarView.Component {
    void inject(BillHistoryDetailView view);
  }
}
