/*
 * Drives the choose-customer screen by configuring one or two contact loaders from the scope key
 * when the scope is entered, choosing which loader feeds the list from the current search term,
 * and rebuilding a flat list of header, contact, loading or error and create-customer rows
 * whenever the active loader reports. Paging works by pushing a one-shot "near end" observable
 * into a switched stream that asks the full loader for more. Picking a row, finishing customer
 * creation, or cancelling each sends a result to the choose-customer flow. The search term and
 * scroll position are saved and restored through the Mortar bundle, and the lateinit fields set in
 * onEnterScope must exist before any screen method runs.
 */
package com.squareup.ui.crm

import android.os.Bundle
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.container.editHistory
import com.squareup.container.goBackFrom
import com.squareup.container.popWhile
import com.squareup.crm.R
import com.squareup.crm.RolodexContactLoader
import com.squareup.crm.RolodexContactLoader.Input
import com.squareup.crm.RolodexContactLoaderHelper
import com.squareup.crm.RolodexContactLoaderHelper.VisualState
import com.squareup.crm.models.common.CrmScopeType.ADD_CUSTOMER_TO_ESTIMATE
import com.squareup.crm.models.common.CrmScopeType.ADD_CUSTOMER_TO_INVOICE
import com.squareup.crm.models.util.RolodexContactHelper
import com.squareup.crm.permissions.DirectoryPermissionChecker
import com.squareup.dagger.SingleIn
import com.squareup.datafetch.AbstractLoader
import com.squareup.mortar.subscribeWith
import com.squareup.permissions.Permission.CUSTOMER_CONTACT_INFO_READ
import com.squareup.phrase.Phrase
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.ListContactsSortType.CREATED_AT_DESCENDING
import com.squareup.protos.client.rolodex.ListContactsSortType.DISPLAY_NAME_ASCENDING
import com.squareup.text.PhoneNumberHelper
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.ui.crm.BaseCustomerListItem.ContactItem
import com.squareup.ui.crm.BaseCustomerListItem.CreateCustomerItem
import com.squareup.ui.crm.BaseCustomerListItem.ErrorItem
import com.squareup.ui.crm.BaseCustomerListItem.HeaderItem
import com.squareup.ui.crm.BaseCustomerListItem.LoadingItem
import com.squareup.ui.crm.edit.UpdateCustomerFlow
import com.squareup.ui.crm.edit.UpdateCustomerFlow.UpdateCustomerResultKey.CHOOSE_CUSTOMER
import com.squareup.ui.crm.edit.UpdateCustomerFlow.UpdateCustomerType.CREATE
import com.squareup.ui.crm.rows.CustomerUnitRow
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Res
import com.squareup.util.rx2.Observables
import com.squareup.x2.MaybeX2SellerScreenRunner
import flow.Direction
import flow.Flow
import io.reactivex.Observable
import java.util.Locale
import javax.inject.Inject
import mortar.MortarScope
import mortar.bundler.Bundler

/**
 * Runner for choosing a customer, including the first card experience.
 */
