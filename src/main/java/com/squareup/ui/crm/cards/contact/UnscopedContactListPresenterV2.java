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
 * Presents a sectioned list so clerks can choose a contact.
 *<p>
 * Support multi-contact selection. Supports two modes for selection. The modes are
 * 1. select all contacts and then remove selected ones
 * 2. select only the selected ones
 * Selection mode 1 is used only if all contacts are selected (dependent on the 'checkedByDefault'
 * variable). If checkedByDefault is false and then 1 contact is selected, selection mode 2 is used.
 *<p>
 * The multi-contact selection is stored as a binary xor operation. This means that if an even
 * number of toggle operations are used on the same contact, it will behave as if the toggle
 * operation was never called.
 */

public class UnscopedContactListPresenterV2 extends ViewPresenter<UnscopedContactListViewV2> {
  // How many items from the end of the list to trigger the next page load
  static final int NEAR_END_OF_LIST = 50;

  private static final int DEFAULT_PAGE_SIZE = 50;

  private final Res res;
  private final Locale locale;
  private final PhoneNumberHelper phoneHelper;
  private final ThreadEnforcer threadEnforcer;
  private final DirectoryPermissionChecker permissionChecker;
  private final MerchantCountryCodeProvider merchantCountryCodeProvider;

  private final PublishRelay<Observable<Unit>> onNearEndOfLists = PublishRelay.create();

  private List<List<Contact>> contacts = Collections.emptyList();
  private int contactCount;
  private String bundleKey;
  private boolean inMultiSelectMode;
  private boolean showGreyHeaderRows = false;

  // For multi select contact actions.
  // Tracks the tokens of contacts whose checked state differs from checkedByDefault, in a
  // linked-hashset to keep the order in which they were toggled.
  private final PublishRelay<Unit> onCheckedChanged = PublishRelay.create();
  private Observable<Integer> selectedContactCount = Observable.just(0);
  private boolean checkedByDefault = false;
  private final Set<String> xoredContactTokens = new LinkedHashSet<>();
  // A persisted map of contacts from all contacts as they load instead of just the contacts
  // displayed in the current screen of the unscoped contacts list view.
  private Map<String, Contact> loadedContactMap = new LinkedHashMap<>();
  private String groupToken;

  @Inject UnscopedContactListPresenterV2(Res res, Locale locale,
      PhoneNumberHelper phoneHelper,
      @Main ThreadEnforcer threadEnforcer,
      DirectoryPermissionChecker permissionChecker,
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
    // The key joins the scope name and class name, so instances of this presenter in different
    // scopes save their state under separate keys.
    bundleKey = scope.getName() + "/" + getClass().getName();
  }

  @Override protected String getMortarBundleKey() {
    return bundleKey;
  }

  @Override
  protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    // On first creation there is nothing to restore, and the selection stays unchecked with no
    // toggled tokens.
    if (savedInstanceState == null) return;

