/*
 * Shows the cart's tax list as a singleton card screen placed below the current one, laid out from
 * cart_taxes_view. The nested Presenter fills in the parts that AbstractCartFeesPresenter leaves
 * to subclasses: title, empty text, optional help text and how deletes run. It also adds a Reset
 * button to the action bar. Removing a tax and resetting taxes both require the EDIT_TAXES_IN_SALE
 * permission when the PROTECT_EDIT_TAX feature is on, and go straight through otherwise. Back and
 * Up presses log an interaction first, and leaving the screen always tells CartScreenRunner that
 * the taxes card is finishing before it closes.
 */
package com.squareup.ui.cart;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.analytics.RegisterTapName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.log.cart.TransactionInteractionsLogger;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marin.widgets.MarinActionBarModule;
import com.squareup.marin.widgets.MarinActionBarView;
import com.squareup.orderentry.R;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.prices.analytics.TaxEditAnalytics;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.ui.LinkSpan;
import com.squareup.ui.WithComponent;
import com.squareup.ui.seller.InSellerScope;
import com.squareup.util.Res;

import dagger.Subcomponent;

import javax.inject.Inject;

@CardScreen @WithComponent(CartTaxesScreen.Component.class)
public final class CartTaxesScreen extends InSellerScope implements LayoutScreen, HasSpot {

  /**
   * The constructor is private, so INSTANCE is the only instance of this screen.
   */
  public static final CartTaxesScreen INSTANCE = new CartTaxesScreen();
  /**
   * Reading the screen back from a Parcel yields the same INSTANCE rather than a new object.
   */
  public static final Parcelable.Creator<CartTaxesScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  @Override public int screenLayout() {
    return R.layout.cart_taxes_view;
  }

  @Override public Spot getSpot(Context context) {
    return Spots.BELOW;
  }

  private CartTaxesScreen() {
  }

