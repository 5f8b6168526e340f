/*
 * Lets the seller pick one of the current customer's stored instruments to charge. The screen
 * carries two values set by one of its two static factories: whether the customer is part of the
 * transaction, and which card type to list. The Presenter copies both in onEnterScope. In onLoad
 * it picks the matching instrument list from the Transaction and fills ChooseCardOnFileView's
 * action bar, label, card rows and help text. Tapping a row passes a CARD_ON_FILE permission check
 * before Flow moves to the confirmation screen, while cancel goes back and may first clear the
 * customer.
 */
package com.squareup.ui.tender;

import android.os.Bundle;

import com.squareup.card.CardBrands;
import com.squareup.card.ExpirationHelper;
import com.squareup.cardonfile.StoredInstrumentHelper;
import com.squareup.cnp.CnpFeesMessageHelper;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.CardScreen;
import com.squareup.dagger.SingleIn;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.protos.client.bills.Cart;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.ui.LinkSpan;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.tender.legacy.R;
import com.squareup.util.Res;

import dagger.Subcomponent;

import flow.Flow;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import mortar.MortarScope;
import mortar.ViewPresenter;

/**
 * Allows the seller to select a card on file to charge to.
 */
@CardScreen
@WithComponent(ChooseCardOnFileScreen.Component.class)
public class ChooseCardOnFileScreen extends InTenderScope implements
    LayoutScreen, MaybePersistent {
  /**
   * When true, cancel leaves the transaction's customer in place; when false, cancel clears it
   * before going back.
   */
  private final boolean forCustomerInTransaction;
  /**
   * Chooses which subset of the customer's instruments the presenter lists, and which titles,
   * labels and empty rows it shows.
   */
  private final CardType cardTypeToSelect;

  /**
   * Factory that does the necessary setup ahead of showing the screen.
   */
  public static ChooseCardOnFileScreen forSelectedCustomer(CardType cardsToSelectFrom) {
    // Passes false, so cancelling from this screen clears the customer set on the transaction.
    return new ChooseCardOnFileScreen(false, cardsToSelectFrom);
  }

  /**
   * Factory that does the necessary setup ahead of showing the screen.
   */
  public static ChooseCardOnFileScreen forCustomerInTransaction(CardType cardsToSelectFrom) {
    // Passes true, so cancelling keeps the customer already attached to the transaction.
    return new ChooseCardOnFileScreen(true, cardsToSelectFrom);
  }

  /**
   * Private, so instances only come from the two factories above.
   */
  private ChooseCardOnFileScreen(boolean forCustomerInTransaction, CardType cardTypeToSelect) {
    super(TenderScope.INSTANCE);

    this.forCustomerInTransaction = forCustomerInTransaction;
    this.cardTypeToSelect = cardTypeToSelect;
  }

  @Override public int screenLayout() {
    return R.layout.crm_choose_card_on_file_view;
  }

  @Override public boolean isPersistent() {
    return false;
  }

  /**
   * Scoped to this screen, as the Presenter is, so the view and every row view injected through
   * this component share one Presenter.
   */
  @SingleIn(ChooseCardOnFileScreen.class)
  @Subcomponent
  public interface Component {
    void inject(ChooseCardOnFileView view);
    void inject(ChooseCardOnFileRowView chooseCardOnFileRowView);
  }

  @SingleIn(ChooseCardOnFileScreen.class)
  public static class Presenter extends ViewPresenter<ChooseCardOnFileView> {
    /**
     * Passed with the placeholder row when there are no instruments; the view ignores the index
     * for that row, so it never reaches availableInstruments.get.
     */
    private static final int NO_CARD_INDEX = -1;

    private final Res res;
    private final Flow flow;
    private final Transaction transaction;
    private final Provider<Locale> localeProvider;
    private final ExpirationHelper expirationHelper;
    private final EmployeePermissionEnforcer employeePermissionEnforcer;
    private final CnpFeesMessageHelper cnpFeesMessageHelper;
    private final TenderScopeRunner tenderScopeRunner;

    /**
     * Set in onLoad. Row indices handed to the view are positions in this list, so
     * onCardOnFileChargeClicked relies on it staying the same list between load and click.
     */
    private List<Cart.FeatureDetails.InstrumentDetails> availableInstruments;
    private boolean forCustomerInTransaction;
    private CardType cardTypesToSelect;

    @Inject Presenter(Res res, Flow flow, Transaction transaction,
        Provider<Locale> localeProvider,
        ExpirationHelper expirationHelper,
        EmployeePermissionEnforcer employeePermissionEnforcer,
        CnpFeesMessageHelper cnpFeesMessageHelper,
        TenderScopeRunner tenderScopeRunner) {
      this.res = res;
      this.flow = flow;
      this.transaction = transaction;
      this.localeProvider = localeProvider;
      this.expirationHelper = expirationHelper;
      this.employeePermissionEnforcer = employeePermissionEnforcer;
      this.cnpFeesMessageHelper = cnpFeesMessageHelper;
      this.tenderScopeRunner = tenderScopeRunner;
    }

    /**
     * Runs before onLoad, so the switch there sees the card type the screen was created with.
     */
    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      ChooseCardOnFileScreen screen = RegisterTreeKey.get(scope);
      forCustomerInTransaction = screen.forCustomerInTransaction;
      cardTypesToSelect = screen.cardTypeToSelect;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      // GIFT_CARD lists only gift cards, CREDIT_AND_DEBIT the non-gift cards, and ALL every
      // instrument; a null card type makes the switch throw NullPointerException.
      switch (cardTypesToSelect){
        case GIFT_CARD:
          availableInstruments = transaction.getCustomerGiftCardInstrumentDetails();
          break;

        case CREDIT_AND_DEBIT:
          availableInstruments = transaction.getCustomerNonGiftCardInstrumentDetails();
          break;

        case ALL:
          availableInstruments = transaction.getCustomerInstrumentDetails();
          break;

        default:
          // Reached only by an enum constant that has no case here.
          throw new RuntimeException(String.format("Card Type %s is not implemented",
              cardTypesToSelect));
      }
      // The list must be set before these calls, since the rows and help text read it.
      buildActionBar();
      updateCustomer();
      updateCustomerCardsOnFile();
      updateHelpText();
    }

    /**
     * Called when the customer's card on file is selected to be charged. Shows the charge card
     * on file confirmation screen.
     */
    public void onCardOnFileChargeClicked(int instrumentIndex) {
      // instrumentIndex is a row position from updateCustomerCardsOnFile; an index outside
      // availableInstruments throws from List.get.
      final String customerDisplayName = transaction.getCustomerDisplayNameOrBlank();
      final Cart.FeatureDetails.InstrumentDetails selectedInstrument =
          availableInstruments.get(instrumentIndex);
      // Fills the amount, customer name, card brand and last four digits into the phrase before
      // the permission check, so the confirmation screen receives finished text.
      final String message = res.phrase(R.string.card_on_file_charge_confirmation_body_with_type)
          .put("amount", tenderScopeRunner.getFormattedTotal())
          .put("customer_name", customerDisplayName)
          .put("card_brand",
              StoredInstrumentHelper.formatName(selectedInstrument.display_details))
          .put("last_four", selectedInstrument.display_details.last_four)
          .format()
          .toString();

      // Flow only changes screen from success(); if access is not granted, this method navigates
      // nowhere.
      employeePermissionEnforcer.runWhenAccessGranted(Permission.CARD_ON_FILE,
          new EmployeePermissionEnforcer.When() {
        @Override public void success() {
          flow.set(new ChooseCardOnFileConfirmationScreen(selectedInstrument, message));
        }
      });
    }

    private void buildActionBar() {
      // Gift cards get their own title; CREDIT_AND_DEBIT and ALL share the card-on-file title,
      // each with the formatted total filled in.
      int titleId = cardTypesToSelect == CardType.GIFT_CARD
          ? R.string.gift_card_on_file_action_bar_title
          : R.string.pay_card_on_file_title;
      // Make up button call cancel() directly for transaction cleanup.
      MarinActionBar.Config actionBarConfig = tenderScopeRunner //
          .buildTenderActionBarConfig(res
              .phrase(titleId)
              .put("amount", tenderScopeRunner.getFormattedTotal())
              .format(), false, tenderScopeRunner::goBack) //
          .buildUpon()
          .showUpButton(this::cancel) //
          .setPrimaryButtonEnabled(false)
          .hidePrimaryButton() //
          .setSecondaryButtonEnabled(false)
          .hideSecondaryButton() //
          .build();

      // getView() is used without a null check; this method is only called from onLoad, when a
      // view is attached.
      getView().getActionBar().setConfig(actionBarConfig);
    }

    private void updateCustomer() {
      String customerDisplayName = transaction.getCustomerDisplayNameOrBlank();
      final ChooseCardOnFileView view = getView();
      int labelId = cardTypesToSelect == CardType.GIFT_CARD ? R.string.uppercase_gift_card_on_file
          : R.string.uppercase_cards_on_file;
      // The name is upper-cased with the injected locale, so case rules follow that locale rather
      // than the device default.
      view.showCustomerCardsLabel(res.phrase(labelId)
          .put("name", customerDisplayName.toUpperCase(localeProvider.get()))
          .format());
    }

    private void updateCustomerCardsOnFile() {
      ChooseCardOnFileView view = getView();
      // A null or empty list adds one disabled placeholder row with no brand or text, which the
      // view turns into a no-cards or no-gift-cards row.
      if (availableInstruments == null || availableInstruments.size() == 0) {
        view.addCardOnFileCard(NO_CARD_INDEX, false, null, null, false);
      } else {
        for (int i = 0; i < availableInstruments.size(); i++) {
          Cart.FeatureDetails.InstrumentDetails instrument = availableInstruments.get(i);
          // Formats with plain %s under Locale.US, which only turns the helper's result into a
          // String; a null result becomes the text "null".
          String nameAndNumber = String.format(Locale.US, "%s",
              StoredInstrumentHelper.formatNameAndNumber(instrument.display_details));
          // Expired cards are still added as enabled rows; the flag only goes to the row view.
          boolean isExpired = expirationHelper.isExpired(instrument.display_details.brand,
              instrument.display_details.expiry);
          // Index i is the card's position in availableInstruments, which
          // onCardOnFileChargeClicked uses to look the card back up.
          view.addCardOnFileCard(i, true,
              CardBrands.toCardBrand(instrument.display_details.brand), nameAndNumber, isExpired);
        }
      }
    }

    private void updateHelpText() {
      ChooseCardOnFileView view = getView();
      // With no cards the help text links to the support center. Gift cards hide it. Other types
      // show the card-on-file fees message.
      if (availableInstruments == null || availableInstruments.size() == 0) {
        CharSequence helpText = new LinkSpan.Builder(view.getContext())
            .pattern(R.string.customer_no_cards_on_file_help_text, "support_center")
            .url(R.string.pay_card_card_on_file_url)
            .clickableText(com.squareup.checkout.R.string.support_center)
            .asCharSequence();
        view.showHelpText(helpText);
      } else if (cardTypesToSelect == CardType.GIFT_CARD) {
        view.hideHelperText();
      } else {
        view.showHelpText(cnpFeesMessageHelper.cardOnFileMessage());
      }
    }

    /**
     * Shared by the up button and the view's back handling.
     */
    void cancel() {
      if (!forCustomerInTransaction) {
        // Only screens made by forSelectedCustomer clear the customer on the transaction.
        transaction.setCustomer(null, null, null);
      }
      flow.goBack();
    }

    /**
     * Read by the view to choose between the gift card and general empty rows.
     */
    public CardType cardType() {
      return cardTypesToSelect;
    }
  }

  /**
   * Chooses both which list onLoad reads from the Transaction and, for GIFT_CARD, the
   * gift-card-specific title, label, empty row and hidden help text.
   */
  public enum CardType {
    CREDIT_AND_DEBIT,
    GIFT_CARD,
    ALL
  }
}
