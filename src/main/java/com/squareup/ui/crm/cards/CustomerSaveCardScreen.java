/*
 * Shows a card-style form where the merchant keys in or swipes a card, or dips it when the runner
 * supports dipping, and enters first and last names before saving the card to a customer. The
 * screen key carries only the CRM path and is rebuilt from a parcel through CREATOR, while the
 * nested Presenter does the work once its view loads. The presenter keeps the chosen card and the
 * names in the runner's shared save-card state, so later save-card screens read the same values.
 * It enables Next only when a card is present and both names are non-blank. Reader and view events
 * arrive as Rx streams that are disposed when the view detaches, and Next logs an analytics event
 * and hands off to the customer email screen.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.squareup.Card;
import com.squareup.CountryCode;
import com.squareup.Pan;
import com.squareup.address.CountryResources;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.analytics.event.v1.CardOnFileActionEvent;
import com.squareup.cardreader.CardInfo;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.crm.cardonfile.CofDippedCardInfoProcessor;
import com.squareup.crm.cardonfile.CustomerSaveCardDependencies;
import com.squareup.crm.models.card.SaveCardSharedState;
import com.squareup.crm.models.common.CrmScopeType;
import com.squareup.giftcard.GiftCards;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.payment.CardConverter;
import com.squareup.payment.CardConverterUtils;
import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.CustomerProfile;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Cards;
import com.squareup.ui.WithComponent;
import com.squareup.ui.cardreader.HudToasts;
import com.squareup.ui.crm.R;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.EmvSwipePassthroughEnabler;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Optional;
import com.squareup.util.Preconditions;
import com.squareup.util.ProtoGlyphs;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.wavpool.swipe.SwipeEvents;

import dagger.Subcomponent;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.ViewPresenter;

/**
 * Enter a card manually, or swipe/dip it, to save it to a customer.
 */
