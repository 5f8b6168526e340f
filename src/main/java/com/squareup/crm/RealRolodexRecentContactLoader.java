/*
 * Builds a list of at most ten recent contacts in which contacts added during the session come
 * first, followed by the network's newest-first page with repeated contact tokens dropped. The
 * constructor sets a wrapped contact loader to created-at descending order with page size ten,
 * then merges that loader's results with a relay of locally added contacts through combineLatest.
 * addContact pushes onto the head of the relay, and removeContact drops an entry from it while
 * asking the loader to refresh. The loader is registered with the Mortar scope in onEnterScope. A
 * separate flag records whether a contact was just saved.
 */
package com.squareup.crm;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.datafetch.AbstractLoader;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.ListContactsSortType;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Optional;
import com.squareup.util.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * Loads recently created Rolodex contacts.
 *
 * This implements favoring contacts specifically saved in-session over the order of the network contact results.
 * Fetches up to 10 contacts from the network in reverse-creation order (from newest to oldest) and then reorders
 * the fetched contacts to favor contacts the merchant has saved after network data has been fetched.
 */
@RolodexRecentContactLoader.SharedScope
@Deprecated
public class RealRolodexRecentContactLoader implements RolodexRecentContactLoader {

  /**
   * Used twice: as the page size requested from the loader, and as the cap on distinct tokens in
   * combineContacts.
   */
  private static final int RECENT_RESULT_LIMIT = 10;
  private static final List<Contact> EMPTY_CONTACT_LIST = Collections.<Contact>emptyList();

  /**
   * Holds the contacts added in this session, newest first. It starts with an empty list so that
   * combineLatest has a value from this side before any addContact call.
   */
  private final BehaviorRelay<List<Contact>> topmostContacts =
      BehaviorRelay.createDefault(EMPTY_CONTACT_LIST);
  private final RolodexContactLoader contactLoader;
  /**
   * Built once in the constructor, so every subscriber to contacts() shares the same combined
   * stream.
   */
  private Observable<List<Contact>> contacts;

  /**
   * Set to true by addContact and changed otherwise only through setFirstContactJustSaved.
   */
  private boolean firstContactJustSaved;

  /**
   * Sort type and page size are set on the loader before the results stream is built from it.
   */
  RealRolodexRecentContactLoader(RolodexContactLoader contactLoader) {
    this.contactLoader = contactLoader;
    contactLoader.setSortType(ListContactsSortType.CREATED_AT_DESCENDING);
    contactLoader.setDefaultPageSize(RECENT_RESULT_LIMIT);
    // Whenever either source emits, combineContacts reruns with the latest value from each.
    // Because of startWith, the network side has a value at once, so session contacts appear
    // before the first page arrives.
    contacts = Observable.combineLatest(
        topmostContacts,
        contactLoader.results()
                .map(Optional::of)
                .startWith(Optional.<AbstractLoader.LoaderState.Results<RolodexContactLoader.Input, Contact>>empty())
                .map(optionalResults -> {
                  // This is the empty placeholder emitted by startWith, before the loader has
                  // produced any results.
                  if (!optionalResults.isPresent()) {
                    return EMPTY_CONTACT_LIST;
                  }
                  final AbstractLoader.LoaderState.Results<RolodexContactLoader.Input, Contact> results =
                      optionalResults.getValue();
                  if (!optionalResults.isPresent() || results.getItems().isEmpty()) {
                    return EMPTY_CONTACT_LIST;
                  } else {
                    // Items are a list of pages. With a single page of at most ten requested, a
                    // second page fails this check instead of being silently ignored.
                    Preconditions.checkState(
                        results.getItems().size() == 1, "Only one page of contacts is expected.");
                    return results.getItems().get(0);
                  }
                }),
        (topmost, fetched) -> combineContacts(topmost, fetched));
  }

  /**
   * Injected entry point: it builds its own RolodexContactLoader from the same four dependencies
   * and delegates to the constructor above.
   */
  @Inject RealRolodexRecentContactLoader(ConnectivityMonitor connectivityMonitor,
      @Main Scheduler mainScheduler,
      @Main ThreadEnforcer threadEnforcer, RolodexServiceHelper rolodex) {
    this(new RolodexContactLoader(connectivityMonitor, mainScheduler, threadEnforcer, rolodex));
  }

  /**
   * Hands the loader to the Mortar scope so that it receives that scope's lifecycle callbacks.
   */
  @Override public void onEnterScope(MortarScope scope) {
    scope.register(contactLoader);
  }

  @Override public void onExitScope() {
    // Nothing to do.
  }

  @Override public Observable<List<Contact>> contacts() {
    return contacts;
  }

  /**
   * Maps every loader state to an Optional. Progress states are present, and any other state
   * becomes empty.
   */
  @Override public Observable<Optional<AbstractLoader.LoaderState.Progress<RolodexContactLoader.Input>>> progress() {
    return contactLoader.state().map(state -> {
      if (state instanceof AbstractLoader.LoaderState.Progress) {
        return Optional.of((AbstractLoader.LoaderState.Progress<RolodexContactLoader.Input>)state);
      } else {
        return Optional.empty();
      }
    });
  }

  @Override public boolean getFirstContactJustSaved() {
    return firstContactJustSaved;
  }

  @Override public void setFirstContactJustSaved(boolean value) {
    firstContactJustSaved = value;
  }

  /**
   * Copies the relay's current list and inserts at index 0, so the latest saved contact leads,
   * then publishes the copy; the list the relay already emitted is never changed in place. A null
   * contact fails nonNull before the relay is touched. The same contact may be added twice, and
   * combineContacts keeps the first one. Example: relay [B], add A, result [A, B].
   */
  @Override public void addContact(Contact contact) {
    setFirstContactJustSaved(true);
    List<Contact> topmost = new ArrayList<>(topmostContacts.getValue());
    topmost.add(0, Preconditions.nonNull(contact, "contact"));
    topmostContacts.accept(topmost);
  }

  /**
   * The loader is refreshed on every call, even when the token is not in the relay. Only the first
   * matching session entry is removed, and the relay emits only if a match was found.
   */
  @Override public void removeContact(String contactToken) {
    contactLoader.refresh();
    List<Contact> topmost = new ArrayList<>(topmostContacts.getValue());
    for (int i = 0; i < topmost.size(); i++) {
      if (topmost.get(i).contact_token.equals(contactToken)) {
        topmost.remove(i);
        topmostContacts.accept(topmost);
        break;
      }
    }
  }

  /**
   * Session contacts go first, then fetched ones, each skipped if its token is already taken,
   * until ten distinct tokens are collected. Example: topmost [C, A] and fetched [A, B, D] give
   * [C, A, B, D], because the fetched A is dropped as a repeat. Both loops run to the end, but
   * nothing is added after the limit is reached.
   */
  private static List<Contact> combineContacts(List<Contact> topmostContacts,
      List<Contact> fetchedContacts) {
    List<Contact> combined = new ArrayList<>();
    Set<String> tokens = new HashSet<>();
    for (Contact contact : topmostContacts) {
      if (tokens.size() < RECENT_RESULT_LIMIT
          && !tokens.contains(contact.contact_token)) {
        tokens.add(contact.contact_token);
        combined.add(contact);
      }
    }
    for (Contact contact : fetchedContacts) {
      if (tokens.size() < RECENT_RESULT_LIMIT
          && !tokens.contains(contact.contact_token)) {
        tokens.add(contact.contact_token);
        combined.add(contact);
      }
    }
    return combined;
  }
}
