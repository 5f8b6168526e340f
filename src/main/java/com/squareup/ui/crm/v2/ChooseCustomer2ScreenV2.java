/*
 * Shows a card where the user picks a customer from a recent-contacts list or a search, or moves
 * on to creating a new customer. The screen is keyed by a CrmScope: doWriteToParcel writes that
 * scope and CREATOR reads it back. The Presenter gets its search loader from the Runner and
 * configures it once in its constructor. In onLoad it wires the view's term and click streams into
 * the loader and Runner, and wires loader state and results back into the view's visibility
 * toggles, each subscription ending when the view detaches. Choosing a row logs two analytics
 * events, whose detail string depends on the Runner's flow type, and then hands the contact to the
 * Runner.
 */
package com.squareup.ui.crm.v2;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.analytics.event.v1.DetailEvent;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.RolodexRecentContactLoader;
import com.squareup.crm.events.CrmAddCustomerToSaleEvent;
import com.squareup.crm.models.common.CrmScopeType;
import com.squareup.crmviewcustomer.R;
import com.squareup.datafetch.AbstractLoader;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.phrase.Phrase;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.ListContactsSortType;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.cards.lookup.CustomerLookupHelper;
import com.squareup.ui.crm.cards.lookup.CustomerLookupView;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.util.Res;
import com.squareup.util.ShortTimes;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mortar.ViewPresenter;

/**
 * Screen for choosing a customer from recent contacts or a search lookup.
 */
@Deprecated
@CardScreen @WithComponent(ChooseCustomer2ScreenV2.Component.class)
public class ChooseCustomer2ScreenV2 extends InCrmScope implements LayoutScreen, HasSpot {

  /**
   * Callbacks the Presenter uses to keep the search term, obtain the search loader and flow type,
   * and leave the screen with or without a chosen contact.
   */
  public interface Runner {
    /**
     * Store the search term entered into {@link
     * com.squareup.ui.crm.cards.lookup.CustomerLookupView#searchTerm()}.
     */
    void setSearchTerm(String searchTerm);

    /**
     * Get a contact loader which will provide the results of a customer search.
     */
    RolodexContactLoader getContactLoaderForSearch();

    /**
     * Get the scope type of the current flow.
     */
    CrmScopeType getPathType();

    /**
     * Continue to the Create Customer screen.
     */
    void showCreateCustomerScreen();

    /**
     * Get the search term entered into {@link
     * com.squareup.ui.crm.cards.lookup.CustomerLookupView#searchTerm}
     */
    String getSearchTerm();

    /**
     * Close the ChooseCustomer screen without choosing a customer.
     */
    void closeChooseCustomerScreen();

    /**
     * Choose the given {@link Contact} and close the ChooseCustomer screen.
     */
    void closeChooseCustomerScreen(Contact customer);
  }

