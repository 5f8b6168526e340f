/*
 * Shows a full-sheet spinner while a card is saved to a customer, then switches to a success or
 * failure state. The Presenter reads the contact and the shared save-card state from the Runner
 * once, at construction. On first load it either links the card to the existing contact or upserts
 * the contact first and then links. Both paths end in onCardSaveResponse or onCardSaveFailure,
 * which record the outcome in the shared state, update the view if one is attached, and report to
 * the Runner. On a reload with a saved bundle, a recorded outcome is replayed without animation
 * instead of sending a new request.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.Card;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.FullSheet;
import com.squareup.crm.analytics.event.CardOnFileViewEvent;
import com.squareup.crm.models.card.SaveCardSharedState;
import com.squareup.crm.models.common.CrmScopeType;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.instruments.VerifyAndLinkInstrumentResponse;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.UpsertContactResponse;
import com.squareup.text.Cards;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.R;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import dagger.Subcomponent;

import java.util.UUID;

import javax.inject.Inject;

import mortar.ViewPresenter;

@FullSheet
@WithComponent(SaveCardSpinnerScreen.Component.class)
public final class SaveCardSpinnerScreen extends InCrmScope implements LayoutScreen {

  /**
   * Rebuilds the screen by reading back the crm path that doWriteToParcel appends after the
   * superclass data.
   */
  public static final Parcelable.Creator<SaveCardSpinnerScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        RegisterTreeKey crmPath =
            (RegisterTreeKey) parcel.readParcelable(RegisterTreeKey.class.getClassLoader());
        return new SaveCardSpinnerScreen(crmPath);
      });

  public SaveCardSpinnerScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_CUSTOMER_SAVE_CARD;
  }

  @Override public int screenLayout() {
    return R.layout.save_card_spinner_view;
  }

  /**
   * The CREATOR reads only crmPath, so anything added here must also be read there, in the same
   * order.
   */
  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(crmPath, flags);
  }

  /**
   * Lets SaveCardSpinnerView receive its Presenter from this screen's scope.
   */
  @Subcomponent
  public interface Component {
    void inject(SaveCardSpinnerView view);
  }

  /**
   * Supplied by the owning flow: it provides the contact and the shared state, and receives the
   * save outcome and the close or finish requests.
   */
  public static interface Runner {

    CrmScopeType getPathType();

    SaveCardSharedState getStateForSaveCardScreens();

    void finishSaveCardFlow(Contact contact);

    void closeSaveCardSpinner();

    Contact getContactForSaveCardScreen();

    /** Report the result of an attempt at server auth. */
    void onCardAuthorizationResult(boolean success, String instrumentToken,
        CardTender.Card.EntryMethod entryMethod);

    String getEntryFlow();
  }

  static class Presenter extends ViewPresenter<SaveCardSpinnerView> {
    private final Runner runner;
    private final RolodexServiceHelper rolodex;
    private final Res res;
    private final Analytics analytics;

    private final SaveCardSharedState state;
    /**
     * Not final: it is replaced by the upserted contact and again when a new instrument is added,
     * so the Done button hands back the latest copy.
     */
    private Contact contact;

    @Inject Presenter(Runner runner, RolodexServiceHelper rolodex, Res res, Analytics analytics) {
      this.runner = runner;
      this.rolodex = rolodex;
      this.res = res;
      this.analytics = analytics;
      // Both are read once; state is shared with the other save-card screens, so the complete,
      // success, failureMessage and serverCardInfo written here are visible to the flow and
      // survive a view reload.
      this.contact = runner.getContactForSaveCardScreen();
      this.state = runner.getStateForSaveCardScreens();
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      SaveCardSpinnerView view = getView();

      // Falls back to the names kept in state, so firstName "Ann" and lastName "Lee" give "Ann
      // Lee".
      String customerName = contact.display_name != null ? contact.display_name :
          state.firstName + " " + state.lastName;
      String title = res.phrase(com.squareup.crm.R.string.crm_cardonfile_savecard_saving)
          .put("customer", customerName)
          .format()
          .toString();
      view.setText(title, maybeFormattedBrandAndUnmaskedDigits(state.getCard()));

      // A null bundle means a first load, so the request starts. On a reload, a finished save is
      // replayed without animation; if the request was still pending, nothing new starts and the
      // view keeps the saving text.
      if (savedInstanceState == null) {
        saveCard();
      } else if (state.complete) {
        if (state.success) {
          onCardSaveResponse(false);
        } else {
          onCardSaveFailure(state.failureMessage, false);
        }
      }
    }

    /**
     * Returns true so back is always consumed and the user cannot leave while the save is in
     * progress or showing its result.
     */
    boolean onBackPressed() {
      // Cannot back out
      return true;
    }

    /**
     * Done is shown only after success; the contact passed on may carry the newly added
     * instrument.
     */
    void onDoneButtonClicked() {
      runner.finishSaveCardFlow(contact);
    }

    void onOkButtonClicked() {
      runner.closeSaveCardSpinner();
    }

    Contact getContactForTest() {
      return contact;
    }

    private void saveCard() {
      // If the user hasn't changed their email address AND the customer we're saving this card to
      // has already been saved on the server (they have a contact token AND an email address),
      // we just link the card to the customer. Otherwise, we need to update (or create) the
      // customer before we can link the card.
      if (contact.contact_token != null && contact.profile != null
          && !Strings.isBlank(contact.profile.email_address)
          && state.email.equals(contact.profile.email_address)) {
        verifyAndLinkCard();
      } else {
        updateContact();
      }
    }

    /**
     * The profile fields from state are merged into the contact and sent with a new random UUID on
     * each call. On success, the server's contact replaces the local one, so linking uses its
     * contact token.
     */
    private void updateContact() {
      Contact updatedContact = state.updateContactProfileFromState(contact);
      rolodex.upsertContact(updatedContact, UUID.randomUUID()).subscribe(
          result -> result.handle(
              okayResponse -> {
                contact = okayResponse.contact;
                verifyAndLinkCard();
              },
              failureResponse -> {
                // A failure may still carry a response body; its non-blank localized_title is
                // shown if present, otherwise a generic failure subtitle. Both cases animate.
                UpsertContactResponse okayResponse = result.getOkayResponse();
                if (okayResponse != null
                    && !Strings.isBlank(okayResponse.status.localized_title)) {
                  onCardSaveFailure(okayResponse.status.localized_title, true);
                } else {
                  onCardSaveFailure(res.getString(
                      com.squareup.crm.R.string.crm_cardonfile_savecard_save_failure_subtitle),
                      true);
                }
              }));
    }

    private void verifyAndLinkCard() {
      // Logs the link request, with the contact token, entry flow and entry method, before the
      // call is made.
      String cardOwnerName = Cards.formattedCardOwnerName(res, state.firstName, state.lastName);
      CardTender.Card.EntryMethod entryMethod = state.getEntryMethod();
      analytics.logEvent(
          new CardOnFileViewEvent(RegisterViewName.CARD_ON_FILE_LINK_CARD_REQUEST,
              contact.contact_token, runner.getEntryFlow(), entryMethod));
      // The postal code comes from the card in shared state, where the postal code screen stores
      // it; a fresh UUID string goes with each request.
      rolodex.verifyAndLinkCard(contact.contact_token, cardOwnerName, state.getCard(),
          state.getCardData(), entryMethod, state.getCard().getPostalCode(),
          UUID.randomUUID().toString()).subscribe(
              result -> result.handle(
                  okayResponse -> {
                    // We now have a server-minted card token. Store it in this scope.
                    if (okayResponse.instrument != null) {
                      // The returned instrument is added to the contact and kept in
                      // state.serverCardInfo, which onCardSaveResponse reads for its token.
                      // Without an instrument, success is still reported, with a null token.
                      contact = RolodexContactHelper.withAddedInstrument(contact,
                          okayResponse.instrument);
                      state.serverCardInfo = okayResponse.instrument;
                    }
                    onCardSaveResponse(true);
                  },
                  failureResponse -> {
                    // Unlike the upsert path, this shows the status's localized_description,
                    // falling back to the same generic subtitle.
                    VerifyAndLinkInstrumentResponse okayResponse = result.getOkayResponse();
                    if (okayResponse != null
                            && !Strings.isBlank(okayResponse.status.localized_description)) {
                      onCardSaveFailure(okayResponse.status.localized_description, true);
                    } else {
                      onCardSaveFailure(
                              res.getString(
                                  com.squareup.crm.R.string.crm_cardonfile_savecard_save_failure_subtitle),
                              true);
                    }
                  }
              ));
    }

    /**
     * State is marked complete and successful first so a later reload can replay it. The view may
     * be detached by the time the async response arrives, hence the null check; the Runner is
     * notified either way.
     */
    private void onCardSaveResponse(boolean animateTransition) {
      state.complete = true;
      state.success = true;

      String title = res.phrase(com.squareup.crm.R.string.crm_cardonfile_savecard_saved)
          .put("customer", contact.display_name)
          .format()
          .toString();
      SaveCardSpinnerView view = getView();
      if (view != null) {
        view.setText(title, maybeFormattedBrandAndUnmaskedDigits(state.getCard()));

        if (animateTransition) {
          view.transitionToSuccess();
        } else {
          view.setToSuccess();
        }
        view.showDoneButton();
      }

      runner.onCardAuthorizationResult(true,
          state.serverCardInfo != null ? state.serverCardInfo.instrument_token : null,
          state.getEntryMethod());
    }

    /**
     * The message is kept in state so a reload can show the same failure. The Runner gets false
     * with a null token and a null entry method.
     */
    private void onCardSaveFailure(CharSequence localizedMessage, boolean animateTransition) {
      state.complete = true;
      state.success = false;
      state.failureMessage = localizedMessage;

      String title = res.getString(com.squareup.crm.R.string.crm_cardonfile_savecard_save_failure);
      SaveCardSpinnerView view = getView();
      if (view != null) {
        view.setText(title, localizedMessage);

        if (animateTransition) {
          view.transitionToFailure();
        } else {
          view.setToFailure();
        }
        view.showOkButton();
      }

      runner.onCardAuthorizationResult(false, null, null);
    }

    /**
     * An empty PAN yields "", which setText treats as blank and so hides the message line.
     */
    private String maybeFormattedBrandAndUnmaskedDigits(Card card) {
      if (Strings.isEmpty(card.getPan())) {
        // No card number to show
        return "";
      } else {
        return Cards.formattedBrandAndUnmaskedDigits(res, card);
      }
    }
  }
}