    checkedByDefault = savedInstanceState.getBoolean("checkedByDefault");
    xoredContactTokens.addAll(savedInstanceState.getStringArrayList("xoredContactTokens"));
    // Emit after restoring so the count streams and the bound rows read the restored selection.
    onCheckedChanged.accept(Unit.INSTANCE);
  }

  @Override protected void onSave(Bundle outState) {
    super.onSave(outState);
    outState.putBoolean("checkedByDefault", checkedByDefault);
    // Bundle takes an ArrayList, and copying from the linked set keeps the toggle order.
    outState.putStringArrayList("xoredContactTokens", new ArrayList<>(xoredContactTokens));
  }

  void init(final UnscopedContactListViewV2 view, final RolodexContactLoader contactLoader,
      final RolodexGroupLoader groupLoader, int initScrollPosition, boolean isMultiSelect) {

    contactLoader.setSortType(ListContactsSortType.DISPLAY_NAME_ASCENDING);
    inMultiSelectMode = isMultiSelect;

    // switchOnNext keeps only the newest near-end trigger. Each trigger is take(1), so each page
    // that has more can request at most one further page.
    Rx2Views.disposeOnDetach(view, () -> Observable.switchOnNext(onNearEndOfLists)
        .subscribe(ignored -> {
          threadEnforcer.confine();
          contactLoader.loadMore(DEFAULT_PAGE_SIZE);
        }));

    // Scroll position to restore once, when the first results arrive.
    final AtomicReference<Integer> nextScrollPosition = new AtomicReference<>(initScrollPosition);
    Rx2Views.disposeOnDetach(view, () -> contactLoader.results()
        .subscribe(results -> {
          threadEnforcer.confine();

          // The section lists are replaced on each result, but loadedContactMap only grows.
          // Contacts seen earlier stay in it, and a repeated token keeps the latest copy.
          contacts = results.getItems();
          contactCount = results.getItemCount();

          // Add the newly loaded contacts to the existing map.
          for (List<Contact> contactList : contacts) {
            for (Contact c : contactList) {
              loadedContactMap.put(c.contact_token, c);
            }
          }

          if (results.getHasMore()) {
            if (!view.showBottomRow(
                bottomRow -> bindBottomRow((ContactListBottomRow) bottomRow, contactLoader))) {
              // already visible, update it
              view.notifyDataSetChanged();
            }
          } else if (view.hideBottomRow()) {
            // has more is false; we don't call notifyDataSetChanged because hideBottomRow will
          } else {
            // Neither showing nor hiding the bottom row refreshed the adapter, so refresh it here.
            view.notifyDataSetChanged();
          }

          // The initial position applies only to the first result. A later first page, for example
          // after a reload, scrolls to the top instead.
          Integer scrollTo = nextScrollPosition.get();
          if (scrollTo != null) {
            view.scrollToPosition(scrollTo);
            nextScrollPosition.set(null);
          } else if (results.isFirstPage()) {
            view.scrollToTop();
          }

          if (results.getHasMore()) {
            // Re-arm the near-end trigger after every page that reports more results.
            onNearEndOfLists.accept(view.onNearEndOfList().take(1));
          }
        }));

    // Without a group loader, selectedContactCount stays Observable.just(0).
    if (groupLoader != null) {
      CompositeDisposable updaterDisposable = new CompositeDisposable();
      // Keep the subscriptions for the lifetime of this view, and capture the output in a replay
      // observable.
      Rx2Views.disposeOnDetach(view, () -> updaterDisposable);

      // When everything is checked by default, the count is total found minus toggled tokens (120
      // found, 3 toggled gives 117). Otherwise it is the number of toggled tokens. Replaying one
      // value gives late subscribers the current count, and the connection is held in
      // updaterDisposable so it ends on detach.
      selectedContactCount = checkedByDefault()
          .startWith(false)
          .switchMap(checkedByDefault -> {
            if (checkedByDefault) {
              Observable<Integer> totalCount =
                      RolodexContactLoaderHelper.getTotalCountFound(
                              contactLoader, groupLoader, groupToken, updaterDisposable::add);
              return Observable.combineLatest(totalCount, xoredContactCount(),
                  (total, xor) -> total - xor);
            } else {
              return xoredContactCount();
            }
          })
          .distinctUntilChanged()
          .replay(1)
          .autoConnect(1, updaterDisposable::add);
    }
  }

  /**
   * The index is flat across sections. With section sizes 3 and 5, index 4 maps to the second
   * section at index 1. An index at or beyond the loaded total throws.
   */
  Contact getContact(int overallIndex) {
    for (List<Contact> groupContacts : contacts) {
      if (overallIndex < groupContacts.size()) return groupContacts.get(overallIndex);
      overallIndex -= groupContacts.size();
    }
    throw new IndexOutOfBoundsException();
  }

  int getContactCount() {
    return contactCount;
  }

  long getHeaderId(int pos) {
    // The id is the first code point of the header text, so consecutive rows with the same initial
    // share a header.
    return getHeaderValue(getContact(pos)).codePointAt(0);
  }

  void bindHeader(View view, int pos) {
    Contact contact = getContact(pos);
    // May be previously "flattened"
    if (!showGreyHeaderRows) {
      // Clear the background so a reused header view does not keep one when grey rows are off.
      view.setBackgroundResource(0);
    }
    ((TextView) view.findViewById(R.id.crm_list_header_row_text)).setText(
        getHeaderValue(contact));
  }

  void bindContact(CustomerUnitRow view, int index) {
    Contact contact = getContact(index);
    // The row redraws on every check change and once immediately. The subscription ends when the
    // row detaches or is recycled.
    Rx2Views.disposeOnDetach(view, () ->
        onCheckedChanged.startWith(Unit.INSTANCE)
            .subscribe(checked -> view.setViewData(CustomerUnitRow.getViewDataFromContact(
                contact, index, res,
                phoneHelper,
                locale,
                merchantCountryCodeProvider.getCountryCode(),
                inMultiSelectMode,
                isChecked(contact.contact_token),
                permissionChecker.isExperimentalPermissionGranted(
                    Permission.CUSTOMER_CONTACT_INFO_READ))))
    );
  }

  void setMultiSelect(boolean value, ContactSet contactSet) {
    inMultiSelectMode = value;
    // INCLUDED_CONTACTS means only the listed tokens are checked. Any other type means all are
    // checked except the excluded tokens.
    checkedByDefault = contactSet.type != ContactSetType.INCLUDED_CONTACTS;
    // Clear first so tokens from a previous selection do not carry over.
    xoredContactTokens.clear();
    xoredContactTokens.addAll(contactSet.type == ContactSetType.INCLUDED_CONTACTS ?
        contactSet.contact_tokens_included :
        contactSet.contact_tokens_excluded);
    groupToken = contactSet.group_token;

    onCheckedChanged.accept(Unit.INSTANCE);
  }

  Observable<Integer> selectedContactCount() {
    return selectedContactCount;
  }

  Observable<Integer> xoredContactCount() {
    return onCheckedChanged.startWith(Unit.INSTANCE)
            .map(unit -> xoredContactTokens.size())
            .distinctUntilChanged();
  }

  Observable<Boolean> checkedByDefault() {
    return onCheckedChanged.startWith(Unit.INSTANCE)
            .map(unit -> checkedByDefault)
            .distinctUntilChanged();
  }

  public Observable<Pair<ContactSet, Map<String, Contact>>> getMultiSelectedContactSet() {
    // The pair carries every loaded contact, not only the selected ones.
    return selectedContactCount
        .map(selectedCount -> new Pair<>(
            RolodexContactHelper.buildContactSet(
                checkedByDefault,
                groupToken,
                selectedCount,
                xoredContactTokens),
            loadedContactMap))
        .distinctUntilChanged();
  }

  void toggleChecked(int position) {
    String contactToken = getContact(position).contact_token;
    // Toggling the same contact twice removes its token, so it returns to the default state.
    if (xoredContactTokens.contains(contactToken)) {
      xoredContactTokens.remove(contactToken);
    } else {
      xoredContactTokens.add(contactToken);
    }

    onCheckedChanged.accept(Unit.INSTANCE);
  }

  private boolean isChecked(String contactToken) {
    // For example, with checkedByDefault true, a token in the set reads as unchecked.
    return checkedByDefault ^ xoredContactTokens.contains(contactToken);
  }

  String getHeaderValue(Contact contact) {
    String contactInitial = CustomerUnitRow.getInitials(contact, locale);
    // Contacts with no initials are grouped under the default label.
    if (Strings.isEmpty(contactInitial)) {
      return res.getString(com.squareup.crm.models.R.string.crm_contact_default_display_header_label);
    } else {
      return contactInitial.substring(0, 1);
    }
  }

  private void bindBottomRow(ContactListBottomRow view,
      RolodexContactLoader contactLoader) {
    Rx2Views.disposeOnDetach(view, () -> contactLoader.state()
        .map(state -> state instanceof AbstractLoader.LoaderState.Failure)
        .distinctUntilChanged()
        .subscribe(failure -> {
          // The spinner shows while loading, and the message replaces it on failure.
          view.showProgress(!failure);
          view.showMessage(failure);
        }));
  }

  void setShowGreyHeaderRows(boolean value) {
    this.showGreyHeaderRows = value;
  }
}
