/*
 * Asks for the card's billing postal code before the save, with texts localized for the merchant's
 * country. The Presenter takes the shared save-card state from the Runner at construction. onLoad
 * wires the back arrow, sets the texts, subscribes to postal code edits and Agree taps until the
 * view detaches, pre-fills the stored postal code, and tells the Runner the screen loaded. Each
 * edit writes a rebuilt card into the shared state and enables Agree only for a valid code. Agree
 * requires a valid code and opens the spinner screen, which sends the code from that same state.
 */
package com.squareup.ui.crm.cards;

import com.squareup.ui.ErrorsBarPresenter;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.squareup.Card;
import com.squareup.CountryCode;
import com.squareup.address.AddressConfigurations;
import com.squareup.address.CountryResources;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.FullSheet;
import com.squareup.crm.models.card.SaveCardSharedState;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.phrase.Phrase;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.text.CardPostalScrubber;
import com.squareup.text.Cards;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.R;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.ViewPresenter;

@FullSheet
@WithComponent(SaveCardVerifyPostalCodeScreen.Component.class)
public class SaveCardVerifyPostalCodeScreen extends InCrmScope implements LayoutScreen {

  /**
   * Reads back only the crm path that doWriteToParcel appends after the superclass data.
   */
  public static final Parcelable.Creator<SaveCardVerifyPostalCodeScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        RegisterTreeKey crmPath =
            (RegisterTreeKey) parcel.readParcelable(RegisterTreeKey.class.getClassLoader());
        return new SaveCardVerifyPostalCodeScreen(crmPath);
      });

  public SaveCardVerifyPostalCodeScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override public int screenLayout() {
    return R.layout.crm_customer_verify_postalcode_view;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_CUSTOMER_VERIFY_ZIPCODE;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(crmPath, flags);
  }

  @ErrorsBarPresenter.SharedScope
  @Subcomponent
  public interface Component extends ErrorsBarView.Component {
    void inject(SaveCardVerifyPostalCodeView view);
  }

  public static class Presenter extends ViewPresenter<SaveCardVerifyPostalCodeView> {
    private final Runner runner;
    private final Res res;
    private final AccountStatusSettings settings;
    private final ThreadEnforcer threadEnforcer;

    private final SaveCardSharedState state;

    @Inject Presenter(
        Runner runner,
        Res res,
        AccountStatusSettings settings,
        @Main ThreadEnforcer threadEnforcer) {
      this.runner = runner;
      this.res = res;
      this.settings = settings;
      this.threadEnforcer = threadEnforcer;
      this.state = runner.getStateForSaveCardScreens();
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      SaveCardVerifyPostalCodeView view = getView();

      // The back arrow cancels through the Runner rather than the presenter handling it.
      view.setUpButton(GlyphTypeface.Glyph.BACK_ARROW, new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          runner.closeVerifyPostalCodeScreen();
        }
      });

      initializeUi(view);

      // Both subscriptions end on detach; confine() is called on the main-thread enforcer before
      // shared state or the view is touched.
      Rx2Views.disposeOnDetach(view, () ->
          view.postalCode().subscribe(postalCode -> {
            threadEnforcer.confine();
            savePostalCode(postalCode);
            updateAgreeButton();
          }));

      Rx2Views.disposeOnDetach(view, () ->
          view.onAgreeClicked().subscribe(unit -> {
            threadEnforcer.confine();
            onAgreeClicked();
          }));

      view.showPostalCode(state.getCard().getPostalCode());

      // The token is passed only if a server instrument is already stored in state; otherwise it
      // is null.
      runner.onEnterPostalCodeScreenLoaded(state.getEntryMethod(),
          state.serverCardInfo != null ? state.serverCardInfo.instrument_token : null);
    }

    /**
     * Only the postal code changes: the existing card data and entry method are passed back
     * unchanged.
     */
    private void savePostalCode(String postalCode) {
      Card card = state.getCard().toBuilder().postalCode(postalCode).build();
      state.setCard(card, state.getCardData(), state.getEntryMethod());
    }

    private void initializeUi(SaveCardVerifyPostalCodeView view) {
      // The hint string comes from the country's address configuration and serves as the input
      // hint and inside the title and messages.
      CountryCode hostCountry = settings.getMerchantLocationSettings().getCountryCode();
      String hint =
          res.getString(AddressConfigurations.getAddressConfiguration(hostCountry).getPostalHintId());

      String titleText = res.phrase(R.string.crm_cardonfile_verify_billing_postal_code_title)
          .put("postal_code_term", hint)
          .format()
          .toString();

      view.setTitleText(titleText);
      view.setHintText(hint);
      view.setCountryCode(hostCountry);
      view.setAgreeButtonText(
          res.getString(CountryResources.agreeToSaveCardButtonText(hostCountry)));

      Contact contact = runner.getContactForVerifyPostalCodeScreen();

      String hostName = settings.getMerchantLocationSettings().getBusinessName();
      // Drops one trailing period so the name reads cleanly inside a sentence; "Acme Inc." becomes
      // "Acme Inc".
      if (hostName.endsWith(".")) {
        hostName = hostName.substring(0, hostName.length() - 1);
      }

      String customerName;
      // Falls back to first and last names from state, e.g. "Ann Lee".
      if (contact.display_name != null) {
        customerName = contact.display_name;
      } else {
        customerName = state.firstName + " " + state.lastName;
      }

      CharSequence message;
      Card card = state.getCard();
      // An empty PAN counts as keyed in: the message is chosen from the variant without a card
      // name, and no cardname value is put.
      boolean isKeyedIn = Strings.isEmpty(card.getPan());
      int resId = isKeyedIn
          ? CountryResources.billingMessageNoCardName(hostCountry)
          : CountryResources.billingMessage(hostCountry);
      String postalTerm;
      // US and IE keep the hint's casing; other countries lowercase it for use mid-sentence.
      if (hostCountry == CountryCode.US || hostCountry == CountryCode.IE) {
        postalTerm = hint;
      } else {
        postalTerm = hint.toLowerCase();
      }
      Phrase phrase =
          res.phrase(resId)
              .put("postal_code_term", postalTerm)
              .put("cardowner_name", customerName)
              .put("merchant_name", hostName);
      if (!isKeyedIn) {
        phrase.put("cardname", Cards.formattedBrandAndUnmaskedDigits(res, card));
      }
      message = phrase.format();
      view.setMessageText(message);

      // set the text for disclaimer message
      int helpTextResId = CountryResources.billingPostalDisclaimer(hostCountry);
      // putOptional lets the disclaimer string omit the merchant_name key without Phrase failing.
      CharSequence helpText =
          res.phrase(helpTextResId)
              .putOptional("merchant_name", hostName)
              .format();
      view.setHelpText(helpText);
    }

    private void updateAgreeButton() {
      // Agree is enabled only while CardPostalScrubber accepts the stored postal code, and is
      // re-checked on every edit.
      getView().setAgreeEnabled(CardPostalScrubber.isValid(state.getCard().getPostalCode()));
    }

    private void onAgreeClicked() {
      // Guards against a tap that arrives while the code is invalid; the keyboard is hidden before
      // the spinner screen opens.
      Preconditions.checkState(CardPostalScrubber.isValid(state.getCard().getPostalCode()),
          "Trying to verify card with invalid postal code");
      getView().hideSoftKeyboard();

      runner.showSaveCardSpinnerScreen();
    }
  }

  /**
   * Callbacks from the postal code screen.
   */
  public interface Runner {

    SaveCardSharedState getStateForSaveCardScreens();

    /**
     * User cancelled the process of entering their postal code.
     */
    void closeVerifyPostalCodeScreen();

    /**
     * Shows the save card spinner screen.
     */
    void showSaveCardSpinnerScreen();

    /**
     * Supplies the contact whose display name is used in the billing message.
     */
    Contact getContactForVerifyPostalCodeScreen();

    /**
     * Called at the end of each onLoad with the entry method and a server token, or null if none
     * is stored.
     */
    void onEnterPostalCodeScreenLoaded(CardTender.Card.EntryMethod entryMethod,
        String serverCardToken);
  }
}
