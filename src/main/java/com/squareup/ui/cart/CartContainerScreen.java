/*
 * Defines a singleton card screen that shows the cart, and the presenter that drives its action
 * bar. The presenter subscribes to cart-changed and ticket-saved bus events for the life of its
 * Mortar scope. In onLoad it builds an action bar whose up button closes the screen and whose
 * caret view toggles the cart menu drop-down, and on each cart change it rebuilds the title from
 * the ticket name and amount due. While a view is attached it forwards barcode scans to the seller
 * scope runner, but only when no other screen covers this one. dropView clears the caret and
 * listener that onLoad set up.
 */
package com.squareup.ui.cart;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.squareup.analytics.RegisterViewName;
import com.squareup.badbus.BadBus;
import com.squareup.barcodescanners.BarcodeScannerTracker;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.DropDownContainer;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.log.cart.TransactionInteractionsLogger;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marin.widgets.MarinActionBarModule;
import com.squareup.marin.widgets.MarinActionBarView;
import com.squareup.marin.widgets.MarinVerticalCaretView;
import com.squareup.mortar.MortarScopes;
import com.squareup.orderentry.R;
import com.squareup.payment.OrderEntryEvents;
import com.squareup.payment.Transaction;
import com.squareup.phrase.Phrase;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.ui.WithComponent;
import com.squareup.ui.cart.menu.CartMenuDropDownPresenter;
import com.squareup.ui.main.TopScreenChecker;
import com.squareup.ui.seller.EnablesCardSwipes;
import com.squareup.ui.seller.InSellerScope;
import com.squareup.ui.seller.SellerScopeRunner;
import com.squareup.util.Res;

import dagger.Binds;
import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

