/*
 * Defines a singleton card screen listing the cart's discounts, and its presenter. The presenter
 * builds on AbstractCartFeesPresenter and supplies the discount-specific title, empty text, delete
 * action and exit path. Back and up presses each log a tap before deferring to the base class.
 * Both back and goBack tell cartScreenRunner that the discounts screen is finishing.
 */
package com.squareup.ui.cart;

import android.content.Context;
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
import com.squareup.ui.WithComponent;
import com.squareup.ui.seller.InSellerScope;
import com.squareup.util.Res;

import dagger.Subcomponent;

import javax.inject.Inject;

@CardScreen
@WithComponent(CartDiscountsScreen.Component.class)
public final class CartDiscountsScreen extends InSellerScope implements LayoutScreen, HasSpot {
  public static final CartDiscountsScreen INSTANCE = new CartDiscountsScreen();
  public static final Parcelable.Creator<CartDiscountsScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  @Override public int screenLayout() {
    return R.layout.cart_discounts_view;
  }

  /**
   * Names this screen for analytics; onBackPressed and onUpPressed log under the same view name.
   */
  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SELLER_FLOW_CART_DISCOUNTS;
  }

  /**
   * Asks to be placed below the screen it opens over, like the cart container view.
   */
  @Override public Spot getSpot(Context context) {
    return Spots.BELOW;
  }

  private CartDiscountsScreen() {
  }

  /**
   * Unlike the container screen's component, this one adds only the action bar module and no
   * finisher binding.
   */
  @Subcomponent(modules = MarinActionBarModule.class)
  public interface Component extends MarinActionBarView.Component {
    void inject(CartDiscountsView view);
  }

  static class Presenter extends AbstractCartFeesPresenter<CartDiscountsView> {
    private final TransactionInteractionsLogger transactionInteractionsLogger;
    /**
     * Also passed to the superclass. A field is kept here so executeDeletes can call the
     * discount-specific delete.
     */
    private final CartFeesModel.Session cartEditor;
    private final CartScreenRunner cartScreenRunner;

    @Inject Presenter(
        MarinActionBar actionBar,
        CartFeesModel.Session cartEditor,
        CartScreenRunner cartScreenRunner,
        Res res,
        DiscountFormatter discountFormatter,
        TransactionInteractionsLogger transactionInteractionsLogger) {
      super(actionBar, cartEditor, res, discountFormatter);
      this.cartEditor = cartEditor;
      this.cartScreenRunner = cartScreenRunner;
      this.transactionInteractionsLogger = transactionInteractionsLogger;
    }

    /**
     * Reports that discounts are finishing before asking the runner to finish them. The runner is
     * thus notified before the screen goes away.
     */
    @Override void goBack() {
      cartScreenRunner.onCartDiscountsFinishing();
      cartScreenRunner.finishCartDiscounts();
    }

    @Override CharSequence title() {
      return res.getString(com.squareup.transaction.R.string.cart_discounts);
    }

    @Override CharSequence emptyFeeText() {
      return res.getString(R.string.no_discounts);
    }

    /**
     * Applies pending discount deletes through the shared cart session, rather than any other kind
     * of fee delete.
     */
    @Override protected void executeDeletes() {
      cartEditor.executeDiscountDeletes();
    }

    /**
     * Logs the back tap, then reports the screen as finishing, then returns whatever the base
     * class decides about consuming the press.
     */
    @Override public boolean onBackPressed() {
      transactionInteractionsLogger.start(
          RegisterViewName.SELLER_FLOW_CART_DISCOUNTS,
          RegisterTapName.SELLER_FLOW_CART_DISCOUNTS_BACK_BUTTON);

      cartScreenRunner.onCartDiscountsFinishing();
      return super.onBackPressed();
    }

    /**
     * Logs the up tap and defers everything else to the base class. Unlike onBackPressed it does
     * not report finishing itself.
     */
    @Override protected void onUpPressed() {
      transactionInteractionsLogger.start(
          RegisterViewName.SELLER_FLOW_CART_DISCOUNTS,
          RegisterTapName.SELLER_FLOW_CART_DISCOUNTS_UP_BUTTON);
      super.onUpPressed();
    }

    /**
     * Logs an all-discounts event under this screen's view name when the visual transition starts.
     */
    void onStartVisualTransition() {
      transactionInteractionsLogger.logAllDiscountsEvent(
          RegisterViewName.SELLER_FLOW_CART_DISCOUNTS);
    }
  }
}
