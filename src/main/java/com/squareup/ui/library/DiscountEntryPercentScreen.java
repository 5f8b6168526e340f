/*
 * Shows a card where the seller types a discount percentage on a keypad, then applies it to the
 * current transaction or cancels. The screen key carries the WorkingDiscount and the authorizing
 * Employee. Presenter.onEnterScope wraps them in a PercentWorkingDiscountState; onLoad restores
 * that state from a saved Bundle and wires up the action bar and keypad; onSave writes the state
 * back. Each keypad update writes the typed text into the WorkingDiscount and redraws the amount.
 * Apply logs, adds the finished discount to the Transaction and closes the card through
 * DiscountEntryScreenRunner, while cancel only clears fly-by animation data and closes it.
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
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.orderentry.R;
import com.squareup.padlock.Padlock;
import com.squareup.padlock.PercentageKeypadListener;
import com.squareup.payment.Transaction;
import com.squareup.protos.client.Employee;
import com.squareup.settings.server.Features;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.seller.InSellerScope;
import com.squareup.util.Numbers;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

@CardScreen
@WithComponent(DiscountEntryPercentScreen.Component.class)
public final class DiscountEntryPercentScreen extends InSellerScope implements LayoutScreen {

  /**
   * Both fields are null when the key is rebuilt from a Parcel by CREATOR.
   */
  private final WorkingDiscount workingDiscount;
  private final Employee authorizingEmployee;

  DiscountEntryPercentScreen(WorkingDiscount workingDiscount, Employee authorizingEmployee) {
    this.workingDiscount = workingDiscount;
    this.authorizingEmployee = authorizingEmployee;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SELLER_FLOW_DISCOUNT_ENTRY_PERCENT;
  }

  @Override public int screenLayout() {
    return R.layout.discount_entry_percent_view;
  }

  /**
   * Rebuilds the key with no discount and no employee. onEnterScope then picks the empty state,
   * and the real values come back from the saved Bundle in PercentWorkingDiscountState.load.
   */
  public static final Parcelable.Creator<DiscountEntryPercentScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new DiscountEntryPercentScreen(null, null));

  @Subcomponent(modules = MarinActionBarModule.class)
  public interface Component extends MarinActionBarView.Component {
    void inject(DiscountEntryPercentView view);
  }

  static class Presenter extends ViewPresenter<DiscountEntryPercentView> {

    private final MarinActionBar actionBar;
    private final Vibrator vibrator;
    private final LegacyOrderEntryScreenState orderEntryScreenState;
    private final TransactionInteractionsLogger transactionInteractionsLogger;
    private final Transaction transaction;
    private final BundleKey<WorkingDiscount> workingDiscountBundleKey;
    private final BundleKey<Employee> authorizingEmployeeBundleKey;
    private final DiscountEntryScreenRunner discountEntryScreenRunner;
    private final Features features;
    private final Res res;
    private Padlock.OnKeyPressListener listener;
    /**
     * Built in onEnterScope, so it exists before onLoad and before any keypad or action bar
     * callback reads it.
     */
    private PercentWorkingDiscountState state;

    @Inject Presenter(Res res, MarinActionBar actionBar,
        DiscountEntryScreenRunner discountEntryScreenRunner, Vibrator vibrator,
        final LegacyOrderEntryScreenState orderEntryScreenState,
        TransactionInteractionsLogger transactionInteractionsLogger, Transaction transaction,
        BundleKey<WorkingDiscount> workingDiscountBundleKey,
        BundleKey<Employee> authorizingEmployeeBundleKey, Features features) {
      this.res = res;
      this.actionBar = actionBar;
      this.discountEntryScreenRunner = discountEntryScreenRunner;
      this.vibrator = vibrator;
      this.orderEntryScreenState = orderEntryScreenState;
      this.transactionInteractionsLogger = transactionInteractionsLogger;
      this.transaction = transaction;
      this.workingDiscountBundleKey = workingDiscountBundleKey;
      this.authorizingEmployeeBundleKey = authorizingEmployeeBundleKey;
      this.features = features;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      // The key of this scope holds the values passed to goToDiscountEntryPercent, or nulls after
      // it was restored from a Parcel.
      DiscountEntryPercentScreen screen = (DiscountEntryPercentScreen) RegisterTreeKey.get(scope);

      if (screen.workingDiscount != null) {
        state = PercentWorkingDiscountState.buildLoadedWorkingDiscountState(transaction,
            screen.workingDiscount, workingDiscountBundleKey, screen.authorizingEmployee,
            authorizingEmployeeBundleKey);
      } else {
        state = PercentWorkingDiscountState.buildEmptyWorkingDiscountState(transaction,
            workingDiscountBundleKey, authorizingEmployeeBundleKey);
      }
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      // Must run before the action bar reads state.getName(), so that a restored discount replaces
      // the one built in onEnterScope.
      state.load(savedInstanceState);

      actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, state.getName());
      actionBar.showUpButton(this::onCancelSelected);
      actionBar.setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.apply));
      actionBar.showPrimaryButton(this::onCommitSelected);

      // Created here and not in the constructor because its super constructor calls
      // getView().getKeypad(), which needs the loaded view.
      listener = new PercentageEntryKeypadListener();
      // Passing true lets an empty entry first show as a light gray 0 hint.
      displayPercentage(true);
      getView().setListener(listener);
    }

    @Override protected void onSave(Bundle outState) {
      // Saving the discount and employee lets load bring them back after the key was recreated
      // without them.
      state.save(outState);
      super.onSave(outState);
    }

    /**
     * Renders the current percent through the percent string resource, showing blank text as 0.
     */
    private void displayPercentage(boolean displayAsHint) {
      String percentText = state.getPercentString();
      if (Strings.isBlank(percentText)) {
        percentText = "0";
      }

      getView().setAmountText(res.phrase(com.squareup.configure.item.R.string.percent)
          .put("content", percentText)
          .format());

      // Light gray only when all three hold: the parsed percentage is not positive, the shown text
      // is one character long, and the caller asks for a hint. Example: blank text becomes 0,
      // which parses to zero and has length 1, so onLoad shows a light 0. Typing 5 shows it dark.
      // Backspacing to empty arrives with fromBackspace true and shows a light 0 again, while
      // typing a 0 shows a dark 0.
      updateDiscountValueColor(
          !state.getPercentage().isPositive() && percentText.length() == 1 && displayAsHint);
    }

    private void updateDiscountValueColor(boolean displayAsHint) {
      if (displayAsHint) {
        getView().setAmountColor(res.getColor(com.squareup.marin.R.color.marin_light_gray));
      } else {
        getView().setAmountColor(res.getColor(com.squareup.marin.R.color.marin_dark_gray));
      }
    }

    private class PercentageEntryKeypadListener extends PercentageKeypadListener {
      PercentageEntryKeypadListener() {
        super(getView().getKeypad(), vibrator);
      }

      @Override public void onSubmitClicked() {
        onCommitSelected();
      }

      /**
       * Stores the new text in the WorkingDiscount first so displayPercentage reads the updated
       * value; fromBackspace decides whether a zero may be shown as a hint.
       */
      @Override public void onPercentUpdated(String percentString, boolean fromBackspace) {
        state.setPercentage(percentString);
        displayPercentage(fromBackspace);
      }
    }

    public boolean onCommitSelected() {
      // Logging starts before commit, and the card is closed only after the discount has been
      // added to the Transaction.
      transactionInteractionsLogger.start(
          RegisterViewName.SELLER_FLOW_DISCOUNT_ENTRY_PERCENT, DiscountEventTypes.getDiscountEventType(
              state.workingDiscount));
      // The feature flag reaches WorkingDiscount.finish as its discountApplicationIdEnabled
      // argument.
      state.commit(features.isEnabled(Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS));
      discountEntryScreenRunner.finishDiscountEntryPercent();
      return true;
    }

    public void onCancelSelected() {
      // Cancel adds nothing to the transaction; it only drops pending fly-by animation data before
      // closing the card.
      orderEntryScreenState.clearFlyByAnimationData();
      discountEntryScreenRunner.finishDiscountEntryPercent();
    }

    void onStartVisualTransition() {
      transactionInteractionsLogger.logDiscountEvent(RegisterViewName.SELLER_FLOW_DISCOUNT_ENTRY_PERCENT,
          DiscountEventTypes.getDiscountEventType(state.workingDiscount));
    }
  }

  /**
   * Holds the discount being edited and the employee who authorized it, plus the Bundle keys used
   * to save and restore both when the presenter is saved and loaded again.
   */
  static class PercentWorkingDiscountState {
    private final Transaction transaction;
    private WorkingDiscount workingDiscount;
    private final BundleKey<WorkingDiscount> workingDiscountBundleKey;
    private Employee authorizingEmployee;
    private final BundleKey<Employee> authorizingEmployeeBundleKey;

    static PercentWorkingDiscountState buildLoadedWorkingDiscountState(Transaction transaction,
        WorkingDiscount workingDiscount, BundleKey<WorkingDiscount> workingDiscountBundleKey,
        Employee authorizingEmployee, BundleKey<Employee> authorizingEmployeeBundleKey) {
      return new PercentWorkingDiscountState(transaction, workingDiscount, workingDiscountBundleKey,
          authorizingEmployee, authorizingEmployeeBundleKey);
    }

    /**
     * Discount and employee both start null and are filled by load from a saved Bundle, which the
     * methods that read workingDiscount rely on.
     */
    static PercentWorkingDiscountState buildEmptyWorkingDiscountState(Transaction transaction,
        BundleKey<WorkingDiscount> workingDiscountBundleKey,
        BundleKey<Employee> authorizingEmployeeBundleKey) {
      return new PercentWorkingDiscountState(transaction, null, workingDiscountBundleKey, null,
          authorizingEmployeeBundleKey);
    }

    private PercentWorkingDiscountState(Transaction transaction, WorkingDiscount workingDiscount,
        BundleKey<WorkingDiscount> workingDiscountBundleKey, Employee authorizingEmployee,
        BundleKey<Employee> authorizingEmployeeBundleKey) {
      this.transaction = transaction;
      this.workingDiscount = workingDiscount;
      this.workingDiscountBundleKey = workingDiscountBundleKey;
      this.authorizingEmployee = authorizingEmployee;
      this.authorizingEmployeeBundleKey = authorizingEmployeeBundleKey;
    }

    /**
     * Finishes the working discount into the value added to the Transaction, together with the
     * authorizing employee.
     */
    private void commit(boolean discountApplicationIdEnabled) {
      transaction.addDiscount(workingDiscount.finish(discountApplicationIdEnabled),
          authorizingEmployee);
    }

    private void load(Bundle savedInstanceState) {
      // With no saved Bundle, the values given at construction are kept.
      if (savedInstanceState != null) {
        workingDiscount = workingDiscountBundleKey.get(savedInstanceState);
        authorizingEmployee = authorizingEmployeeBundleKey.get(savedInstanceState);
      }
    }

    private void save(Bundle outState) {
      workingDiscountBundleKey.put(outState, workingDiscount);
      authorizingEmployeeBundleKey.put(outState, authorizingEmployee);
    }

    private void setPercentage(String percentage) {
      // Writes straight into the held WorkingDiscount, so save captures the latest typed text.
      workingDiscount.percentageString = percentage;
    }

    private CharSequence getName() {
      return workingDiscount.getName();
    }

    private String getPercentString() {
      return workingDiscount.percentageString;
    }

    private Percentage getPercentage() {
      // Passes Percentage.ZERO as the fallback to parsePercentage; displayPercentage then checks
      // the result with isPositive.
      return Numbers.parsePercentage(workingDiscount.percentageString, Percentage.ZERO);
    }
  }
}