  @Override
  public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SELLER_FLOW_CART_TAXES;
  }

  @Subcomponent(modules = MarinActionBarModule.class)
  public interface Component extends MarinActionBarView.Component {
    void inject(CartTaxesView view);
  }

  static class Presenter extends AbstractCartFeesPresenter<CartTaxesView> {

    private final MarinActionBar actionBar;
    private final CartFeesModel.Session cartEditor;
    private final CartScreenRunner cartScreenRunner;
    private final AccountStatusSettings accountStatusSettings;
    private final Transaction transaction;
    private final Features features;
    private final EmployeePermissionEnforcer employeePermissionEnforcer;
    private final TransactionInteractionsLogger transactionInteractionsLogger;
    private final TaxEditAnalytics taxEditAnalytics;

    @Inject Presenter(MarinActionBar actionBar, CartFeesModel.Session cartEditor,
        CartScreenRunner cartScreenRunner, Res res, AccountStatusSettings accountStatusSettings,
        Transaction transaction, TaxFormatter formatter, Features features,
        EmployeePermissionEnforcer employeePermissionEnforcer,
        TransactionInteractionsLogger transactionInteractionsLogger,
        TaxEditAnalytics taxEditAnalytics) {
      // The base presenter gets the shared action bar, session, resources and formatter. This
      // class keeps its own references to the action bar and session for the Reset button and
      // deletes.
      super(actionBar, cartEditor, res, formatter);
      this.actionBar = actionBar;
      this.cartEditor = cartEditor;
      this.cartScreenRunner = cartScreenRunner;
      this.accountStatusSettings = accountStatusSettings;
      this.transaction = transaction;
      this.features = features;
      this.employeePermissionEnforcer = employeePermissionEnforcer;
      this.transactionInteractionsLogger = transactionInteractionsLogger;
      this.taxEditAnalytics = taxEditAnalytics;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      // Runs after the base load so the Reset button is configured once the view is bound.
      updateActionBar();
    }

    @Override void goBack() {
      // The runner is told the card is finishing before it is actually finished.
      cartScreenRunner.onCartTaxesFinishing();
      cartScreenRunner.finishCartTaxes();
    }

    @Override CharSequence title() {
      return res.getString(com.squareup.transaction.R.string.cart_taxes_title);
    }

    @Override CharSequence emptyFeeText() {
      return res.getString(R.string.no_sales_tax);
    }

    @Override protected void update() {
      super.update();
      // Rebuilds the action bar after every refresh so Reset stays enabled only while the session
      // reports customized taxes.
      updateActionBar();
    }

    @Override protected boolean showHelpText() {
      // The help text appears only when conditional taxes are on and the transaction has at least
      // one tax rule.
      return accountStatusSettings.shouldUseConditionalTaxes() && !transaction.getAvailableTaxRules().isEmpty();
    }

    @Override protected CharSequence getHelpText() {
      // Needs an attached view, because getView() supplies the context and resources.
      final Context context = getView().getContext();
      final Resources resources = getView().getResources();
      // The "dashboard" key in the help pattern is paired with the dashboard string as clickable
      // text and the dashboard taxes URL.
      return new LinkSpan.Builder(context)
          .pattern(com.squareup.configure.item.R.string.conditional_taxes_help_text_for_cart,
              "dashboard")
          .url(resources.getString(com.squareup.configure.item.R.string.dashboard_taxes_url))
          .clickableText(com.squareup.configure.item.R.string.dashboard)
          .asCharSequence();
    }

    @Override protected void executeDeletes() {
      cartEditor.executeTaxDeletes();
    }

    @Override public boolean onBackPressed() {
      // Logs the back tap and notifies the runner before the base class handles the back press.
      transactionInteractionsLogger.start(RegisterViewName.SELLER_FLOW_CART_TAXES,
          RegisterTapName.SELLER_FLOW_CART_TAXES_BACK_BUTTON);

      cartScreenRunner.onCartTaxesFinishing();
      return super.onBackPressed();
    }

    protected void deleteIfPermitted(final CartFeeRowView view) {
      // With the feature on, the removal is recorded in analytics and the row deletes only after
      // access is granted. With it off, the row deletes at once and no removal analytics are
      // recorded.
      if (features.isEnabled(Features.Feature.PROTECT_EDIT_TAX)) {
        employeePermissionEnforcer.runWhenAccessGranted(Permission.EDIT_TAXES_IN_SALE,
            new EmployeePermissionEnforcer.When() {
              @Override public void success() {
                taxEditAnalytics.cartLevelTaxRemoved(view.getFeeId());
                view.doDelete();
              }
            });
      } else {
        view.doDelete();
      }
    }

    @Override protected void onUpPressed() {
      transactionInteractionsLogger.start(RegisterViewName.SELLER_FLOW_CART_TAXES,
          RegisterTapName.SELLER_FLOW_CART_TAXES_UP_BUTTON);

      super.onUpPressed();
    }

    void onStartVisualTransition() {
      // Records an event listing all taxes when the screen's visual transition starts.
      transactionInteractionsLogger.logAllTaxesEvent(RegisterViewName.SELLER_FLOW_CART_TAXES);
    }

    private void updateActionBar() {
      actionBar.setSecondaryButtonTextNoGlyph(res.getString(R.string.cart_tax_reset));
      // Each call registers a new click handler, and the permission check runs on the tap rather
      // than here.
      actionBar.showSecondaryButton(() -> {
        EmployeePermissionEnforcer.When when = new EmployeePermissionEnforcer.When() {
          @Override public void success() {
            taxEditAnalytics.cartLevelTaxesReset();
            // With the tax engine on, the refresh is handed to the session as a callback.
            // Otherwise the taxes are reset and the screen is refreshed right away.
            if (accountStatusSettings.getTaxSettings().isTaxEngineEnabled()) {
              cartEditor.resetTaxesWithTaxEngine(Presenter.this::update);
            } else {
              cartEditor.resetTaxes();
              update();
            }
          }
        };
        if (features.isEnabled(Features.Feature.PROTECT_EDIT_TAX)) {
          employeePermissionEnforcer.runWhenAccessGranted(Permission.EDIT_TAXES_IN_SALE, when);
        } else {
          when.success();
        }
      });
      actionBar.setSecondaryButtonEnabled(cartEditor.hasCustomizedTaxes());
    }
  }
}
