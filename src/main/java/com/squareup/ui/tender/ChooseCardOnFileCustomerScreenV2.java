/*
 * Lets the seller pick a customer from the contacts group that holds cards on file, then moves on
 * to choosing a card for that customer. The screen key carries the card type to select. The
 * Presenter reads that card type back from the Mortar scope on entry and registers the contact and
 * group loaders in that scope. On load it routes the view's search text, list clicks and the group
 * loader's results into one visual-state switch. Picking a contact fetches its full record,
 * attaches it to the transaction (and to the tender in edit, if there is one) and sets the next
 * screen in Flow.
 */
package com.squareup.ui.tender;

import android.os.Bundle;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.analytics.event.v1.DetailEvent;
import com.squareup.comms.protos.common.TenderType;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.CardScreen;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.RolodexContactLoaderHelper;
import com.squareup.crm.RolodexGroupLoader;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.phrase.Phrase;
import com.squareup.protos.client.rolodex.AudienceType;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.cards.contact.ContactListViewV2;
import com.squareup.ui.crm.cards.lookup.CustomerLookupView;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.tender.legacy.R;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.Subcomponent;

import flow.Flow;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

@CardScreen
@WithComponent(ChooseCardOnFileCustomerScreenV2.Component.class)
public class ChooseCardOnFileCustomerScreenV2 extends InTenderScope
    implements LayoutScreen, MaybePersistent {

  /**
   * Returns the base scope type; the card type given here is read back by the Presenter in
   * onEnterScope and handed on to the next screen.
   */
  public static InTenderScope create(ChooseCardOnFileScreen.CardType cardTypeToSelect) {
    return new ChooseCardOnFileCustomerScreenV2(cardTypeToSelect);
  }

  /**
   * Kept on the key because the Presenter is built by injection and can only recover this value
   * through the scope's key.
   */
  private final ChooseCardOnFileScreen.CardType cardTypeToSelect;

  ChooseCardOnFileCustomerScreenV2(ChooseCardOnFileScreen.CardType cardTypeToSelect) {
    // Parents this screen under the single TenderScope instance.
    super(TenderScope.INSTANCE);
    this.cardTypeToSelect = cardTypeToSelect;
  }

  @Override
  public RegisterViewName getAnalyticsName() {
    return RegisterViewName.PAYMENT_FLOW_CHOOSE_COF_CUSTOMER;
  }

  @Override public int screenLayout() {
    return R.layout.payment_choose_card_on_file_customer_view_crm_v2;
  }

  @Override
  public boolean isPersistent() {
    return false;
  }

  /**
   * Bindings marked with the loader's SharedScope get one instance per instance of this
   * subcomponent, which also serves injection for the lookup view and the contact list view.
   */
  @RolodexContactLoader.SharedScope
  @Subcomponent
  public interface Component extends CustomerLookupView.Component, ContactListViewV2.Component {
    void inject(ChooseCardOnFileCustomerViewV2 view);
  }

  /**
   * Drives the view from the contact and group loaders. All state it needs from the screen arrives
   * in onEnterScope, which must run before onLoad.
   */
  static class Presenter extends ViewPresenter<ChooseCardOnFileCustomerViewV2> {
    /**
     * Delay, in milliseconds, handed to the contact loader for search terms in onEnterScope.
     */
    private static final long SEARCH_DELAY_MS = 200L;
    private final RolodexContactLoader contactLoader;
    private final Flow flow;
    private final Transaction transaction;
    private final Res res;
    private final RolodexServiceHelper rolodexServiceHelper;
    private final RolodexGroupLoader rolodexGroupLoader;
    private final TenderInEdit tenderInEdit;
    private final Analytics analytics;
    private final MaybeX2SellerScreenRunner x2SellerScreenRunner;
    private final Formatter<Money> formatter;
    private final ThreadEnforcer threadEnforcer;
    /**
     * Not final because it is only known once the scope is entered; it is null until onEnterScope
     * runs, and onLoad relies on that order.
     */
    private ChooseCardOnFileScreen.CardType cardTypeToSelect;

    @Inject Presenter(RolodexContactLoader contactLoader, Flow flow, Transaction transaction,
        Res res, RolodexServiceHelper rolodexServiceHelper, RolodexGroupLoader rolodexGroupLoader,
        TenderInEdit tenderInEdit, Analytics analytics,
        MaybeX2SellerScreenRunner x2SellerScreenRunner, Formatter<Money> formatter,
        @Main ThreadEnforcer threadEnforcer) {
      this.contactLoader = contactLoader;
      this.flow = flow;
      this.transaction = transaction;
      this.res = res;
      this.rolodexServiceHelper = rolodexServiceHelper;
      this.rolodexGroupLoader = rolodexGroupLoader;
      this.tenderInEdit = tenderInEdit;
      this.analytics = analytics;
      this.x2SellerScreenRunner = x2SellerScreenRunner;
      this.formatter = formatter;
      this.threadEnforcer = threadEnforcer;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      // Registering ties the loader to this screen's scope, so it is notified on scope entry and
      // exit.
      scope.register(contactLoader);
      MortarScopes.maybeRegister(scope, rolodexGroupLoader);
      // Counts are switched off before refresh so the first fetch already uses that setting.
      rolodexGroupLoader.setIncludeCounts(false);
      rolodexGroupLoader.refresh();
      contactLoader.setSearchDelayMs(SEARCH_DELAY_MS);
      // The cast assumes the key of the entered scope is this screen.
      cardTypeToSelect = ((ChooseCardOnFileCustomerScreenV2) RegisterTreeKey.get(
          scope)).cardTypeToSelect;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      ChooseCardOnFileCustomerViewV2 view = getView();
      ContactListViewV2 contactListView = view.contactList();

      // Only GIFT_CARD gets its own title; every other card type uses the general card-on-file
      // title.
      int actionBarResource = cardTypeToSelect == ChooseCardOnFileScreen.CardType.GIFT_CARD
          ? R.string.gift_card_on_file_action_bar_title
          : R.string.card_on_file_action_bar_title;

      // While splitting tender, the title shows the amount of the tender being edited; otherwise
      // it shows the whole amount due on the transaction.
      Money amount =
          tenderInEdit.isEditingTender() ? tenderInEdit.getAmount() : transaction.getAmountDue();

      // Fills the amount slot of the chosen string with the formatted money, so an amount
      // formatted as $12.50 lands in the title text.
      String actionBarTitle =
          Phrase.from(view, actionBarResource)
              .put("amount", formatter.format(amount))
              .format()
              .toString();

      view.setActionBarConfig(new MarinActionBar.Config.Builder()
          .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, actionBarTitle)
          .showUpButton(() -> {
            // The keyboard is hidden first so it does not stay open over the previous screen.
            Views.hideSoftKeyboard(view);
            flow.goBack();
          })
          .build());

      contactListView.init(contactLoader, 0);
      // Wait for first group fetch for real visual state.
      update(view, RolodexContactLoaderHelper.VisualState.SHOWING_PROGRESS_SPINNER);

      // Update the view as the card on file contact group changes.
      Rx2Views.disposeOnDetach(view, () -> rolodexGroupLoader.success(AudienceType.CARDS_ON_FILE)
          .subscribe(group -> {
            // Group results are handled on the main thread only; confine asserts that before
            // loader and view state are touched.
            threadEnforcer.confine();
            // Pointing the loader at the card-on-file group limits the contacts it lists to that
            // group. Each group emission starts one more visual-state subscription, which lasts
            // until the view detaches.
            contactLoader.setGroupToken(group.group_token);
            Rx2Views.disposeOnDetach(view,
                () -> RolodexContactLoaderHelper.visualStateOf(contactLoader, group.group_token)
                .subscribe(visualState -> {
                  threadEnforcer.confine();
                  update(view, visualState);
                }));
          }));

      // If the group cannot be found for any reason, switch to loading failure.
      Rx2Views.disposeOnDetach(view, () -> rolodexGroupLoader.failure()
          .subscribe(failed -> {
            threadEnforcer.confine();
            // Only a true flag changes the view; a false emission leaves whatever state the
            // success path set.
            if (failed) {
              update(view, RolodexContactLoaderHelper.VisualState.SHOWING_FAILED_TO_LOAD);
            }
          }));

      // Activate the contact loader on keystroke.
      Rx2Views.disposeOnDetach(view, () -> view.onSearchTermChanged()
          .subscribe(searchText -> {
            // Every trimmed text change becomes a new search term, including an empty one after
            // the box is cleared.
            contactLoader.setSearchTerm(new RolodexContactLoader.SearchTerm(searchText, true));
          }));

      // On contact clicked, fetch full contact details.
      Rx2Views.disposeOnDetach(view, () -> contactListView.onContactClicked()
          .subscribe(contact -> {
            Views.hideSoftKeyboard(view);
            // The clicked entry is used only for its token; getFullContact fetches the complete
            // record.
            getFullContact(view, contact);
          }));

      x2SellerScreenRunner.configuringTender(TenderType.CARD_ON_FILE);
    }

    /**
     * Shows the spinner and hides the list so a second contact cannot be tapped, then requests the
     * contact by token. On success, the contact becomes the transaction's customer and Flow moves
     * to the card chooser with the stored card type. On failure, the failed-to-load message
     * replaces the list and the screen stays put.
     */
    private void getFullContact(final ChooseCardOnFileCustomerViewV2 view, Contact contact) {
      // Disable contact list while request is in flight.
      update(view, RolodexContactLoaderHelper.VisualState.SHOWING_PROGRESS_SPINNER);
      Rx2Views.disposeOnDetach(view, () -> rolodexServiceHelper.getContact(contact.contact_token)
          .subscribe(result -> {
                result.handle(response -> {
                      // Split tender logs SPLIT_TENDER and sets the contact on the tender in edit
                      // as well as on the transaction; a single tender sets it only on the
                      // transaction.
                      if (tenderInEdit.isEditingTender()) {
                        analytics.logEvent(
                            new DetailEvent(RegisterActionName.CRM_ADD_CUSTOMER_TO_SALE,
                                "SPLIT_TENDER"));
                        tenderInEdit.setContact(response.contact);

                        transaction.setCustomer(response.contact, null, null);

                        flow.set(ChooseCardOnFileScreen.forSelectedCustomer(cardTypeToSelect));
                      } else {
                        analytics.logEvent(
                            new DetailEvent(RegisterActionName.CRM_ADD_CUSTOMER_TO_SALE,
                                "SINGLE_TENDER"));
                        transaction.setCustomer(response.contact, null, null);
                        flow.set(ChooseCardOnFileScreen.forSelectedCustomer(cardTypeToSelect));
                      }
                    },
                    onFailure -> {
                      // The list stays hidden behind the failed-to-load message.
                      update(view, RolodexContactLoaderHelper.VisualState.SHOWING_FAILED_TO_LOAD);
                    });
              }
          ));
    }

    /**
     * Maps each loader visual state onto the progress bar, the contact list and the message. ALL
     * and FOUND show only the list. NO_CUSTOMERS_AT_ALL shows the list with the empty-search
     * message, while NO_CUSTOMERS_FOUND hides the list behind that message. Any state not listed
     * throws.
     */
    private void update(ChooseCardOnFileCustomerViewV2 view,
        RolodexContactLoaderHelper.VisualState visualState) {
      switch (visualState) {
        case SHOWING_PROGRESS_SPINNER:
          view.showProgress(true);
          view.showContactList(false);
          view.showMessage(false, null);
          break;
        case SHOWING_FAILED_TO_LOAD:
          view.showProgress(false);
          view.showContactList(false);
          view.showMessage(true,
              res.getString(com.squareup.crm.R.string.crm_failed_to_load_customers));
          break;
        case SHOWING_CUSTOMERS_ALL:
          view.showProgress(false);
          view.showContactList(true);
          view.showMessage(false, null);
          break;
        case SHOWING_CUSTOMERS_FOUND:
          view.showProgress(false);
          view.showContactList(true);
          view.showMessage(false, null);
          break;
        case SHOWING_NO_CUSTOMERS_AT_ALL:
          view.showProgress(false);
          view.showContactList(true);
          view.showMessage(true, res.getString(com.squareup.crm.R.string.crm_contact_search_empty));
          break;
        case SHOWING_NO_CUSTOMERS_FOUND:
          view.showProgress(false);
          view.showContactList(false);
          view.showMessage(true, res.getString(com.squareup.crm.R.string.crm_contact_search_empty));
          break;
        default:
          throw new IllegalStateException("Unexpected visual state " + visualState.name());
      }
    }
  }
}