@CardScreen
@WithComponent(CartContainerScreen.Component.class)
public final class CartContainerScreen extends InSellerScope
    implements EnablesCardSwipes, LayoutScreen {
  public final static CartContainerScreen INSTANCE = new CartContainerScreen();
  /**
   * Parcel creator built around INSTANCE through PathCreator.forSingleton rather than from a
   * constructor.
   */
  public final static Parcelable.Creator<CartContainerScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  /**
   * Private, so INSTANCE is the only way code outside this class reaches the screen.
   */
  private CartContainerScreen() {
  }

  @dagger.Module
  public abstract static class Module {
    /**
     * Inside this subcomponent a request for the CartScreenFinisher interface gets the Phone
     * implementation; the presenter below asks for Phone directly.
     */
    @Binds
    abstract CartScreenFinisher bindCartScreenFinisher(CartScreenFinisher.Phone phone);
  }

  @Override public int screenLayout() {
    return R.layout.cart_container_view;
  }

  /**
   * CartContainerView looks this component up from its Context and injects its presenter from it,
   * so the action bar bindings and the finisher binding are in reach of the presenter.
   */
  @Subcomponent(modules = {
      MarinActionBarModule.class,
      Module.class
  })
  public interface Component extends MarinActionBarView.Component, CartComponent {
    void inject(CartContainerView view);
  }

  static class Presenter extends ViewPresenter<CartContainerView> {
    private final CartMenuDropDownPresenter cartDropDownPresenter;
    private final BadBus badBus;
    private final Transaction transaction;
    private final TransactionInteractionsLogger transactionInteractionsLogger;
    private final Res res;
    private final Formatter<Money> moneyFormatter;
    private final CartScreenFinisher.Phone phoneCartScreenFinisher;
    private final MarinActionBar actionBar;
    private final BarcodeScannerTracker barcodeScannerTracker;
    private final TopScreenChecker topScreenChecker;
    private final BarcodeScannerTracker.BarcodeScannedListener barcodeScannedListener;

    /**
     * Set by the custom-view factory in onLoad and reset to null in dropView. The drop-down
     * listener null-checks it because the drop-down can open or hide when no caret exists.
     */
    MarinVerticalCaretView caretViewForActionbar;

    @Inject Presenter(
        MarinActionBar actionBar,
        BadBus badBus,
        Transaction transaction,
        Formatter<Money> moneyFormatter,
        Res res,
        TransactionInteractionsLogger transactionInteractionsLogger,
        CartMenuDropDownPresenter cartDropDownPresenter,
        CartScreenFinisher.Phone phoneCartScreenFinisher,
        SellerScopeRunner sellerScopeRunner, BarcodeScannerTracker barcodeScannerTracker,
        TopScreenChecker topScreenChecker) {
      this.actionBar = actionBar;
      this.badBus = badBus;
      this.transaction = transaction;
      this.moneyFormatter = moneyFormatter;
      this.res = res;
      this.transactionInteractionsLogger = transactionInteractionsLogger;
      this.cartDropDownPresenter = cartDropDownPresenter;
      this.phoneCartScreenFinisher = phoneCartScreenFinisher;
      this.barcodeScannerTracker = barcodeScannerTracker;
      this.topScreenChecker = topScreenChecker;

      // Built once in the constructor so the same object is added in onLoad and removed in
      // dropView. Removal depends on that shared reference. sellerScopeRunner is not kept as a
      // field; only this lambda captures it.
      barcodeScannedListener =
          barcode -> {
            // Scans that arrive while another screen sits on top of the cart are dropped, not
            // queued.
            if (isUnobscured()) {
              sellerScopeRunner.maybeProcessBarcodeScanned(barcode);
            }
          };
    }

    /**
     * Both subscriptions are tied to the scope, not the view, and are disposed when the scope
     * exits. They can fire with no view attached, which is why both handlers check hasView.
     */
    @Override protected void onEnterScope(MortarScope scope) {
      MortarScopes.disposeOnExit(scope,
          badBus.events(OrderEntryEvents.CartChanged.class).subscribe(event -> onCartChanged()));
      MortarScopes.disposeOnExit(scope,
          badBus.events(OrderEntryEvents.TicketSaved.class)
              .subscribe(event -> onTicketSaved()));
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      // Tapping up finishes the cart screen. The custom view factory creates the caret, keeps a
      // reference to it and labels it with the crm_open_menu string. Tapping the custom view
      // toggles the drop-down.
      MarinActionBar.Config.Builder actionBarBuilder = new MarinActionBar.Config.Builder()
          .showUpButton(() -> finishCartScreen())
          .setCustomView(context -> {
            caretViewForActionbar = new MarinVerticalCaretView(context, null);
            return caretViewForActionbar;
          }, res.getString(com.squareup.crmviewcustomer.R.string.crm_open_menu))
          .showCustomView(cartDropDownPresenter::toggle);

      // Keeps the caret arrow in step with the drop-down: up while it opens, down while it hides.
      cartDropDownPresenter.setDropDownListener(new DropDownContainer.DropDownListenerAdapter() {
        @Override public void onDropDownOpening(View dropDownContent) {
          if (caretViewForActionbar != null) {
            caretViewForActionbar.animateArrowUp();
          }
        }

        @Override public void onDropDownHiding(View dropDownContent) {
          if (caretViewForActionbar != null) {
            caretViewForActionbar.animateArrowDown();
          }
        }
      });

      // Registered on every load; dropView unregisters it when the current view is dropped.
      barcodeScannerTracker.addBarcodeScannedListener(barcodeScannedListener);

      // Supplies the title and the caret's enabled state; without this the first config would have
      // neither.
      updateActionBar(actionBarBuilder);
    }

    private void onCartChanged() {
      if (hasView()) {
        // buildUpon starts from the current config, so the up action and caret view from onLoad
        // are kept and only the title and enabled state change.
        updateActionBar(actionBar.getConfig().buildUpon());
      }
    }

    private void onTicketSaved() {
      // A ticket save with no view attached does nothing, so the screen is not finished from the
      // background.
      if (!hasView()) return;
      finishCartScreen();
    }

    private boolean isUnobscured() {
      return topScreenChecker.isUnobscured(CartContainerScreen.INSTANCE);
    }

    @Override public void dropView(CartContainerView view) {
      // Only the current view's drop clears the caret and unregisters scans. A late drop of an
      // older view does not remove the listener that the newer view relies on.
      if (view == getView()) {
        caretViewForActionbar = null;
        barcodeScannerTracker.removeBarcodeScannedListener(barcodeScannedListener);
      }
      super.dropView(view);
    }

    void onStartVisualTransition() {
      transactionInteractionsLogger.logEvent(RegisterViewName.SELLER_FLOW_CART_CONTAINER);
    }

    /**
     * The title is picked by whether the transaction has a ticket. With a ticket,
     * open_tickets_cart_total gets both "name" and "amount". For example, a ticket "Table 4" with
     * amount due formatted as 12.50 fills both keys. Without a ticket, cart_total gets only
     * "amount". The caret is enabled only if the drop-down has at least one enabled option.
     */
    private void updateActionBar(MarinActionBar.Config.Builder actionBarBuilder) {
      Phrase nameTotalView;
      if (transaction.hasTicket()) {
        nameTotalView = res.phrase(R.string.open_tickets_cart_total)
            .put("name", transaction.getOpenTicketName());
      } else {
        nameTotalView = res.phrase(R.string.cart_total);
      }
      nameTotalView.put("amount", moneyFormatter.format(transaction.getAmountDue()));

      actionBar.setConfig(actionBarBuilder
          .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, nameTotalView.format())
          .setCustomViewEnabled(cartDropDownPresenter.hasAtLeastOneEnabledOption())
          .build());
    }

    /**
     * The drop-down is closed first so that it is not left open once the cart screen is gone.
     */
    private void finishCartScreen() {
      // close dropdown
      cartDropDownPresenter.close();

      phoneCartScreenFinisher.finishCartScreen();
    }
  }
}
