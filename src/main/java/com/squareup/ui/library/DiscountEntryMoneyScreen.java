/*
 * Backs the card screen where a seller types a fixed money amount for a discount and applies it to
 * the current transaction. The screen key carries the WorkingDiscount and authorizing Employee,
 * and Presenter.onEnterScope wraps them in a MoneyWorkingDiscountState. onLoad restores that state
 * from any saved Bundle, wires the action bar and keypad, and shows the amount. Each keypad change
 * writes a new Money into the discount and redraws it. Apply or keypad submit logs the
 * interaction, adds the finished discount to the Transaction and closes the screen through
 * DiscountEntryScreenRunner; cancel closes it without adding anything.
 */
package com.squareup.ui.library;

import android.os.Bundle;
import android.os.Parcelable;
import android.os.Vibrator;

import com.squareup.BundleKey;
import com.squareup.analytics.RegisterViewName;
import com.squareup.configure.item.WorkingDiscount;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.log.cart.TransactionInteractionsLogger;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marin.widgets.MarinActionBarModule;
import com.squareup.marin.widgets.MarinActionBarView;
import com.squareup.money.MaxMoneyScrubber;
import com.squareup.money.MoneyBuilder;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.orderentry.R;
import com.squareup.padlock.MoneyKeypadListener;
import com.squareup.padlock.Padlock;
import com.squareup.payment.Transaction;
import com.squareup.protos.client.Employee;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.seller.InSellerScope;
import com.squareup.util.Res;

import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

@CardScreen @WithComponent(DiscountEntryMoneyScreen.Component.class)
public final class DiscountEntryMoneyScreen extends InSellerScope implements LayoutScreen {

  /**
   * Dagger subcomponent for this screen; it installs MarinActionBarModule and injects
   * DiscountEntryMoneyView, whose presenter field is filled with a Presenter.
   */
  @Subcomponent(modules = MarinActionBarModule.class)
  public interface Component extends MarinActionBarView.Component {
    void inject(DiscountEntryMoneyView view);
  }

  /**
   * Both fields are null when the screen is rebuilt from a parcel, because CREATOR passes nulls;
   * the presenter then builds an empty state.
   */
  private final WorkingDiscount workingDiscount;
  private final Employee authorizingEmployee;

  DiscountEntryMoneyScreen(
      WorkingDiscount workingDiscount,
      Employee authorizingEmployee) {
    this.workingDiscount = workingDiscount;
    this.authorizingEmployee = authorizingEmployee;
  }

  @Override
  public int screenLayout() {
    return R.layout.discount_entry_money_view;
  }