@WithComponent(CustomerSaveCardScreen.Component.class)
@CardScreen public class CustomerSaveCardScreen extends InCrmScope
    implements LayoutScreen, EmvSwipePassthroughEnabler.SwipePassthrough {
  /**
   * Rebuilds the screen from the CRM path parcelable, so this read must stay in step with what
   * doWriteToParcel writes.
   */
  public static final Parcelable.Creator<CustomerSaveCardScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
      inParcel -> {
        RegisterTreeKey key = inParcel.readParcelable(RegisterTreeKey.class.getClassLoader());
        return new CustomerSaveCardScreen(key);
      });

  public CustomerSaveCardScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_CUSTOMER_SAVE_CARD;
  }

  @Override public int screenLayout() {
    return R.layout.crm_customer_save_card_view;
  }

  /**
   * Appends the CRM path after the superclass data so that CREATOR can read it back.
   */
  @Override protected void doWriteToParcel(Parcel outParcel, int flags) {
    super.doWriteToParcel(outParcel, flags);
    outParcel.writeParcelable(crmPath, flags);
  }

  @Subcomponent public interface Component {
    void inject(CustomerSaveCardView view);
  }

  static class Presenter extends ViewPresenter<CustomerSaveCardView> {
    private final Runner runner;
    private final Res res;
    private final CurrencyCode currencyCode;
    private final AccountStatusSettings settings;
    private final Analytics analytics;
    private final GiftCards giftCards;
    private final CardConverter cardConverter;
    private final HudToaster hudToaster;
    /**
     * Read once from the runner at construction. It picks the title and decides whether dip
     * streams are subscribed at all, so a change in the runner's dip support is only seen by a
     * newly built presenter.
     */
    private final Boolean crmDipSupported;
    private final Features features;
    private final CustomerSaveCardDependencies customerSaveCardDependencies;

    /**
     * These flags track whether each name field holds non-blank text, and together with a card in
     * the shared state they gate Next in onFieldChanged. They start false and change only through
     * the name streams.
     */
    private boolean firstNameValid = false;
    private boolean lastNameValid = false;

    @Inject Presenter(
        Runner runner,
        Res res,
        CurrencyCode currencyCode,
        AccountStatusSettings settings,
        Analytics analytics,
        GiftCards giftCards,
        CardConverter cardConverter,
        HudToaster hudToaster,
        Features features,
        CustomerSaveCardDependencies customerSaveCardDependencies) {
      this.runner = runner;
      this.res = res;
      this.currencyCode = currencyCode;
      this.settings = settings;
      this.analytics = analytics;
      this.giftCards = giftCards;
      this.cardConverter = cardConverter;
      this.hudToaster = hudToaster;
      this.crmDipSupported = runner.isCrmDipSupported();
      this.features = features;
      this.customerSaveCardDependencies = customerSaveCardDependencies;
    }

    /**
     * Cancels through the runner and returns true so the back press counts as handled.
     */
    boolean onBackPressed() {
      runner.cancelSaveCardToCustomerScreen();
      return true;
    }

    /**
     * Sets up the action bar, title, footer and disclaimer, then subscribes to the reader and
     * field streams. After that it shows either a stored card or the entry field and seeds the
     * names from the contact. Every subscription here is tied to the view's detach.
     */
    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      CustomerSaveCardView view = getView();

      // Next starts disabled, and onFieldChanged enables it once a card and both names are valid.
      view.setActionBarConfig(
        new MarinActionBar.Config.Builder()
            .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X,
                res.getString(R.string.crm_cardonfile_savecard_header))
            .showUpButton(runner::cancelSaveCardToCustomerScreen)
            .setPrimaryButtonEnabled(false)
            .setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.next))
            .showPrimaryButton(this::verifyAndLinkCard)
            .build());

      CountryCode countryCode = settings.getMerchantLocationSettings().getCountryCode();
      view.initCardEditor(countryCode);

      view.setCardEditorHint(com.squareup.common.strings.R.string.ce_card_number_only_hint);

      if (crmDipSupported) {
        view.setTitle(R.string.ce_save_card_to_customer_title);
      } else {
        view.setTitle(R.string.ce_save_card_to_customer_no_dip_title);
      }

      // The footer follows the feature flag and is updated each time the flag stream emits while
      // the view is attached.
      Rx2Views.disposeOnDetach(view, () -> features.enabled(Features.Feature.TERMINAL_ENABLE_LINK_DIPPED_AMEX_FAILURE).subscribe(amexFailureEnabled -> {
        if (amexFailureEnabled) {
          view.setFooter(R.string.ce_save_card_to_customer_footer_no_dip_amex);
        } else {
          view.setFooter(R.string.ce_save_card_to_customer_footer);
        }
      }));

      maybeDisplayLegalDisclaimer(countryCode);

      SaveCardSharedState stateForSaveCardScreens = runner.getStateForSaveCardScreens();

      Rx2Views.disposeOnDetach(view, () -> runner.onSuccessfulSwipe().subscribe(this::onSuccessfulSwipe));
      Rx2Views.disposeOnDetach(view, () -> runner.onFailedSwipe().subscribe(swipeEvent -> onFailedSwipe()));
      listenForDipEvents(view);

      // An invalid card is turned into an empty Optional so both editor streams can merge into one
      // handler that either clears or stores the card.
      Observable<Optional<Card>> onCardInvalid = view.onCardInvalid().map(o -> Optional.<Card> empty());

      Rx2Views.disposeOnDetach(view, () -> Observable.merge(view.onCardValid(), onCardInvalid).subscribe(card -> {
        if (!card.isPresent()) {
          stateForSaveCardScreens.clearCard();
        } else {
          // The editor is expected to yield only manually entered cards, which is why the entry
          // method stored is KEYED. A non-manual card fails this check.
          Preconditions.checkState(card.getValue().isManual());
          stateForSaveCardScreens.setCard(
              card.getValue(),
              cardConverter.getCardData(card.getValue()),
              CardTender.Card.EntryMethod.KEYED);
        }
        onFieldChanged();
      }));
      // Each name change updates its flag and the shared state before Next is re-evaluated. A name
      // made only of spaces counts as invalid.
      Rx2Views.disposeOnDetach(view, () -> view.firstName().subscribe(firstName -> {
        firstNameValid = !Strings.isBlank(firstName);
        stateForSaveCardScreens.firstName = firstName;
        onFieldChanged();
      }));
      Rx2Views.disposeOnDetach(view, () -> view.lastName().subscribe(lastName -> {
        lastNameValid = !Strings.isBlank(lastName);
        stateForSaveCardScreens.lastName = lastName;
        onFieldChanged();
      }));
      // When card entry finishes, the editor is replaced by the stored card's summary. If the card
      // was cleared, nothing changes.
      Rx2Views.disposeOnDetach(view, () -> view.onCardEntryDone().subscribe(ignored -> {
        Card card = stateForSaveCardScreens.getCard();
        if (card != null) {
          view.showCardToSave(ProtoGlyphs.card(card.getBrand(), currencyCode),
              getFormattedBrandAndUnmaskedDigits(card));
        }
      }));

      // A card already held in the shared state is shown directly instead of the empty editor.
      Card card = stateForSaveCardScreens.getCard();
      if (card != null) {
        view.showCardToSave(ProtoGlyphs.card(card.getBrand(), currencyCode),
            getFormattedBrandAndUnmaskedDigits(card));
      } else {
        view.showCardEntryField();
      }

      // Names are copied from the contact's profile only on a fresh load. When there is a saved
      // instance state, the shared state keeps what was already there. The email is stored in the
      // shared state but is not shown on this screen.
      Contact contactForSaveCardScreen = runner.getContactForSaveCardScreen();
      if (contactForSaveCardScreen != null && contactForSaveCardScreen.profile != null) {
        if (savedInstanceState == null) {
          CustomerProfile p = contactForSaveCardScreen.profile;
          stateForSaveCardScreens.firstName = p.given_name;
          stateForSaveCardScreens.lastName = p.surname;
          stateForSaveCardScreens.email = p.email_address;
        }
        view.setFirstName(stateForSaveCardScreens.firstName);
        view.setLastName(stateForSaveCardScreens.lastName);
      }
      // Notifies the runner only after all subscriptions and initial values are in place.
      runner.onSaveCardDetailsScreenLoaded();
    }

    /**
     * Whether the disclaimer appears depends only on the merchant's country; otherwise the view
     * hides it.
     */
    private void maybeDisplayLegalDisclaimer(CountryCode countryCode) {
      CustomerSaveCardView view = getView();
      if (CountryResources.cardOnFileEnterCardScreenHasLegalDisclaimer(countryCode)) {
        customerSaveCardDependencies.addLegalDisclaimer(view, countryCode);
      } else {
        view.hideLegalDisclaimer();
      }
    }

    /**
     * Dip streams are subscribed only when dip is supported, which keeps the checkState guards in
     * the dip handlers true.
     */
    private void listenForDipEvents(View view) {
      if (!crmDipSupported) {
        return;
      }
      Rx2Views.disposeOnDetach(view, () -> runner.onSuccessfulDip().subscribe(this::onSuccessfulDip));
      Rx2Views.disposeOnDetach(view, () -> runner.onFailedDip().subscribe(swipeEvent -> onFailedDip()));
    }

    /**
     * Turns the dip result into a card plus card data built from the reader type and the encrypted
     * bytes, then stores both with the EMV entry method.
     */
    private void onSuccessfulDip(CofDippedCardInfoProcessor.DipResult.Success successfulDip) {
      Preconditions.checkState(crmDipSupported, "dip is not supported");
      onSuccessfulCardReaderEvent(
          cardFromCardInfo(successfulDip.cardInfo),
          CardConverterUtils.createCardDataFromBytes(
              successfulDip.readerType,
              successfulDip.encryptedCardData),
          CardTender.Card.EntryMethod.EMV);
    }

    /** Builds a basic card from the dipped card's info; unknown brand when no last four digits. */
    private Card cardFromCardInfo(CardInfo cardInfo) {
      // The cardholder name copied here is what onSuccessfulCardReaderEvent later splits into
      // first and last names.
      Card.Brand brand = Strings.isEmpty(cardInfo.getLast4())
          ? Card.Brand.UNKNOWN
          : cardInfo.getBrand();
      return new Card.Builder()
          .brand(brand)
          .name(cardInfo.getName())
          .pan(Pan.fromUnmaskedDigits(cardInfo.getLast4()))
          .build();
    }

    /**
     * Only shows a toast. Unlike a failed swipe, it leaves any stored card in place.
     */
    private void onFailedDip() {
      Preconditions.checkState(crmDipSupported, "dip is not supported");
      hudToaster.toastShortHud(HudToasts.DIP_FAILED_COF_CRM);
    }

    /**
     * The card data comes from the converter applied to the swiped card, and the entry method is
     * SWIPED.
     */
    private void onSuccessfulSwipe(SwipeEvents.SuccessfulSwipe event) {
      onSuccessfulCardReaderEvent(
          event.card,
          cardConverter.getCardData(event.card),
          CardTender.Card.EntryMethod.SWIPED);
    }

    /**
     * Shared path for swipe and dip. It ignores events while no view is attached, rebrands
     * possible gift cards, stores the card, and re-evaluates Next. It then shows the summary and
     * fills the names from the cardholder name.
     */
    private void onSuccessfulCardReaderEvent(
        Card card,
        CardData encryptedCardData,
        CardTender.Card.EntryMethod entryMethod) {
      CustomerSaveCardView view = getView();
      if (view == null) {
        return;
      }
      SaveCardSharedState stateForSaveCardScreens = runner.getStateForSaveCardScreens();

      // A card that the gift card check flags is stored with the gift card brand, which also skips
      // the name fill below.
      if(giftCards.isPossiblyGiftCard(card)) {
        card = card.toBuilder().brand(Card.Brand.SQUARE_GIFT_CARD_V2).build();
      }

      stateForSaveCardScreens.setCard(card, encryptedCardData, entryMethod);
      onFieldChanged();
      view.showCardToSave(ProtoGlyphs.card(card.getBrand(), currencyCode),
          getFormattedBrandAndUnmaskedDigits(card));

      // Typed names are overwritten only for cards that are not gift cards and whose name parses.
      // For example, a null parse result keeps whatever the user entered.
      Cards.CardOwnerName name = Cards.parseCardOwnerName(card.getName());
      if (card.getBrand() != Card.Brand.SQUARE_GIFT_CARD_V2 && name != null) {
        view.setFirstName(name.firstName);
        view.setLastName(name.lastName);
      }
    }

    /**
     * Builds the summary text shown next to the brand glyph.
     */
    private String getFormattedBrandAndUnmaskedDigits(Card card) {
      if (card.getUnmaskedDigits() == null) {
        // Without unmasked digits, show the mask of an unknown brand.
        return Cards.formattedMask(Card.Brand.UNKNOWN, null);
      }
      return Cards.formattedBrandAndUnmaskedDigits(res, card);
    }

    /**
     * A failed swipe drops any stored card, so onFieldChanged disables Next, and then a failure
     * toast is shown.
     */
    private void onFailedSwipe() {
      runner.getStateForSaveCardScreens().clearCard();
      onFieldChanged();
      hudToaster.toastShortHud(HudToasts.SWIPE_FAILED_COF_CRM);
    }

    /**
     * Runs from Next, which onFieldChanged enables only when a card is present, and the check
     * enforces that rule. It logs the add-card event with the contact token and entry method,
     * hides the keyboard and moves to the email screen.
     */
    private void verifyAndLinkCard() {
      SaveCardSharedState stateForSaveCardScreens = runner.getStateForSaveCardScreens();
      Preconditions.checkState(stateForSaveCardScreens.getCard() != null,
          "Cannot verify card without a card.");
      analytics.logEvent(new CardOnFileActionEvent(RegisterActionName.CARD_ON_FILE_ADD_CARD,
          runner.getContactForSaveCardScreen().contact_token,
          stateForSaveCardScreens.getEntryMethod()));
      getView().hideSoftKeyboard();
      runner.showCustomerEmailScreen();
    }

    /**
     * Next is enabled only when the shared state holds a card and both name flags are true. For
     * example, a stored card with first name "A" and a blank last name leaves it disabled.
     */
    private void onFieldChanged() {
      SaveCardSharedState stateForSaveCardScreens = runner.getStateForSaveCardScreens();
      boolean enabled = stateForSaveCardScreens.getCard() != null
          && firstNameValid
          && lastNameValid;

      if (enabled) {
        getView().setActionBarPrimaryButtonEnabled(true);
      } else {
        getView().setActionBarPrimaryButtonEnabled(false);
      }
    }
  }

  /**
   * Host of the save-card flow. It supplies reader events, the shared state and the contact, and
   * it handles navigation between screens.
   */
  public interface Runner {
    CrmScopeType getPathType();

    void cancelSaveCardToCustomerScreen();

    boolean isCrmDipSupported();

    Observable<CofDippedCardInfoProcessor.DipResult.Success> onSuccessfulDip();

    Observable<Unit> onFailedDip();

    Observable<SwipeEvents.SuccessfulSwipe> onSuccessfulSwipe();

    Observable<SwipeEvents.FailedSwipe> onFailedSwipe();

    SaveCardSharedState getStateForSaveCardScreens();

    void showCustomerEmailScreen();

    void onSaveCardDetailsScreenLoaded();

    Contact getContactForSaveCardScreen();
  }
}
