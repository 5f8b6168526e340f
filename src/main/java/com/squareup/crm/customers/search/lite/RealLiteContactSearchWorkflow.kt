/*
 * Drives a customer-picker screen that shows either a default contact list or server search
 * results, and can open a create-customer flow whose saved contact becomes the output. The state
 * holds the search text and one LoaderState per loader. Blank search text routes rendering and
 * paging through the default loader, and any other text routes it through the search loader. Each
 * LoaderState carries an idempotency key and a first-page/next-page flag, and actions request a
 * load by swapping in a fresh key. Connectivity changes flip the phase between Offline and
 * ChoosingCustomer. The rendering pairs the search screen with an optional edit-customer layer.
 */
package com.squareup.crm.customers.search.lite

import android.os.Parcel
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.crm.analytics.ContactSearchAnalytics
import com.squareup.crm.customers.list.ContactListOutput.ContactSelected
import com.squareup.crm.customers.list.ContactListOutput.MoreContactsRequested
import com.squareup.crm.customers.list.ContactListOutput.MultipleContactsSelected
import com.squareup.crm.customers.list.ContactListProps
import com.squareup.crm.customers.list.ContactListWorkflow
import com.squareup.crm.customers.search.lite.LiteContactSearchProps.DefaultSearchState.ALL_CONTACTS
import com.squareup.crm.customers.search.lite.LiteContactSearchProps.DefaultSearchState.EMPTY
import com.squareup.crm.customers.search.lite.LiteContactSearchProps.DefaultSearchState.RECENT_CONTACTS
import com.squareup.crm.customers.search.lite.LiteContactSearchScreen.Content
import com.squareup.crm.customers.search.lite.LiteContactSearchScreen.Content.Contacts
import com.squareup.crm.customers.search.lite.LiteContactSearchScreen.Content.ErrorMessage
import com.squareup.crm.customers.search.lite.LiteContactSearchScreen.Content.NoContacts
import com.squareup.crm.customers.search.lite.LiteContactSearchState.LoaderState
import com.squareup.crm.customers.search.lite.LiteContactSearchState.Phase
import com.squareup.crm.customers.search.lite.impl.R
import com.squareup.crm.models.customer.LiteContact
import com.squareup.crm.models.util.CustomerInitialsHelper
import com.squareup.crm.models.util.RolodexContactHelper
import com.squareup.crm.permissions.DirectoryPermissionChecker
import com.squareup.crm.permissions.RawOrMaskedField
import com.squareup.crm.permissions.RawOrMaskedField.MaskedValueField
import com.squareup.crm.permissions.RawOrMaskedField.RawValueField
import com.squareup.crm.permissions.getRawOrMaskedEmail
import com.squareup.crm.permissions.getRawOrMaskedPhone
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.dagger.ActivityScope
import com.squareup.loader.LoaderResponse
import com.squareup.loader.LoaderWorkflow
import com.squareup.loader.LoaderWorkflowFactory
import com.squareup.loader.LoaderWorkflowPhase
import com.squareup.loader.LoaderWorkflowPhase.Failed
import com.squareup.loader.LoaderWorkflowPhase.Idle
import com.squareup.loader.LoaderWorkflowProps
import com.squareup.loader.LoaderWorkflowProps.LoadType
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.ListContactsSortType
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.receiving.awaitSuccessOrFailure
import com.squareup.text.PhoneNumberHelper
import com.squareup.ui.crm.edit.EditCustomerOutput.EditCustomerCanceled
import com.squareup.ui.crm.edit.EditCustomerOutput.EditCustomerSaved
import com.squareup.ui.crm.edit.EditCustomerProps
import com.squareup.ui.crm.edit.EditCustomerWorkflow
import com.squareup.ui.crm.edit.UpdateCustomerFlow
import com.squareup.ui.model.resources.ResourceString
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Res
import com.squareup.util.Unique
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import com.squareup.x2.X2SaveCustomerLifecycle
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.reactive.asFlow