  /**
   * Parcel restore keeps no discount data, so after process death the discount and employee come
   * only from the Bundle that onSave wrote and onLoad reads back.
   */
  public static final Parcelable.Creator<DiscountEntryMoneyScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          parcel -> new DiscountEntryMoneyScreen(null /* workingDiscount */,
              null /* authorizingEmployee */));

  static class Presenter extends ViewPresenter<DiscountEntryMoneyView> {

    private final MarinActionBar actionBar;
    private final Res res;
    private final CurrencyCode currency;
    private final Formatter<Money> moneyFormatter;
    private final DiscountEntryScreenRunner discountEntryScreenRunner;
    private final Vibrator vibrator;
    private final LegacyOrderEntryScreenState orderEntryScreenState;
    private final TransactionInteractionsLogger transactionInteractionsLogger;
    private final Transaction transaction;
    private final BundleKey<WorkingDiscount> workingDiscountBundleKey;
    private final BundleKey<Employee> authorizingEmployeeBundleKey;
    private final Features features;
    private MoneyWorkingDiscountState state;

    @Inject Presenter(
        Res res,
        MarinActionBar marinActionBar,
        CurrencyCode currency,
        Formatter<Money> moneyFormatter,
        DiscountEntryScreenRunner discountEntryScreenRunner,
        Vibrator vibrator,
        LegacyOrderEntryScreenState orderEntryScreenState,
        TransactionInteractionsLogger transactionInteractionsLogger,
        Transaction transaction,
        BundleKey<WorkingDiscount> workingDiscountBundleKey,
        BundleKey<Employee> authorizingEmployeeBundleKey,
        Features features) {
      this.actionBar = marinActionBar;
      this.res = res;
      this.currency = currency;
      this.moneyFormatter = moneyFormatter;
      this.discountEntryScreenRunner = discountEntryScreenRunner;
      this.vibrator = vibrator;
      this.orderEntryScreenState = orderEntryScreenState;
      this.transactionInteractionsLogger = transactionInteractionsLogger;
      this.transaction = transaction;
      this.workingDiscountBundleKey = workingDiscountBundleKey;
      this.authorizingEmployeeBundleKey = authorizingEmployeeBundleKey;
      this.features = features;
    }

    /**
     * Mortar calls this before onLoad, so state always exists by the time onLoad, onSave or the
     * keypad listener use it. The screen key is read from the scope to choose between a state that
     * holds the passed discount and an empty one.
     */
    @Override protected void onEnterScope(MortarScope scope) {
      DiscountEntryMoneyScreen screen = (DiscountEntryMoneyScreen) RegisterTreeKey.get(scope);
      if (screen.workingDiscount != null) {
        this.state = MoneyWorkingDiscountState.buildLoadedWorkingDiscountState(transaction,
            screen.workingDiscount, workingDiscountBundleKey, screen.authorizingEmployee,
            authorizingEmployeeBundleKey);
      } else {
        this.state = MoneyWorkingDiscountState
            .buildEmptyWorkingDiscountState(transaction, workingDiscountBundleKey,
                authorizingEmployeeBundleKey);
      }
    }

    /**
     * Saved values are loaded first so the action bar title and the amount shown come from the
     * restored discount rather than the one on the screen key.
     */
    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      state.load(savedInstanceState);

      actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, state.getName());
      actionBar.showUpButton(this::onCancelSelected);

      actionBar.setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.apply));
      actionBar.showPrimaryButton(this::onCommitSelected);

      // Built here rather than in the constructor because MoneyEntryKeypadListener reads
      // getView().getKeypad(), which needs an attached view.
      listener = new MoneyEntryKeypadListener();

      displayAmount();

      getView().setListener(listener);
    }

    @Override protected void onSave(Bundle outState) {
      state.save(outState);
      super.onSave(outState);
    }

    /**
     * Amounts of zero or less are drawn light gray as a hint and positive ones dark gray; for
     * example 0 shows light gray and 150 shows dark gray.
     */
    private void displayAmount() {
      getView().setAmountText(moneyFormatter.format(state.getAmount()));
      updateDiscountValueColor(state.getAmount().amount <= 0);
    }

    private void updateDiscountValueColor(boolean displayAsHint) {
      if (displayAsHint) {
        getView().setAmountColor(res.getColor(com.squareup.marin.R.color.marin_light_gray));
      } else {
        getView().setAmountColor(res.getColor(com.squareup.marin.R.color.marin_dark_gray));
      }
    }

    /**
     * Bridges the keypad to the state: the base listener reads the current value through getAmount
     * and reports each new value through updateAmount.
     */
    private class MoneyEntryKeypadListener extends MoneyKeypadListener {
      MoneyEntryKeypadListener() {
        // Hands the view's keypad, the vibrator and MaxMoneyScrubber.MAX_MONEY to the base
        // listener.
        super(getView().getKeypad(), vibrator, MaxMoneyScrubber.MAX_MONEY);
      }

      @Override public long getAmount() {
        return state.getAmount().amount;
      }

      /**
       * Wraps the raw value in the screen's currency, stores it on the working discount, then
       * refreshes the text, its color and the key states.
       */
      @Override public void updateAmount(long amount) {
        state.setAmount(MoneyBuilder.of(amount, currency));
        displayAmount();
        updateKeyStates();
      }

      @Override public void onSubmitClicked() {
        onCommitSelected();
      }
    }

    /**
     * Assigned in onLoad and passed to the view; it stays null until the first load.
     */
    protected Padlock.OnKeyPressListener listener;

    /**
     * The event type is read from the working discount before commit finishes it. Commit adds the
     * discount to the transaction, with the multiple-coupon feature flag deciding the argument to
     * finish, and only then is the screen closed. Always returns true.
     */
    public boolean onCommitSelected() {
      transactionInteractionsLogger.start(RegisterViewName.SELLER_FLOW_DISCOUNT_ENTRY_MONEY,
          DiscountEventTypes.getDiscountEventType(state.workingDiscount));
      state.commit(features.isEnabled(Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS));
      discountEntryScreenRunner.finishDiscountEntryMoney();
      return true;
    }

    /**
     * Leaves the transaction untouched; clearing the fly-by animation data keeps a pending
     * animation from playing for a discount that was never added.
     */
    public void onCancelSelected() {
      orderEntryScreenState.clearFlyByAnimationData();
      discountEntryScreenRunner.finishDiscountEntryMoney();
    }

    void onStartVisualTransition() {
      transactionInteractionsLogger.logDiscountEvent(RegisterViewName.SELLER_FLOW_DISCOUNT_ENTRY_MONEY,
          DiscountEventTypes.getDiscountEventType(state.workingDiscount));
    }

  }

  /**
   * Holds the discount being edited and the employee who authorized it, plus the Bundle keys used
   * to save and restore both across process death.
   */
  static class MoneyWorkingDiscountState {
    private final Transaction transaction;
    private WorkingDiscount workingDiscount;
    private final BundleKey<WorkingDiscount> workingDiscountBundleKey;
    private Employee authorizingEmployee;
    private final BundleKey<Employee> authorizingEmployeeBundleKey;

    static MoneyWorkingDiscountState buildLoadedWorkingDiscountState(
        Transaction transaction,
        WorkingDiscount workingDiscount,
        BundleKey<WorkingDiscount> workingDiscountBundleKey,
        Employee authorizingEmployee,
        BundleKey<Employee> authorizingEmployeeBundleKey
    ) {
      return new MoneyWorkingDiscountState(transaction, workingDiscount,
          workingDiscountBundleKey, authorizingEmployee, authorizingEmployeeBundleKey);
    }

    static MoneyWorkingDiscountState buildEmptyWorkingDiscountState(
        Transaction transaction,
        BundleKey<WorkingDiscount> workingDiscountBundleKey,
        BundleKey<Employee> authorizingEmployeeBundleKey
    ) {
      return new MoneyWorkingDiscountState(transaction, null /* workingDiscount */,
          workingDiscountBundleKey, null, authorizingEmployeeBundleKey);
    }

    private MoneyWorkingDiscountState(
        Transaction transaction,
        WorkingDiscount workingDiscount,
        BundleKey<WorkingDiscount> workingDiscountBundleKey,
        Employee authorizingEmployee,
        BundleKey<Employee> authorizingEmployeeBundleKey) {
      this.transaction = transaction;

      this.workingDiscount = workingDiscount;
      this.workingDiscountBundleKey = workingDiscountBundleKey;

      this.authorizingEmployee = authorizingEmployee;
      this.authorizingEmployeeBundleKey = authorizingEmployeeBundleKey;
    }

    /**
     * Throws if workingDiscount is null, so this must run only after a discount has been loaded
     * from the screen key or the Bundle.
     */
    private void commit(boolean isDiscountApplicationIdEnabled) {
      transaction.addDiscount(workingDiscount.finish(isDiscountApplicationIdEnabled),
          authorizingEmployee);
    }

    /**
     * A null Bundle means a first showing, so the values from the screen key are kept; otherwise
     * the saved values replace them.
     */
    private void load(Bundle savedInstanceState) {
      if (savedInstanceState == null) {
        return;
      }

      this.workingDiscount = workingDiscountBundleKey.get(savedInstanceState);
      this.authorizingEmployee = authorizingEmployeeBundleKey.get(savedInstanceState);
    }

    private void save(Bundle outState) {
      workingDiscountBundleKey.put(outState, workingDiscount);
      authorizingEmployeeBundleKey.put(outState, authorizingEmployee);
    }

    /**
     * Mutates the WorkingDiscount object in place, so the amount survives only through save and a
     * later commit.
     */
    private void setAmount(Money amount) {
      this.workingDiscount.amountMoney = amount;
    }

    private CharSequence getName() {
      return this.workingDiscount.getName();
    }

    private Money getAmount() {
      return this.workingDiscount.amountMoney;
    }
  }
}
