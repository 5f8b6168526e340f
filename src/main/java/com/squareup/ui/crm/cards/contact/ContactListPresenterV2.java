/*
 * Presenter for a paged customer list sorted by display name, with optional multi-select. init
 * subscribes to a contact loader, copies each result's pages in, and requests 50 more whenever the
 * view reports it is near the end and more remain. Checked state is a default flag plus a set of
 * tokens that differ from it, saved to and restored from the bundle. Each change is broadcast
 * through onCheckedChanged so bound rows re-render. With a group loader, init builds a replayed
 * selected-count stream, which getMultiSelectedContactSet maps to a ContactSet.
 */
package com.squareup.ui.crm.cards.contact;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.crm.R;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.RolodexContactLoaderHelper;
import com.squareup.crm.RolodexGroupLoader;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.datafetch.AbstractLoader;
import com.squareup.permissions.Permission;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.ContactSet;
import com.squareup.protos.client.rolodex.ContactSetType;
import com.squareup.protos.client.rolodex.ListContactsSortType;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.crm.rows.ContactListBottomRow;
import com.squareup.ui.crm.rows.CustomerUnitRow;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

import mortar.MortarScope;
import mortar.ViewPresenter;

/**
 * Presentation logic for the v2 list of contacts
 */
@Deprecated class ContactListPresenterV2 extends ViewPresenter<ContactListViewV2> {

  private static final int DEFAULT_PAGE_SIZE = 50;
  static final int NEAR_END_OF_LIST = 50;

  private final Res res;
  private final Locale locale;
  private final PhoneNumberHelper phoneHelper;
  private final ThreadEnforcer threadEnforcer;
  /**
   * Each emission is a one-shot near-end signal; switchOnNext in init listens only to the newest
   * one.
   */
  private final PublishRelay<Observable<Unit>> onNearEndOfLists = PublishRelay.create();
  private final DirectoryPermissionChecker permissionChecker;
  private final MerchantCountryCodeProvider merchantCountryCodeProvider;

  /**
   * Loaded pages in order; getContact treats them as one flat list.
   */
  private List<List<Contact>> contacts = Collections.emptyList();
  /**
   * Item count reported by the latest loader result, used as the adapter's contact count.
   */
  private int contactCount;

  /**
   * Every contact loaded so far, keyed by token, handed out with the multi-select contact set;
   * this class only adds entries.
   */
  private Map<String, Contact> loadedContactMap = new LinkedHashMap<>();

  private boolean showGreyHeaderRows = false;

  private String bundleKey;
  private boolean inMultiSelectMode;

  // A contact is checked when its token is in xoredContactTokens XOR checkedByDefault.
  private final PublishRelay<Unit> onCheckedChanged = PublishRelay.create();
  /**
   * Stays just(0) unless init is given a group loader.
   */
  private Observable<Integer> selectedContactCount = Observable.just(0);
  private boolean checkedByDefault = false;
  private final Set<String> xoredContactTokens = new LinkedHashSet<>();
  private String groupToken;

  @Inject
  ContactListPresenterV2(Res res, Locale locale, PhoneNumberHelper phoneHelper,
      @Main ThreadEnforcer threadEnforcer, DirectoryPermissionChecker permissionChecker,
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    this.res = res;
    this.locale = locale;
    this.phoneHelper = phoneHelper;
    this.threadEnforcer = threadEnforcer;
    this.permissionChecker = permissionChecker;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    // The bundleKey must be unique so that view state is not confused between presenters.
    bundleKey = scope.getName() + "/" + getClass().getName();
  }

  @Override protected String getMortarBundleKey() {
    return bundleKey;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    if (savedInstanceState == null) {
      return;
    }
    // Restoring happens only when saved state exists; the emission below makes rows and count
    // streams that are already bound pick up the restored checks.
    checkedByDefault = savedInstanceState.getBoolean("checkedByDefault");
    xoredContactTokens.addAll(savedInstanceState.getStringArrayList("xoredContactTokens"));

    onCheckedChanged.accept(Unit.INSTANCE);
  }

  @Override protected void onSave(Bundle outState) {
    super.onSave(outState);
    outState.putBoolean("checkedByDefault", checkedByDefault);
    outState.putStringArrayList("xoredContactTokens", new ArrayList<>(xoredContactTokens));
  }