@SingleIn(ChooseCustomerScope::class)
internal class ChooseCustomerScopeRunner @Inject constructor(
  private val flow: Flow,
  private val res: Res,
  private val locale: Locale,
  private val phoneNumberHelper: PhoneNumberHelper,
  private val chooseCustomerFlow: ChooseCustomerFlow,
  private val updateCustomerFlow: UpdateCustomerFlow,
  @Main private val mainThreadEnforcer: ThreadEnforcer,
  private val permissionChecker: DirectoryPermissionChecker,
  private val x2SellerScreenRunner: MaybeX2SellerScreenRunner,
  @ChooseCustomerScope.ChooseCustomerRolodexContactLoader
  private val rolodexContactLoader: RolodexContactLoader,
  @ChooseCustomerScope.ChooseCustomerRecentRolodexContactLoader
  private val recentRolodexContactLoader: RolodexContactLoader,
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider
) : Bundler, ChooseCustomerScreen.Runner {
  /**
   * Starts empty, so in recent-contacts mode the recent loader is active until a term is typed;
   * generateItems also reads it to decide whether the create row goes first or last.
   */
  private val searchTerm = BehaviorRelay.createDefault("")
  /**
   * Pushes forced scroll positions to the view, such as 0 when a first page arrives or the
   * restored position.
   */
  private val overrideScrollPosition = PublishRelay.create<Int>()
  /**
   * Each emitted observable replaces the previous one under switchOnNext, so only the latest page
   * request is listened to.
   */
  private val requestNewPageObservables = PublishRelay.create<Observable<Unit>>()
  /**
   * Raw flags from the view; the page-request pipeline applies distinctUntilChanged, so repeated
   * true values trigger nothing.
   */
  private val isNearEndOfList = PublishRelay.create<Boolean>()
  /**
   * Seeded with a single loading row so the view shows progress before any loader result arrives.
   */
  private val customerListItems =
      BehaviorRelay.createDefault<List<BaseCustomerListItem>>(listOf(LoadingItem()))

  // Only used for save/load state and may be stale.  The live scroll position lives in the view.
  private var scrollPosition = 0

  private lateinit var chooseCustomerScope: ChooseCustomerScope
  /**
   * Emits whichever loader currently drives the list; both the item pipeline and
   * getScreenLoadingState switch on it.
   */
  private lateinit var activeRolodexContactLoader: Observable<RolodexContactLoader>

  override fun getMortarBundleKey(): String {
    return javaClass.name
  }

  override fun onNearEndOfListChanged(nearEndOfList: Boolean) {
    isNearEndOfList.accept(nearEndOfList)
  }

  override fun onEnterScope(scope: MortarScope) {
    // The scope key must be a ChooseCustomerScope; any other key type fails the cast with a
    // ClassCastException.
    chooseCustomerScope = RegisterTreeKey.get(scope) as ChooseCustomerScope
    recentRolodexContactLoader.setRetrieveGroups(chooseCustomerScope.retrieveGroups)

    rolodexContactLoader.setRetrieveGroups(chooseCustomerScope.retrieveGroups)

    scope.register(rolodexContactLoader)
    // The recent loader is registered with the scope only in recent-contacts mode; otherwise only
    // the full loader is used.
    if (chooseCustomerScope.sortByRecentContacts) {
      scope.register(recentRolodexContactLoader)

      // The recently-added contacts list only holds a small number of items.
      recentRolodexContactLoader.setDefaultPageSize(10)

      recentRolodexContactLoader.setSortType(CREATED_AT_DESCENDING)

      // The full list loader is only used for searches in this mode.
      rolodexContactLoader.setRestrictToSearchingOnly(true)
    }

    x2SellerScreenRunner.enteringSaveCustomer()

    // The full list is sorted alphabetically by display name.
    rolodexContactLoader.setSortType(DISPLAY_NAME_ASCENDING)

    rolodexContactLoader.setSearchDelayMs(200)

    // Whenever the list items view tells us we are near the end of the list, send a new page
    // request into the loader.
    Observable.switchOnNext(requestNewPageObservables)
        .subscribeWith(scope) {
          mainThreadEnforcer.confine()
          // Page requests always go to the full loader, and generateItems only queues them when
          // the result is not the recent list.
          rolodexContactLoader.loadMore(50)
        }

    activeRolodexContactLoader =
        if (chooseCustomerScope.sortByRecentContacts) {
          // For example, a blank or empty term picks the recent loader, while "ab" picks the full
          // alphabetical loader.
          searchTerm
              // Map to a boolean, where true means "use the recent contacts".
              .map { chooseCustomerScope.sortByRecentContacts && it.isNullOrBlank() }
              .switchMap { if (it) Observable.just(recentRolodexContactLoader) else Observable.just(rolodexContactLoader) }
        } else {
          Observable.just(rolodexContactLoader)
        }

    // switchMap drops the old loader's streams when the active loader changes; combineLatest waits
    // until both results and state have emitted, and a Failure state turns the trailing row into
    // an error row.
    activeRolodexContactLoader
        .switchMap { loader ->
          Observables.combineLatest(
              loader.results(),
              loader.state()
          )
        }
        .subscribeWith(scope) { (first, second): Pair<AbstractLoader.LoaderState.Results<Input, Contact>, AbstractLoader.LoaderState<Input, Contact>> ->
          mainThreadEnforcer.confine()
          generateItems(first, second is AbstractLoader.LoaderState.Failure)
        }

    // When a customer has been created, send it as the result; otherwise go back.
    updateCustomerFlow.results()
        .filter {
          it.updateCustomerResultKey === CHOOSE_CUSTOMER
        }
        .filter {
          it.updateCustomerType === CREATE
        }
        .subscribeWith(scope) {
          val contact = it.contact

          if (contact != null) {
            sendResult(contact, false)
          } else {
            // A create result without a contact just steps back in history instead of sending a
            // choice.
            flow.editHistory(Direction.BACKWARD)
          }
        }
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    // A null bundle means a fresh start, so the defaults stay.
    if (savedInstanceState == null) {
      return
    }
    // Restoring the term re-emits searchTerm, which can switch the active loader, but it is not
    // passed to rolodexContactLoader.setSearchTerm here.
    searchTerm.accept(savedInstanceState.getString(SEARCH_TERM).orEmpty())
    scrollPosition = savedInstanceState.getInt(SCROLL_POSITION)
    overrideScrollPosition.accept(scrollPosition)
  }

  override fun onSave(outState: Bundle) {
    outState.putString(SEARCH_TERM, searchTerm.value)
    outState.putInt(SCROLL_POSITION, scrollPosition)
  }

  /**
   * Builds rows in this order: create row on top when the term is blank, a recent header in recent
   * mode, contacts, a trailing loading or error row when more pages exist, and the create row at
   * the bottom when a term is present. For example, three contacts whose initials start with A, A
   * and B give header A, two rows, header B, one row.
   */
  private fun generateItems(
    results: AbstractLoader.LoaderState.Results<Input, Contact>,
    displayErrorItemAtEnd: Boolean
  ) {
    // Recent mode is detected from the sort type carried in the result's input, not from the scope
    // flag.
    val useRecentContacts = results.input.sortType === CREATED_AT_DESCENDING
    var lastHeaderItem = ""
    val items = mutableListOf<BaseCustomerListItem>()

    if (searchTerm.value.isNullOrBlank() && canCreateCustomer()) {
      items.add(createCreateCustomerRow())
    }

    if (useRecentContacts) {
      items.add(HeaderItem(res.getString(R.string.crm_recent_header_uppercase)))
    }
    // Row positions count from 1 across every page, so the first contact of the second page
    // continues the numbering.
    var position = 1
    val experimentalPermissionGranted =
        permissionChecker.isExperimentalPermissionGranted(CUSTOMER_CONTACT_INFO_READ)

    for (contacts in results.items) {
      for (contact in contacts) {
        // The recent list gets no letter headers; lastHeaderItem stays empty throughout it.
        val currentTitle = if (useRecentContacts) {
          lastHeaderItem
        } else {
          val headerValue = getHeaderValue(contact)
          // A new header is added only when the letter changes, which relies on the alphabetical
          // sort keeping equal letters together.
          if (lastHeaderItem != headerValue) {
            items.add(HeaderItem(headerValue))
          }
          headerValue
        }

        lastHeaderItem = currentTitle

        items.add(
            ContactItem(
                CustomerUnitRow.getViewDataFromContact(
                    contact,
                    position++,
                    res,
                    phoneNumberHelper,
                    locale,
                    merchantCountryCodeProvider.countryCode,
                    false,
                    false,
                    experimentalPermissionGranted
                )
            ) {
              sendResult(contact, useRecentContacts)
            }
        )
      }
    }
    // hasMore is ignored for the recent list, so it never shows a loading row or requests more
    // pages.
    if (results.hasMore && !useRecentContacts) {
      items.add(
          if (displayErrorItemAtEnd) {
            ErrorItem()
          } else {
            LoadingItem()
          }
      )

      // Whenever the end-of-list state toggles to true (which means we need to get more
      // results), produce a new observable to signal the need.
      requestNewPageObservables.accept(
          isNearEndOfList
              .distinctUntilChanged()
              .filter { it }
              .map { Unit } // Transform to "produce no value".
              .take(1))
    }
    if (!searchTerm.value.isNullOrBlank() && canCreateCustomer()) {
      items.add(createCreateCustomerRow())
    }
    customerListItems.accept(items)
    // A first page, such as after a new search, resets the stored and forced scroll position to
    // the top.
    if (results.isFirstPage) {
      scrollPosition = 0
      overrideScrollPosition.accept(0)
    }
  }

  override fun getTitle(): String = res.getString(chooseCustomerScope.titleResId)

  override fun actionBarGlyphIsX(): Boolean = chooseCustomerScope.isFirstCardScreen

  override fun getSearchTerm(): String? = searchTerm.value

  override fun setSearchTerm(
    value: String
  ) {
    // Computed from the previous term, before the new value is accepted. For example, in recent
    // mode, typing "a" into a blank field sends showFavorites false, and typing "ab" next sends
    // true.
    val showFavorites: Boolean = when {
      searchTerm.value.isNullOrBlank() && chooseCustomerScope.sortByRecentContacts -> false
      else -> true // showFavorites is only false when the current search term is blank AND sortByRecentContacts
    }
    rolodexContactLoader.setSearchTerm(RolodexContactLoader.SearchTerm(value, showFavorites))

    searchTerm.accept(value)
  }

  override fun getCustomerListItems(): Observable<List<BaseCustomerListItem>> =
      customerListItems

  override fun getScreenLoadingState(): Observable<VisualState> {
    return activeRolodexContactLoader
        .switchMap {
          RolodexContactLoaderHelper.visualStateOf(
              it,
              null
          )
        }
  }

  override fun setContactListScrollPosition(position: Int) {
    scrollPosition = position
  }

  /**
   * startWith gives each new subscriber the last stored position before any forced positions.
   */
  override fun getScrollPosition(): Observable<Int> = overrideScrollPosition.startWith(scrollPosition)

  private fun canCreateCustomer(): Boolean {
    return chooseCustomerScope.createNewCustomerValidationType != null
  }

  override fun showCreateCustomerScreen() {
    // The new contact is prefilled from the current search term, or from an empty string when
    // there is none.
    val contact = RolodexContactHelper.newContactFromSearchTermOrGroup(
        phoneNumberHelper,
        searchTerm.value ?: "",
        null
    )

    // Both scope values are force-unwrapped, so this throws if either is null; the create row only
    // appears when the validation type is present.
    val createNewCustomerValidationType = chooseCustomerScope.createNewCustomerValidationType!!
    val crmScopeType = chooseCustomerScope.crmScopeType!!

    // When adding to an invoice or estimate, the creation flow is told to skip editing the phone
    // number.
    val skipEditingPhoneNumber = crmScopeType === ADD_CUSTOMER_TO_INVOICE ||
        crmScopeType === ADD_CUSTOMER_TO_ESTIMATE

    updateCustomerFlow.showFirstScreen(
        CHOOSE_CUSTOMER,
        CREATE,
        createNewCustomerValidationType,
        crmScopeType,
        contact,
        skipEditingPhoneNumber
    )
  }

  private fun sendResult(
    contact: Contact,
    isRecentContacts: Boolean
  ) {
    // The result carries a callback that pops every ChooseCustomerScreen off the history, plus the
    // scope and whether the contact came from the recent list.
    chooseCustomerFlow.sendResult(
        ChooseCustomerFlow.Result.ContactChosen(
            chooseCustomerScope.chooseCustomerResultKey,
        contact,
        isRecentContacts,
        { it.popWhile(ChooseCustomerScreen::class.java) },
        chooseCustomerScope
        )
    )
  }

  override fun cancelChooseCustomer() {
    // Navigation leaves the screen before the Cancelled result is sent.
    flow.goBackFrom(
        ChooseCustomerScreen::class.java
    )
    chooseCustomerFlow.sendResult(
        ChooseCustomerFlow.Result.Cancelled(chooseCustomerScope.chooseCustomerResultKey)
    )
  }

  private fun createCreateCustomerRow(): CreateCustomerItem {
    // With a term, the label is formatted with it through the "term" placeholder; without one, the
    // plain label is used.
    val text = if (searchTerm.value.isNullOrBlank()) {
      res.getString(R.string.crm_create_new_customer_label)
    } else {
      Phrase.from(res.getString(R.string.crm_create_new_customer_label_format))
          .put("term", searchTerm.value)
          .format()
          .toString()
    }
    return CreateCustomerItem(
        text,
        { showCreateCustomerScreen() }
    )
  }

  /**
   * @return the first character of the contact's initials, or the default header label if there
   * are no initials.
   */
  private fun getHeaderValue(contact: Contact): String {
    val initials = CustomerUnitRow.getInitials(
        contact,
        locale
    )

    // Contacts with no initials are grouped under the default header label.
    return if (initials.isEmpty()) {
      res.getString(com.squareup.crm.models.R.string.crm_contact_default_display_header_label)
    } else {
      initials.substring(0, 1)
    }
  }

  override fun onExitScope() {
  }

  companion object {
    /**
     * Bundle keys used by onSave and onLoad for the search term and scroll position.
     */
    private const val SEARCH_TERM = "searchTerm"
    private const val SCROLL_POSITION = "scrollPosition"
  }
}
