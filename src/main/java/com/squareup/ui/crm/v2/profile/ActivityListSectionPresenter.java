/*
 * Fills the customer profile's activity section with rows for the current contact's events.
 * setContact pushes a contact into a relay that both sets the loader's contact token and filters
 * loader results down to those for that token. When the view loads, each matching result's first
 * page is bound as rows, showing at most seven. Clicks on clickable rows go to the conversation or
 * payment streams, or else to the activity helper.
 */
package com.squareup.ui.crm.v2.profile;

import android.os.Bundle;
import android.view.View;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.crm.DateTimeFormatHelper;
import com.squareup.crm.RolodexEventLoader;
import com.squareup.datafetch.AbstractLoader;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.ChevronVisibility;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.Event;
import com.squareup.protos.client.rolodex.EventType;
import com.squareup.protos.common.time.DateTime;
import com.squareup.text.MediumForm;
import com.squareup.text.TimeFormat;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.ui.crm.cards.CustomerActivityHelper;
import com.squareup.ui.crm.v2.profile.ActivityListSectionView.PaymentDetails;
import com.squareup.util.Objects;
import com.squareup.util.Optional;
import com.squareup.util.OptionalExtensionsKt;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import java.text.DateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

class ActivityListSectionPresenter extends ViewPresenter<ActivityListSectionView> {

  /**
   * The cap on rows shown in this section; any longer first page is cut to this size and the
   * view-all button is shown.
   */
  private static final Integer SHOW_VIEW_ALL_ACTIVITY_SIZE = 7;
  private final CustomerActivityHelper customerActivityHelper;
  /**
   * Holds the latest contact; the result filter and the default click path both read from it.
   */
  private final BehaviorRelay<Contact> contacts = BehaviorRelay.create();
  private final PublishRelay<Event> onConversationClicked = PublishRelay.create();
  private final PublishRelay<PaymentDetails> onPaymentClicked = PublishRelay.create();
  private final RolodexEventLoader eventLoader;
  private final ThreadEnforcer threadEnforcer;

  /**
   * Built once in the constructor from the loader results and contacts, then subscribed to each
   * time the view loads.
   */
  private final Observable<AbstractLoader.LoaderState.Results<String, Event>> resultsForContact;

  private final DateFormat dateFormatter;
  private final DateFormat timeFormatter;
  private final Locale locale;

  @Inject ActivityListSectionPresenter(CustomerActivityHelper customerActivityHelper,
      @MediumForm DateFormat dateFormatter, @TimeFormat DateFormat timeFormatter, Locale locale, RolodexEventLoader eventLoader,
      @Main ThreadEnforcer threadEnforcer) {
    this.customerActivityHelper = customerActivityHelper;
    this.eventLoader = eventLoader;
    this.dateFormatter = dateFormatter;
    this.timeFormatter = timeFormatter;
    this.locale = locale;
    this.threadEnforcer = threadEnforcer;
    // Set before any subscription so every page the loader fetches for this section holds 20
    // events.
    eventLoader.setDefaultPageSize(20);

    // Only pass on loader results that belong to the current contact.
    resultsForContact = Observable.combineLatest(eventLoader.results(), contacts,
        (results, contact) -> Objects.equal(results.getInput(), contact.contact_token) ? Optional.ofNullable(results) : Optional.<AbstractLoader.LoaderState.Results<String, Event>>empty())
        .compose(OptionalExtensionsKt.mapIfPresentObservable());
  }

  @Override
  protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    // Each contact pushed in sets the loader's contact token, which starts loading events for that
    // contact.
    MortarScopes.disposeOnExit(scope, contacts.subscribe(
        contact -> eventLoader.setContactToken(contact.contact_token)));
  }

  @SuppressWarnings("unchecked")
  @Override
  protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    ActivityListSectionView view = getView();
    Rx2Views.disposeOnDetach(view, () -> resultsForContact.subscribe(results -> {
      // Checks that results are handled on the main thread before any view calls.
      threadEnforcer.confine();
      // Only the first page of results is used; if there are no pages, it is treated as no events.
      List<Event> events = results.getItems().isEmpty() ? Collections.<Event>emptyList() : (List<Event>) results.getItems().get(0);
      if (events.isEmpty()) {
        onEvents(view, Collections.emptyList());
      } else if (events.size() <= SHOW_VIEW_ALL_ACTIVITY_SIZE) {
          onEvents(view, events);
      } else {
        onEvents(view, events.subList(0, SHOW_VIEW_ALL_ACTIVITY_SIZE));
        view.showViewAll();
      }
    }));
  }

  void setContact(Contact contact) {
    contacts.accept(contact);
  }

  private void onEvents(ActivityListSectionView view, List<Event> events) {
    view.clearRows();
    for (Event event : events) {
      bindRow(view.addRow(), event);
    }

    // An empty list hides the whole section rather than showing a bare header.
    view.setVisible(!events.isEmpty());
  }

  private void bindRow(SmartLineRow row, final Event event) {
    row.setTitleText(event.title);
    row.setSubtitleText(event.subtitle);
    // The subtitle is hidden when it is empty, while the date value is always shown.
    row.setSubtitleVisible(!Strings.isEmpty(event.subtitle));
    row.setValueText(getDateString(event.occurred_at));
    row.setValueVisible(true);
    row.setTag(event);
    // The helper decides clickability; clickable rows get a chevron and a debounced click
    // listener.
    boolean rowIsClickable = customerActivityHelper.isActivityClickable(event);
    if (rowIsClickable) {
      row.setClickable(true);
      row.setChevronVisibility(ChevronVisibility.VISIBLE);
      row.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          // Routing is fixed by type: conversations and payments go to their own streams for the
          // view's caller, and any other type is passed to the helper with the latest contact.
          if (event.type == EventType.FEEDBACK_CONVERSATION) {
            onConversationClicked.accept(event);
          } else if (event.type == EventType.PAYMENT) {
            onPaymentClicked.accept(
                new PaymentDetails(event.title, event.event_token, event.unit_token));
          } else {
            customerActivityHelper.onActivityClicked(event, contacts.getValue());
          }
        }
      });
    } else {
      row.setClickable(false);
      row.setChevronVisibility(ChevronVisibility.GONE);
    }
  }

  Observable<Event> onConversationClicked() {
    return onConversationClicked;
  }

  Observable<PaymentDetails> onPaymentClicked() {
    return onPaymentClicked;
  }

  private String getDateString(DateTime when) {
    return DateTimeFormatHelper.formatDateForTransaction(dateFormatter, timeFormatter, when, locale);
  }
}