  void init(final ContactListViewV2 view, final RolodexContactLoader contactLoader,
      final RolodexGroupLoader groupLoader, int scrollPosition, boolean inMultiSelectMode) {

    contactLoader.setSortType(ListContactsSortType.DISPLAY_NAME_ASCENDING);
    this.inMultiSelectMode = inMultiSelectMode;

    // switchOnNext drops the previous near-end signal when a new one arrives, so each signal can
    // trigger at most one loadMore.
    Rx2Views.disposeOnDetach(view, () -> Observable.switchOnNext(onNearEndOfLists) //
        .subscribe(ignored -> {
          threadEnforcer.confine();
          contactLoader.loadMore(DEFAULT_PAGE_SIZE);
        }));

    // Holds the restore position until the first result arrives, then is set to null so later
    // pages do not move the list.
    final AtomicReference<Integer> scrollPositionToApplyOnFirstLoad =
        new AtomicReference<>(scrollPosition);

    Rx2Views.disposeOnDetach(view, () -> contactLoader.results().subscribe(contactResults -> {
      threadEnforcer.confine();
      contacts = contactResults.getItems();
      contactCount = contactResults.getItemCount();

      // Tokens from earlier results stay in the map, so checked contacts remain available after
      // later results.
      for (List<Contact> page : contacts) {
        for (Contact contact : page) {
          loadedContactMap.put(contact.contact_token, contact);
        }
      }

      if (contactResults.getHasMore()) {
        // showBottomRow returns false when the row is already showing, and then nothing has
        // notified the adapter yet, so it is notified here.
        if (!view.showBottomRow(
            inflatedView -> bindBottomRow((ContactListBottomRow) inflatedView, contactLoader))) {
          view.notifyDataSetChanged();
        }
      } else {
        if (!view.hideBottomRow()) {
          //if bottom row is not visible we have to notify here
          view.notifyDataSetChanged();
        }
      }

      // Example: restored with position 30, the first result scrolls to 30 and clears the value; a
      // later result that is a first page scrolls to the top instead.
      Integer startScrollPosition = scrollPositionToApplyOnFirstLoad.get();
      if (startScrollPosition != null) {
        view.scrollToPosition(startScrollPosition);
        scrollPositionToApplyOnFirstLoad.set(null);
      } else if (contactResults.isFirstPage()) {
        // list with header rows need to be positioned to top
        view.scrollToTop();
      }
      if (contactResults.getHasMore()) {
        // Only the next near-end event is taken, so each result asks for at most one more page.
        onNearEndOfLists.accept(view.onNearEndOfList().take(1));
      }
    }));

    //hook up selected count header if there is a group loader
    if (groupLoader != null) {
      // Disposed when the view detaches; it collects the count connection and whatever
      // getTotalCountFound adds.
      final CompositeDisposable live = new CompositeDisposable();
      Rx2Views.disposeOnDetach(view, () -> live);

      // When contacts are checked by default, the count is the group total minus the tokens in the
      // set; otherwise it is the set size. Example: a total of 120 with 5 tokens gives 115.
      // replay(1) hands late subscribers the latest count, and autoConnect connects on the first
      // subscriber.
      selectedContactCount = checkedByDefault() //
          .startWith(false) //
          .switchMap(checkedByDefault -> checkedByDefault
              ? Observable.combineLatest( //
                  RolodexContactLoaderHelper.getTotalCountFound(contactLoader, groupLoader,
                      groupToken, live::add),
                  xoredContactCount(), //
                  (totalContacts, xoredSize) -> totalContacts - xoredSize) //
              : xoredContactCount()) //
          .distinctUntilChanged() //
          .replay(1).autoConnect(1, live::add);
    }
  }

  /**
   * Subtracts each page size in turn; for example with pages of 50 and 20, position 60 gives item
   * 10 of the second page. A position past the loaded contacts throws IndexOutOfBoundsException.
   */
  Contact getContact(int position) {
    for (List<Contact> loadedItems : contacts) {
      if (position < loadedItems.size()) {
        return loadedItems.get(position);
      }
      position -= loadedItems.size();
    }
    throw new IndexOutOfBoundsException();
  }

  int getContactCount() {
    return contactCount;
  }

  long getHeaderId(int position) {
    Contact item = getContact(position);
    // The header id is the first code point of the header text, so contacts with the same letter
    // share one sticky header.
    return getHeaderValue(item).codePointAt(0);
  }

  void bindHeader(View item, int position) {
    Contact contact = getContact(position);
    if (!showGreyHeaderRows) {
      // Clears the layout's background unless setShowGreyHeaderRows(true) was called.
      item.setBackgroundResource(0);
    }
    TextView headerText = (TextView) item.findViewById(R.id.crm_list_header_row_text);
    headerText.setText(getHeaderValue(contact));
  }