  /**
   * Reads only the CrmScope that doWriteToParcel writes as a Parcelable, so the two must change
   * together.
   */
  public static final Parcelable.Creator<ChooseCustomer2ScreenV2> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        CrmScope scope = parcel.readParcelable(CrmScope.class.getClassLoader());
        return new ChooseCustomer2ScreenV2(scope);
      });

  public ChooseCustomer2ScreenV2(CrmScope crmPath) {
    super(crmPath);
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_CHOOSE_CUSTOMER;
  }

  @Override public int screenLayout() {
    return R.layout.crm_v2_choose_customer2_view;
  }

  /**
   * The same spot is returned whatever the context.
   */
  @Override public Spot getSpot(Context context) {
    return Spots.GROW_OVER;
  }

  /**
   * Writes crmPath after the superclass data, in the form CREATOR reads back with readParcelable.
   */
  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(crmPath, flags);
  }

  /**
   * Extends the lookup view's component, so whatever injects ChooseCustomer2ViewV2 also offers
   * what CustomerLookupView.Component declares.
   */
  @Subcomponent public interface Component extends CustomerLookupView.Component {
    void inject(ChooseCustomer2ViewV2 view);
  }

  static class Presenter extends ViewPresenter<ChooseCustomer2ViewV2> {
    /**
     * Handed to the search loader's setSearchDelayMs in the constructor.
     */
    static final long SEARCH_DELAY_MS = 200;

    private final RolodexContactLoader searchContacts;
    private final RolodexRecentContactLoader recentContacts;
    private final Res res;
    private final Analytics analytics;
    private final Runner runner;
    private final ThreadEnforcer threadEnforcer;

    @Inject Presenter(Runner runner, RolodexRecentContactLoader recentContacts, Res res,
        Analytics analytics, @Main ThreadEnforcer threadEnforcer) {
      this.runner = runner;
      // The loader comes from the Runner rather than from injection, so the configuration below
      // applies to whatever loader instance the Runner returns.
      this.searchContacts = runner.getContactLoaderForSearch();
      this.recentContacts = recentContacts;
      this.res = res;
      this.analytics = analytics;
      this.threadEnforcer = threadEnforcer;

      // The loader is set to search only and to sort results by display name ascending; this runs
      // once for each Presenter that is built.
      searchContacts.setSearchDelayMs(SEARCH_DELAY_MS);
      searchContacts.setRestrictToSearchingOnly(true);
      searchContacts.setSortType(ListContactsSortType.DISPLAY_NAME_ASCENDING);
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      ChooseCustomer2ViewV2 view = getView();

      // The X up button hides the keyboard and closes the screen without choosing a customer.
      view.setActionBarConfig(new MarinActionBar.Config.Builder()
              .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X,
                  res.getString(com.squareup.crm.resources.R.string.crm_add_customer_title))
              .showUpButton(() -> {
                Views.hideSoftKeyboard(view);
                runner.closeChooseCustomerScreen();
              })
              .build());

      // Puts back the term the Runner stored through the subscription further down, so a view that
      // loads again shows the earlier search.
      view.setSearchTerm(runner.getSearchTerm());

      // CustomerLookupHelper derives the loader's term from both the typed-term stream and the
      // search-click stream.
      Rx2Views.disposeOnDetach(view, () ->
          CustomerLookupHelper.contactLoaderSearchTerm(view.searchTerm(), view.onSearchClicked())
              .subscribe(searchContacts::setSearchTerm));

      // Every term change is stored on the Runner so that a later onLoad can restore it.
      Rx2Views.disposeOnDetach(view, () -> view.searchTerm().subscribe(runner::setSearchTerm));

      Rx2Views.disposeOnDetach(view, () -> view.onSearchClicked().subscribe(__ -> {
        // confine checks that the callback runs on the injected main-thread enforcer's thread;
        // each loader callback below does the same before touching the view.
        threadEnforcer.confine();
        Views.hideSoftKeyboard(view);
      }));

      // A blank term shows the plain create-new label. Otherwise the term fills the "term" slot of
      // the format string: typing Ann puts Ann into that slot.
      Rx2Views.disposeOnDetach(view, () ->
          view.searchTerm().subscribe(term -> {
            if (Strings.isBlank(term)) {
              view.showCreateNewButton(res.getString(com.squareup.crm.R.string.crm_create_new_customer_label));
            } else {
              CharSequence newTerm = Phrase.from(res.getString(com.squareup.crm.R.string.crm_create_new_customer_label_format))
                  .put("term", term)
                  .format();
              view.showCreateNewButton(newTerm);
            }
          })
      );

      // Turns each loader state into true only for Progress, which drives the search spinner.
      Rx2Views.disposeOnDetach(view, () ->
          searchContacts.state()
              .map(state -> state instanceof AbstractLoader.LoaderState.Progress)
              .subscribe(isProgress -> {
                threadEnforcer.confine();
                view.showSearchProgress(isProgress);
              })
      );

      Rx2Views.disposeOnDetach(view, () ->
          recentContacts.progress().subscribe(progress -> {
            threadEnforcer.confine();
            view.showRecentProgress(progress.isPresent());
          })
      );

      Rx2Views.disposeOnDetach(view, () ->
          searchContacts.results().subscribe(inputAndItems -> {
            threadEnforcer.confine();
            onSearchContacts(view, inputAndItems.getInput().getSearchTerm(),
                inputAndItems.getItems());
          })
      );

      Rx2Views.disposeOnDetach(view, () ->
          recentContacts.contacts().subscribe(contacts -> {
            threadEnforcer.confine();
            onRecentContacts(view, contacts);
          })
      );

      // Only a Failure state changes the view here: the search list and recent list are hidden and
      // the error message is shown. Other states leave the view alone until the next results
      // emission resets visibility in onSearchContacts.
      Rx2Views.disposeOnDetach(view, () ->
          searchContacts.state()
              .map(state -> state instanceof AbstractLoader.LoaderState.Failure)
              .subscribe(isError -> {
                threadEnforcer.confine();
                if (isError) {
                  view.showSearchContacts(false);
                  view.setSearchMessage(res.getString(com.squareup.crm.R.string.crm_contact_search_error));
                  view.showSearchMessage(true);
                  view.showRecentList(false);
                }
              })
      );
    }

    /**
     * Always rebuilds the search rows first, then picks one of three layouts. A blank term shows
     * the recent list. A term whose first result group is non-empty shows the search rows.
     * Otherwise the empty-result message is shown. Only the first inner list is checked, so [[],
     * [c]] counts as empty.
     */
    private void onSearchContacts(ChooseCustomer2ViewV2 view, String searchTerm,
        List<List<Contact>> searchTermContacts) {
      view.setSearchContacts(searchTermContacts);
      if (Strings.isBlank(searchTerm)) {
        view.showSearchContacts(false);
        view.showSearchMessage(false);
        view.showRecentList(true);
      } else {
        if (!searchTermContacts.isEmpty() && !searchTermContacts.get(0).isEmpty()) {
          view.showSearchContacts(true);
          view.showSearchMessage(false);
          view.showRecentList(false);
        } else {
          view.showSearchContacts(false);
          view.setSearchMessage(res.getString(com.squareup.crm.R.string.crm_contact_search_empty));
          view.showSearchMessage(true);
          view.showRecentList(false);
        }
      }
    }

    private void onRecentContacts(ChooseCustomer2ViewV2 view, List<Contact> contacts) {
      // Passes the loader's just-saved flag, which the view uses to fade in the first recent row.
      view.setRecentContacts(contacts, recentContacts.getFirstContactJustSaved());
    }

    void onCreateNewPressed() {
      runner.showCreateCustomerScreen();
    }

    /**
     * Hides the keyboard and logs a DetailEvent and a CrmAddCustomerToSaleEvent with the recent
     * detail string before the contact goes to the Runner. A flow type with no mapping throws
     * before the Runner is called.
     */
    void onRecentCustomerPressed(ChooseCustomer2ViewV2 view, Contact contact) {
      Views.hideSoftKeyboard(view);
      analytics.logEvent(
          new DetailEvent(RegisterActionName.CRM_ADD_CUSTOMER_TO_SALE, getDetailFromRecent()));
      analytics.logEvent(
          new CrmAddCustomerToSaleEvent(getDetailFromRecent())
      );
      runner.closeChooseCustomerScreen(contact);
    }

    /**
     * Same steps as onRecentCustomerPressed, but uses the search detail strings.
     */
    void onSearchCustomerPressed(ChooseCustomer2ViewV2 view, Contact contact) {
      Views.hideSoftKeyboard(view);
      analytics.logEvent(
          new DetailEvent(RegisterActionName.CRM_ADD_CUSTOMER_TO_SALE, getDetailFromSearch()));
      analytics.logEvent(
          new CrmAddCustomerToSaleEvent(getDetailFromSearch())
      );
      runner.closeChooseCustomerScreen(contact);
    }

    /**
     * A non-null occurredAt is measured against the current time, with the largest unit capped at
     * days. A null occurredAt uses the other overload with 0L.
     */
    String formatRecentlyCreated(Long occurredAt) {
      return occurredAt != null ? ShortTimes.shortTimeSince(res, System.currentTimeMillis(),
          occurredAt, true, ShortTimes.MaxUnit.DAY)
          : ShortTimes.shortTimeSince(res, 0L, true, ShortTimes.MaxUnit.DAY);
    }

    /**
     * Joins the phone number and email address that are present, in that order, with ", ": phone P
     * and email E give "P, E", and phone P alone gives "P". A missing profile or two blank fields
     * leave the array passed to join empty.
     */
    String formatStatusLine(Contact contact) {
      List<String> statusLineArgs = new ArrayList<>();
      if (contact.profile != null) {
        if (!Strings.isBlank(contact.profile.phone_number)) {
          statusLineArgs.add(contact.profile.phone_number);
        }
        if (!Strings.isBlank(contact.profile.email_address)) {
          statusLineArgs.add(contact.profile.email_address);
        }
      }
      return Strings.join(statusLineArgs.toArray(), ", ");
    }

    /**
     * @return A string indicating which flow a choose customer screen came from.
     */
    private String getDetailFromRecent() {
      // Maps the flow type to the analytics detail for a recent-list pick: in-cart,
      // post-transaction (both variants) or split ticket (both variants). Any other flow type
      // throws IllegalArgumentException.
      switch (runner.getPathType()) {
        case ADD_CUSTOMER_TO_SALE_IN_TRANSACTION:
          return "IN_CART_FROM_RECENT";
        case ADD_CUSTOMER_TO_SALE_POST_TRANSACTION:
        case X2_ADD_CUSTOMER_TO_SALE_POST_TRANSACTION:
          return "POST_TRANSACTION_FROM_RECENT";
        case ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET:
        case ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET_NO_REFUND:
          return "IN_SPLIT_TICKET_FROM_RECENT";
        default:
          throw new IllegalArgumentException("Invalid flow type");
      }
    }

    /**
     * @return A string indicating which flow a choose customer screen came from.
     */
    private String getDetailFromSearch() {
      // Mirrors getDetailFromRecent with the _FROM_SEARCH suffix; any flow type that is not listed
      // throws the same way.
      switch (runner.getPathType()) {
        case ADD_CUSTOMER_TO_SALE_IN_TRANSACTION:
          return "IN_CART_FROM_SEARCH";
        case ADD_CUSTOMER_TO_SALE_POST_TRANSACTION:
        case X2_ADD_CUSTOMER_TO_SALE_POST_TRANSACTION:
          return "POST_TRANSACTION_FROM_SEARCH";
        case ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET:
        case ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET_NO_REFUND:
          return "IN_SPLIT_TICKET_FROM_SEARCH";
        default:
          throw new IllegalArgumentException("Invalid flow type");
      }
    }
  }
}