@ContributesBinding(ActivityScope::class, boundType = LiteContactSearchWorkflow::class)
class RealLiteContactSearchWorkflow @Inject constructor(
  private val contactListWorkflow: ContactListWorkflow,
  private val editCustomerWorkflow: EditCustomerWorkflow,
  private val connectivityMonitor: ConnectivityMonitor,
  private val contactSearchAnalytics: ContactSearchAnalytics,
  private val unique: Unique,
  private val permissionChecker: DirectoryPermissionChecker,
  private val customerInitialsHelper: CustomerInitialsHelper,
  private val phoneHelper: PhoneNumberHelper,
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider,
  private val res: Res,
  private val x2SaveCustomerLifecycle: X2SaveCustomerLifecycle,
  loaderWorkflowFactory: LoaderWorkflowFactory,
  rolodex: RolodexServiceHelper
) : StatefulWorkflow<LiteContactSearchProps, LiteContactSearchState, LiteContactSearchOutput, LiteContactSearchRendering>(),
  LiteContactSearchWorkflow {

  /**
   * Rolodex search sorted by display name ascending. It forwards the query, pagination token and
   * page size from the request, so it can page. Server failures become LoaderResponse.Failure
   * carrying the server's retryable flag.
   */
  private val searchLoaderWorkflow = loaderWorkflowFactory.createLoaderWorkflow<ListContactsInput, Contact> { request ->
    // Short wait before querying the server.
    delay(SEARCH_DELAY_MS)
    rolodex
      .listContacts(
        groupToken = null,
        searchTerm = request.input.query,
        filters = null,
        sortType = ListContactsSortType.DISPLAY_NAME_ASCENDING,
        pagingKey = request.paginationToken,
        pageSize = request.pageSize,
        retrieveGroups = request.input.retrieveGroups
      ).awaitSuccessOrFailure().let { response ->
        when (response) {
          is HandleSuccess -> LoaderResponse.Success(
            data = response.response.contact,
            paginationToken = response.response.paging_key
          )

          is ShowFailure -> LoaderResponse.Failure(
            retryable = response.retryable
          )
        }
      }
  }

  /**
   * Lists newest-created contacts with no search term and no paging key. A failed call is mapped
   * to an empty Success, so this loader never reaches the Failed phase. Its null pagination token
   * means no next page is offered.
   */
  private val recentContactsLoaderWorkflow = loaderWorkflowFactory.createLoaderWorkflow<ListContactsInput, Contact> { request ->
    rolodex
      .listContacts(
        groupToken = null,
        searchTerm = null,
        filters = null,
        sortType = ListContactsSortType.CREATED_AT_DESCENDING,
        pagingKey = null,
        pageSize = request.pageSize,
        retrieveGroups = request.input.retrieveGroups
      ).awaitSuccessOrFailure().let { response ->
        when (response) {
          is HandleSuccess -> LoaderResponse.Success(
            data = response.response.contact,
            paginationToken = null
          )

          is ShowFailure -> LoaderResponse.Success(
            data = emptyList(),
            paginationToken = null
          )
        }
      }
  }

  /**
   * Used for the EMPTY default state; it answers at once with no contacts and no next page.
   */
  private val emptyLoaderWorkflow = loaderWorkflowFactory.createLoaderWorkflow<ListContactsInput, Contact> {
    LoaderResponse.Success(data = emptyList(), paginationToken = null)
  }

  override fun initialState(
    props: LiteContactSearchProps,
    snapshot: Snapshot?
  ): LiteContactSearchState {
    // A snapshot with zero bytes makes savedState null, so the elvis below still builds a fresh
    // state rather than restoring.
    return snapshot?.let {
      val savedState = snapshot.bytes()
        .takeIf { bytes -> bytes.size > 0 }
        ?.let { bytes ->
          val marshaller = Parcel.obtain()
          val byteArray = bytes.toByteArray()
          marshaller.unmarshall(byteArray, 0, byteArray.size)
          marshaller.setDataPosition(0)
          // The !! throws if the parcel holds no state, instead of silently falling back to a
          // fresh one.
          marshaller.readParcelable<LiteContactSearchState>(Snapshot::class.java.classLoader)!!
            .also {
              marshaller.recycle()
            }
        }
      savedState
    } ?: LiteContactSearchState(
      phase = Phase.ChoosingCustomer,
      searchLoaderState = LoaderState(
        idempotencyKey = unique.generate(),
        loadFromBeginning = true
      ),
      defaultLoaderState = LoaderState(
        idempotencyKey = unique.generate(),
        loadFromBeginning = true
      )
    )
  }

  override fun snapshotState(state: LiteContactSearchState): Snapshot {
    return state.toSnapshot()
  }

  override fun render(
    renderProps: LiteContactSearchProps,
    renderState: LiteContactSearchState,
    context: RenderContext
  ): LiteContactSearchRendering {
    // Started on the first render; its stop hook runs when this workflow stops running it.
    val x2MonitorWorker = X2SaveCustomerWorker(x2SaveCustomerLifecycle, renderProps.exitCustomerMonitorOnFinish)
    context.runningWorker(x2MonitorWorker, X2_MONITOR_WORKER_KEY)
    // distinctUntilChanged drops repeated readings, so each action below runs only on a real
    // transition. BUFFER keeps bursts of changes from being lost when converted to a Flow.
    context.runningWorker(
      connectivityMonitor.internetState()
        .distinctUntilChanged()
        .toFlowable(BackpressureStrategy.BUFFER)
        .asFlow()
        .asWorker(),
      CONNECTIVITY_WORKER_KEY
    ) { internetState ->
      action {
        val newState = when (internetState) {
          InternetState.NOT_CONNECTED -> {
            state.copy(phase = Phase.Offline)
          }

          InternetState.CONNECTED -> {
            // On reconnect the phase returns to ChoosingCustomer and the active loader gets a new
            // key, so the current list is requested again.
            updateActiveLoader(state.copy(phase = Phase.ChoosingCustomer)) { it.copy(idempotencyKey = unique.generate()) }
          }
        }
        state = newState
      }
    }
    // The default loader is rendered on every pass, even while searching. This keeps it running
    // under DEFAULT_LOADER_KEY, so its list is still there when the search text is cleared. Its
    // query is always empty, and its page size depends on defaultSearchState.
    val defaultLoaderRendering = context.renderChild(
      child = getDefaultLoader(renderProps),
      props = LoaderWorkflowProps(
        input = ListContactsInput(
          query = "",
          retrieveGroups = renderProps.retrieveGroups
        ),
        pageSize = getDefaultLoaderPageSize(renderProps),
        loadType = getLoadType(renderState.defaultLoaderState),
        idempotencyKey = renderState.defaultLoaderState.idempotencyKey
      ),
      key = DEFAULT_LOADER_KEY
    ) { WorkflowAction.noAction() }
    // The search loader is rendered only while the text is non-blank. It always asks for pages of
    // DEFAULT_PAGE_SIZE (50).
    val loaderRendering = if (usingDefaultLoader(renderState)) {
      defaultLoaderRendering
    } else {
      context.renderChild(
        child = searchLoaderWorkflow,
        props = LoaderWorkflowProps(
          input = ListContactsInput(
            query = renderState.searchText,
            retrieveGroups = renderProps.retrieveGroups
          ),
          pageSize = DEFAULT_PAGE_SIZE,
          loadType = getLoadType(renderState.searchLoaderState),
          idempotencyKey = renderState.searchLoaderState.idempotencyKey
        ),
        key = SEARCH_LOADER_KEY
      ) { WorkflowAction.noAction() }
    }
    // Converting to LiteContact applies permission masking to email and phone before the list sees
    // them.
    val contacts = loaderRendering.data.map { it.toLiteContact() }
    val contactListRendering = context.renderChild(
      child = contactListWorkflow,
      props = ContactListProps(
        contacts = contacts,
        shouldGroupContacts = false,
        showLoading = loaderRendering.currentPhase is LoaderWorkflowPhase.Loading,
        hasMoreContacts = ((loaderRendering.currentPhase as? Idle)?.morePagesAvailable) ?: false
      ),
      key = CONTACT_LIST_WORKFLOW_KEY
    ) { output ->
      action {
        when (output) {
          is ContactSelected -> {
            val contact = output.liteContact
            // Analytics distinguish picks from the default list from picks out of search results,
            // and only the latter send the query.
            if (usingDefaultLoader(state)) {
              contactSearchAnalytics.contactAddedToSale("IN_CART_FROM_SUGGESTION", contact.contactToken, null)
            } else {
              contactSearchAnalytics.contactAddedToSale("IN_CART_FROM_SEARCH", addedContactToken = contact.contactToken, searchQuery = state.searchText)
            }

            setOutput(LiteContactSearchOutput.ContactSelected(contact.fullContact()))
          }

          is MultipleContactsSelected ->
            error("Should never happen in LiteContactSearchWorkflow")

          is MoreContactsRequested -> {
            // Paging goes to whichever loader is active. The new key with loadFromBeginning false
            // turns into LoadNextPage in getLoadType.
            val newState = updateActiveLoader(state) {
              LoaderState(
                idempotencyKey = unique.generate(),
                loadFromBeginning = false
              )
            }
            state = newState
          }
        }
      }
    }
    val searchRow = context.renderEditText1(
      editableText = renderState.searchText,
      key = SEARCH_QUERY_KEY
    ) { newText ->
      action {
        // Every text change restarts the search loader at its first page with a fresh key, so
        // earlier results are not appended to.
        state = state.copy(
          searchText = newText,
          searchLoaderState = LoaderState(
            idempotencyKey = unique.generate(),
            loadFromBeginning = true
          )
        )

        // contactsSearched fires once per state: the first time non-blank text is entered.
        // didUseSearch then stays true, even if the text is cleared and typed again.
        if (newText.isNotBlank()) {
          if (!state.didUseSearch) {
            contactSearchAnalytics.contactsSearched()
            state = state.copy(didUseSearch = true)
          }
        }
      }
    }

    // Branches are tried in order. Offline wins over everything, then a failed load, then any
    // loaded data. Example: searching "bob" with no matches leaves the search loader Idle with no
    // data, which shows NoContacts. The EMPTY default state also ends Idle with no data, but it is
    // using the default loader, so it falls to Content.Empty.
    val content = when {
      renderState.phase is Phase.Offline -> Content.Offline

      // The message text depends on which loader is active, and only the search loader's error
      // carries a description.
      loaderRendering.currentPhase is Failed -> ErrorMessage(
        message = if (usingDefaultLoader(renderState)) {
          ResourceString(R.string.lite_contact_search_search_failed)
        } else {
          ResourceString(R.string.lite_contact_search_load_failed)
        },
        description = if (usingDefaultLoader(renderState)) {
          null
        } else {
          ResourceString(R.string.lite_contact_search_search_try_again)
        },
        retryable = (loaderRendering.currentPhase as Failed).retryable,
        onRetry = context.eventHandler {
          // Retry only re-keys the active loader and keeps its first-page/next-page flag, so a
          // failed next-page load is retried as a next page.
          state = updateActiveLoader(state) { it.copy(idempotencyKey = unique.generate()) }
        }
      )

      loaderRendering.data.isNotEmpty() -> Contacts(
        contactsHeader = if (usingDefaultLoader(renderState) && renderProps.defaultSearchState == RECENT_CONTACTS) {
          ResourceString(R.string.lite_contact_search_recently_created)
        } else {
          null
        },
        contactListRendering = contactListRendering
      )

      // The loading spinner content is used only while the first page is loading with nothing
      // shown yet. Later pages load beneath the existing list via showLoading.
      loaderRendering.data.isEmpty() &&
        loaderRendering.currentPhase is LoaderWorkflowPhase.Loading &&
        (loaderRendering.currentPhase as? LoaderWorkflowPhase.Loading)?.isFirstPage ?: false -> Content.Loading
      loaderRendering.data.isEmpty() &&
        loaderRendering.currentPhase is Idle &&
        !usingDefaultLoader(renderState) -> NoContacts

      else -> Content.Empty
    }
    val screen = LiteContactSearchScreen(
      title = renderProps.title,
      searchTerm = searchRow,
      content = content,
      newCustomerEnabled = renderProps.canCreateContact,
      onNewCustomer = if (renderProps.canCreateContact) {
        context.eventHandler {
          contactSearchAnalytics.contactCreatedDuringCheckout("IN_CART_FROM_CREATE")
          // The new contact is seeded from the current search text through RolodexContactHelper.
          // Entering CreatingCustomer is what makes the edit-customer layer render below.
          state = state.copy(phase = Phase.CreatingCustomer(RolodexContactHelper.newContactFromSearchTerm(phoneHelper, state.searchText)))
        }
      } else {
        null
      },
      onClose = context.eventHandler {
        setOutput(LiteContactSearchOutput.Canceled)
      }
    )
    // The edit layer exists only in the CreatingCustomer phase. Leaving that phase stops rendering
    // editCustomerWorkflow, which removes the layer.
    val editCustomerLayer = if (renderState.phase is Phase.CreatingCustomer) {
      context.renderChild(
        child = editCustomerWorkflow,
        props = EditCustomerProps(
          crmScopeType = renderProps.maybeCrmScopeType,
          customerToModifyType = UpdateCustomerFlow.UpdateCustomerType.CREATE,
          contactValidationType = renderProps.newCustomerValidationType,
          baseContact = (renderState.phase as Phase.CreatingCustomer).baseContact,
          bypassPermissionCheck = renderProps.bypassPermissionCheck
        ),
        key = EDIT_CUSTOMER_WORKFLOW_KEY
      ) { output ->
        action {
          when (output) {
            is EditCustomerSaved -> {
              // A saved contact with no token is reported to analytics with an empty string. The
              // saved contact is then emitted directly as the selection.
              contactSearchAnalytics.contactAddedToSale("IN_CART_FROM_CREATE", output.contact.contact_token ?: "", null)
              setOutput(LiteContactSearchOutput.ContactSelected(output.contact))
            }

            EditCustomerCanceled -> {
              // Cancelling creation returns to the list and keeps the search text and both loader
              // states as they were.
              state = state.copy(phase = Phase.ChoosingCustomer)
            }
          }
        }
      }
    } else {
      null
    }

    return LiteContactSearchRendering(
      searchRendering = screen,
      additionalLayers = editCustomerLayer
    )
  }

  /**
   * Whitespace-only text counts as blank, so "  " shows the default list rather than searching.
   */
  private fun usingDefaultLoader(state: LiteContactSearchState) = state.searchText.isBlank()

  /**
   * ALL_CONTACTS reuses the search loader definition with an empty query. It runs as a separate
   * child under the default key, so it does not share results with the active search.
   */
  private fun getDefaultLoader(props: LiteContactSearchProps): LoaderWorkflow<ListContactsInput, Contact> {
    return when (props.defaultSearchState) {
      EMPTY -> emptyLoaderWorkflow
      RECENT_CONTACTS -> recentContactsLoaderWorkflow
      ALL_CONTACTS -> searchLoaderWorkflow
    }
  }

  /**
   * These sizes pair with the loaders above: 0 for EMPTY, 10 for recent contacts, and 50 for all
   * contacts.
   */
  private fun getDefaultLoaderPageSize(props: LiteContactSearchProps): Int {
    return when (props.defaultSearchState) {
      EMPTY -> 0
      RECENT_CONTACTS -> RECENT_CONTACTS_MAX_LIMIT
      ALL_CONTACTS -> DEFAULT_PAGE_SIZE
    }
  }

  /**
   * Picks the loader from the incoming state's search text. Callers that change the phase first,
   * as on reconnect, still update the loader matching the current text.
   */
  private fun updateActiveLoader(state: LiteContactSearchState, block: (LoaderState) -> LoaderState): LiteContactSearchState {
    return if (usingDefaultLoader(state)) {
      state.copy(defaultLoaderState = block(state.defaultLoaderState))
    } else {
      state.copy(searchLoaderState = block(state.searchLoaderState))
    }
  }

  /**
   * Maps the stored flag onto the loader request: true asks for page one, false asks for the page
   * after the last one loaded.
   */
  private fun getLoadType(loaderState: LoaderState): LoadType {
    return if (loaderState.loadFromBeginning) {
      LoadType.LoadFirstPage
    } else {
      LoadType.LoadNextPage
    }
  }

  /**
   * Throws if the proto has no contact_token. Missing names fall back to empty strings.
   * fullContact hands back this same proto, which is what selection outputs.
   */
  private fun Contact.toLiteContact(): LiteContact<Contact> {
    val rawOrMaskedEmail = getRawOrMaskedEmail(permissionChecker, res)
    val rawOrMaskedPhone = getRawOrMaskedPhone(permissionChecker, res, phoneHelper, merchantCountryCodeProvider.countryCode)
    return LiteContact(
      contactToken = contact_token!!,
      avatarInitials = customerInitialsHelper.getInitials(this),
      givenName = profile?.given_name ?: "",
      surname = profile?.surname ?: "",
      displayName = display_name ?: "",
      emailAddress = rawOrMaskedEmail.castValueOrEmpty<RawValueField>(),
      maskedEmailAddress = rawOrMaskedEmail.castValueOrEmpty<MaskedValueField>(),
      phoneNumber = rawOrMaskedPhone.castValueOrEmpty<RawValueField>(),
      maskedPhoneNumber = rawOrMaskedPhone.castValueOrEmpty<MaskedValueField>(),
      fullContact = { this }
    )
  }

  /**
   * Yields the field's value only when it is of type T, otherwise an empty string. For each field,
   * at most one of the raw and masked slots is filled, and a null field fills neither.
   */
  private inline fun <reified T : RawOrMaskedField> RawOrMaskedField?.castValueOrEmpty() = (this as? T)?.value ?: ""

  /**
   * Input passed to all three loaders. The default loader always sends an empty query.
   */
  data class ListContactsInput(
    val query: String,
    val retrieveGroups: Boolean
  )

  /**
   * Tells the X2 save-customer lifecycle that the flow is entered when the worker starts. On stop
   * it calls dismiss only when the props asked for it.
   */
  class X2SaveCustomerWorker(
    private val x2SaveCustomerLifecycle: X2SaveCustomerLifecycle,
    private val shouldCallDismissSaveCustomer: Boolean
  ) : LifecycleWorker() {

    override fun onStarted() {
      x2SaveCustomerLifecycle.enteringSaveCustomer()
    }

    override fun onStopped() {
      if (shouldCallDismissSaveCustomer) {
        x2SaveCustomerLifecycle.dismissSaveCustomer()
      }
    }
  }

  companion object {
    /**
     * Render keys that keep each child and worker distinct across render passes. The two loaders
     * need separate keys because ALL_CONTACTS runs the same loader definition in both slots.
     */
    const val SEARCH_QUERY_KEY = "search query"
    const val SEARCH_LOADER_KEY = "search contacts loader"
    const val DEFAULT_LOADER_KEY = "default contacts loader"
    const val CONTACT_LIST_WORKFLOW_KEY = "contact list"
    const val EDIT_CUSTOMER_WORKFLOW_KEY = "edit customer workflow"
    const val X2_MONITOR_WORKER_KEY = "x2 monitor worker"
    const val CONNECTIVITY_WORKER_KEY = "connectivity worker"
    /**
     * SEARCH_DELAY_MS is the wait before each search request. RECENT_CONTACTS_MAX_LIMIT caps the
     * recent list because that loader never pages. DEFAULT_PAGE_SIZE sets the page size for search
     * and for all contacts.
     */
    const val SEARCH_DELAY_MS = 200L
    const val RECENT_CONTACTS_MAX_LIMIT = 10
    const val DEFAULT_PAGE_SIZE = 50
  }
}