  void bindContact(final CustomerUnitRow customerUnitRow, final int position) {
    final Contact contact = getContact(position);
    // The row re-renders on every checked change, and startWith renders it right away; the
    // subscription ends when the row detaches or when the adapter recycles it.
    Rx2Views.disposeOnDetach(customerUnitRow,
        () -> onCheckedChanged.startWith(Unit.INSTANCE) //
            .subscribe(ignored -> customerUnitRow.setViewData(
                CustomerUnitRow.getViewDataFromContact( //
                    contact, //
                    position, //
                    res, //
                    phoneHelper, //
                    locale, //
                    merchantCountryCodeProvider.getCountryCode(), //
                    inMultiSelectMode, //
                    isChecked(contact.contact_token), //
                    permissionChecker.isExperimentalPermissionGranted(
                        Permission.CUSTOMER_CONTACT_INFO_READ)))));
  }


  // Multi select stuff here

  void setMultiSelect(boolean inMultiSelectMode, ContactSet contactSet) {
    this.inMultiSelectMode = inMultiSelectMode;
    // An included set starts unchecked and lists the checked tokens; every other type starts
    // checked and lists the excluded tokens as exceptions.
    checkedByDefault = contactSet.type != ContactSetType.INCLUDED_CONTACTS;
    xoredContactTokens.clear();
    xoredContactTokens.addAll(contactSet.type == ContactSetType.INCLUDED_CONTACTS
        ? contactSet.contact_tokens_included
        : contactSet.contact_tokens_excluded);
    groupToken = contactSet.group_token;
    onCheckedChanged.accept(Unit.INSTANCE);
  }

  Observable<Integer> selectedContactCount() {
    return selectedContactCount;
  }

  Observable<Integer> xoredContactCount() {
    return onCheckedChanged.startWith(Unit.INSTANCE) //
        .map(ignored -> xoredContactTokens.size()) //
        .distinctUntilChanged();
  }

  Observable<Boolean> checkedByDefault() {
    return onCheckedChanged.startWith(Unit.INSTANCE) //
        .map(ignored -> checkedByDefault) //
        .distinctUntilChanged();
  }

  public Observable<Pair<ContactSet, Map<String, Contact>>> getMultiSelectedContactSet() {
    // checkedByDefault, groupToken and the token set are read each time a count arrives, not at
    // subscription.
    return selectedContactCount.map(
        selectedContactCount -> new Pair<>(RolodexContactHelper.buildContactSet(checkedByDefault,
                groupToken, selectedContactCount, xoredContactTokens),
            loadedContactMap)
    ).distinctUntilChanged();
  }

  void toggleChecked(int position) {
    String contactToken = getContact(position).contact_token;
    // Flipping membership flips the row in either mode, because checked is the default XOR
    // membership.
    if (xoredContactTokens.contains(contactToken)) {
      xoredContactTokens.remove(contactToken);
    } else {
      xoredContactTokens.add(contactToken);
    }
    onCheckedChanged.accept(Unit.INSTANCE);
  }

  private boolean isChecked(String contactToken) {
    // Example: checkedByDefault true and the token in the set gives false, an excluded contact.
    return checkedByDefault ^ xoredContactTokens.contains(contactToken);
  }

  // Helper methods

  String getHeaderValue(Contact contact) {
    String unitFullName = CustomerUnitRow.getInitials(contact, locale);
    String headerValue;
    // Contacts without initials all share the default label header.
    if (Strings.isEmpty(unitFullName)) {
      headerValue = res.getString(
          com.squareup.crm.models.R.string.crm_contact_default_display_header_label);
    } else {
      // Only the first UTF-16 char of the initials is used.
      headerValue = unitFullName.substring(0, 1);
    }
    return headerValue;
  }

  private void bindBottomRow(ContactListBottomRow view, final RolodexContactLoader contactLoader) {
    Rx2Views.disposeOnDetach(view,
        () -> contactLoader.state() //
            .map(state -> state instanceof AbstractLoader.LoaderState.Failure)
            .distinctUntilChanged() //
            .subscribe(isFailure -> {
              view.showProgress(!isFailure);
              view.showMessage(isFailure);
            }));
  }

  void setShowGreyHeaderRows(boolean showGreyHeaderRows) {
    this.showGreyHeaderRows = showGreyHeaderRows;
  }
}
