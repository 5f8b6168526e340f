/*
 * Shows a searchable list of customers and turns the user's pick into a CustomerChosen output, or
 * a Canceled output on back. While the search term is blank, rows come from a default loader that
 * props select: nothing, the most recently created contacts, or all contacts by name. Once a term
 * is typed, rows come from a paged name search instead. State holds the term, one LoaderState per
 * loader (an idempotency key plus a first-page flag) and the phase. Create rows move the phase to
 * CreatingCustomer, which layers the edit customer workflow over the list; a saved customer is
 * returned as the chosen one.
 */
package com.squareup.crm.customers.search.legacy

import android.os.Parcel
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.crm.R
import com.squareup.crm.analytics.DirectoryViewAnalytics
import com.squareup.crm.customers.search.legacy.ChooseCustomerProps.DefaultSearchState.AllContacts
import com.squareup.crm.customers.search.legacy.ChooseCustomerProps.DefaultSearchState.Empty
import com.squareup.crm.customers.search.legacy.ChooseCustomerProps.DefaultSearchState.RecentContacts
import com.squareup.crm.customers.search.legacy.ChooseCustomerState.LoaderState
import com.squareup.crm.customers.search.legacy.ChooseCustomerState.WorkflowPhase
import com.squareup.crm.models.util.RolodexContactHelper
import com.squareup.crm.permissions.DirectoryPermissionChecker
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.dagger.ActivityScope
import com.squareup.loader.LoaderResponse
import com.squareup.loader.LoaderWorkflow
import com.squareup.loader.LoaderWorkflowData
import com.squareup.loader.LoaderWorkflowFactory
import com.squareup.loader.LoaderWorkflowPhase
import com.squareup.loader.LoaderWorkflowProps
import com.squareup.loader.LoaderWorkflowProps.LoadType
import com.squareup.noho.UpIcon
import com.squareup.permissions.Permission
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.ListContactsSortType
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.awaitSuccessOrFailure
import com.squareup.text.PhoneNumberHelper
import com.squareup.ui.crm.edit.EditCustomerOutput
import com.squareup.ui.crm.edit.EditCustomerProps
import com.squareup.ui.crm.edit.EditCustomerWorkflow
import com.squareup.ui.crm.edit.UpdateCustomerFlow
import com.squareup.ui.crm.rows.CustomerUnitRow
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Res
import com.squareup.util.Unique
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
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
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.reactive.asFlow

/**
 * Lets the user search for a customer and choose one, or create a new customer
 * through the edit customer workflow.
 */
@ContributesBinding(ActivityScope::class, boundType = ChooseCustomerWorkflow::class)
class RealChooseCustomerWorkflow @Inject constructor(
  private val editCustomerWorkflow: EditCustomerWorkflow,
  private val phoneNumberHelper: PhoneNumberHelper,
  private val locale: Locale,
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider,
  private val res: Res,
  private val unique: Unique,
  private val permissionChecker: DirectoryPermissionChecker,
  private val x2SaveCustomerLifecycle: X2SaveCustomerLifecycle,
  private val directoryViewAnalytics: DirectoryViewAnalytics,
  loaderWorkflowFactory: LoaderWorkflowFactory,
  rolodex: RolodexServiceHelper
) : StatefulWorkflow<ChooseCustomerProps, ChooseCustomerState, ChooseCustomerOutput, Map<PosLayering, Screen<*,*>>>(),
  ChooseCustomerWorkflow {
  /**
   * Waits SEARCH_DELAY_MS before each request, then lists contacts matching the query, sorted by
   * display name ascending. Success passes on the server's paging key so the loader can fetch
   * later pages, and failure passes on the server's retryable flag.
   */
  private val searchLoaderWorkflow: LoaderWorkflow<ListContactsInput, Contact> =
    loaderWorkflowFactory.createLoaderWorkflow { request ->
      delay(SEARCH_DELAY_MS)
      when (
        val result = rolodex.listContacts(
          null,
          request.input.query,
          null,
          ListContactsSortType.DISPLAY_NAME_ASCENDING,
          request.input.retrieveGroups,
          request.paginationToken,
          request.pageSize
        ).awaitSuccessOrFailure()
      ) {
        is SuccessOrFailure.HandleSuccess ->
          LoaderResponse.Success(result.response.contact, result.response.paging_key)
        is SuccessOrFailure.ShowFailure -> LoaderResponse.Failure(result.retryable)
      }
    }

  /**
   * Lists the newest contacts first, with no query and no paging token. It returns a null paging
   * key, so this loader yields only one page, and it marks every failure as retryable.
   */
  private val recentContactsLoaderWorkflow: LoaderWorkflow<ListContactsInput, Contact> =
    loaderWorkflowFactory.createLoaderWorkflow { request ->
      when (
        val result = rolodex.listContacts(
          null,
          null,
          null,
          ListContactsSortType.CREATED_AT_DESCENDING,
          request.input.retrieveGroups,
          null,
          request.pageSize
        ).awaitSuccessOrFailure()
      ) {
        is SuccessOrFailure.HandleSuccess -> LoaderResponse.Success(result.response.contact, null)
        is SuccessOrFailure.ShowFailure -> LoaderResponse.Failure(true)
      }
    }

  /**
   * Answers at once with an empty success and makes no service call. It backs the Empty default
   * state, whose page size is 0.
   */
  private val emptyLoaderWorkflow: LoaderWorkflow<ListContactsInput, Contact> =
    loaderWorkflowFactory.createLoaderWorkflow { LoaderResponse.Success(emptyList<Contact>(), null) }

  /**
   * Emits on every render. It feeds the analytics worker in render, which logs the view.
   */
  private val viewAnalyticsRelay = PublishRelay.create<Unit>()

  /**
   * Restores the state from a non-empty snapshot. Otherwise it starts fresh with new idempotency
   * keys for both loaders, both set to load from the first page. The PII read permission is
   * checked only here, so it is fixed for the life of this state.
   */
  override fun initialState(
    props: ChooseCustomerProps,
    snapshot: Snapshot?
  ): ChooseCustomerState {
    // A snapshot with zero bytes counts as absent, so a fresh state is built.
    return snapshot?.bytes?.takeIf { it.size > 0 }?.let {
      val parcel = Parcel.obtain()
      parcel.unmarshall(it.toByteArray(), 0, it.size)
      // unmarshall leaves the data position at the end of the bytes, so it is reset to 0 before
      // reading the Parcelable back.
      parcel.setDataPosition(0)
      val state: ChooseCustomerState =
        parcel.readParcelable<ChooseCustomerState>(Snapshot::class.java.classLoader)!!
      // The parcel is recycled only after the state has been read out of it.
      parcel.recycle()
      state
    } ?: ChooseCustomerState(
      searchLoaderState = LoaderState(unique.generate(), true),
      defaultLoaderState = LoaderState(unique.generate(), true),
      userHasPiiReadPermission =
        permissionChecker.isExperimentalPermissionGranted(Permission.CUSTOMER_CONTACT_INFO_READ)
    )
  }

  /**
   * initialState reads these bytes back as a Parcelable through Parcel, so the two must stay in
   * step.
   */
  override fun snapshotState(state: ChooseCustomerState): Snapshot = state.toSnapshot()

  override fun render(
    renderProps: ChooseCustomerProps,
    renderState: ChooseCustomerState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Be sure we only log once per view creation.
    val viewAnalyticsWorker = viewAnalyticsRelay
      .distinctUntilChanged()
      .toFlowable(BackpressureStrategy.BUFFER)
      .asFlow()
      .asWorker()
    // The fixed key keeps one worker running across renders. distinctUntilChanged lets only the
    // first Unit through to that subscription, so the view is logged once while the worker lives,
    // not once per render.
    context.runningWorker(viewAnalyticsWorker, VIEW_ANALYTICS_WORKER_KEY) {
      directoryViewAnalytics.logViewChooseCustomer(renderProps.entryPoint)
      WorkflowAction.noAction()
    }
    // PublishRelay delivers only to current subscribers, so a Unit accepted before the worker
    // subscribes is dropped; a later render emits again.
    viewAnalyticsRelay.accept(Unit)

    // Calls enteringSaveCustomer when the worker starts. When it stops, it calls
    // dismissSaveCustomer only if exitCustomerMonitorOnFinish is set.
    val x2MonitorEffect =
      X2SaveCustomerWorker(x2SaveCustomerLifecycle, renderProps.exitCustomerMonitorOnFinish)
    context.runningWorker(x2MonitorEffect, X2_MONITOR_WORKER_KEY)
    // The recent-contacts header applies only when the default list is in use and that list holds
    // recent contacts.
    val usingRecentCustomerHeader =
      usingDefaultLoader(renderState) && renderProps.defaultSearchState is RecentContacts
    // The default loader is rendered on every pass, even during a search, so it stays a live child
    // under its own key. Any output from it returns the phase to SelectingCustomer.
    val listData = context.renderChild(
      child = getDefaultLoader(renderProps),
      props = LoaderWorkflowProps(
        input = ListContactsInput("", renderProps.retrieveGroups),
        pageSize = getDefaultLoaderPageSize(renderProps),
        loadType = getLoadType(renderState.defaultLoaderState),
        idempotencyKey = renderState.defaultLoaderState.idempotencyKey
      ),
      key = DEFAULT_LOADER_KEY,
      handler = {
        action {
          state = state.copy(workflowPhase = WorkflowPhase.SelectingCustomer)
        }
      }
    ).let {
      // With a non-blank term, the search loader's data replaces the default list for everything
      // below.
      if (!usingDefaultLoader(renderState)) {
        context.renderChild(
          child = searchLoaderWorkflow,
          props = LoaderWorkflowProps(
            input = ListContactsInput(renderState.searchTerm, renderProps.retrieveGroups),
            pageSize = 50,
            loadType = getLoadType(renderState.searchLoaderState),
            idempotencyKey = renderState.searchLoaderState.idempotencyKey
          ),
          key = SEARCH_LOADER_KEY,
          handler = {
            action {
              state = state.copy(workflowPhase = WorkflowPhase.SelectingCustomer)
            }
          }
        )
      } else it
    }

    // More pages are requested only when the loader is Idle and reports more pages. Loading or
    // Failed gives false, and onEndOfList then becomes NOOP.
    val loadMore = (listData.currentPhase as? LoaderWorkflowPhase.Idle)?.morePagesAvailable ?: false

    val screen =
      ChooseCustomerScreen(
        title = renderProps.title,
        message = when {
          // A failure message takes priority. The empty message needs Idle with no data, so it
          // never shows during a load.
          listData.currentPhase is LoaderWorkflowPhase.Failed -> {
            ResourceString(R.string.crm_failed_to_load_customers)
          }
          listData.currentPhase is LoaderWorkflowPhase.Idle && listData.data.isEmpty() -> {
            ResourceString(R.string.crm_contact_search_empty)
          }
          else -> {
            TextModel.empty
          }
        },
        closeIcon = if (renderProps.isFirstCardScreen) UpIcon.X else UpIcon.BACK_ARROW,
        searchText = context.renderEditText1(renderState.searchTerm, SEARCH_QUERY_KEY) { newText ->
          action {
            // Each edit also makes a new search LoaderState with a fresh key and loadFromBeginning
            // set, so the search restarts at page one for the new text.
            state = state.copy(
              searchTerm = newText,
              searchLoaderState = LoaderState(unique.generate(), true)
            )
          }
        },
        rows = mutableListOf<ChooseCustomerRow>().apply {
          // static create customer at top for default list
          if (usingDefaultLoader(renderState) && renderProps.canCreateContact) add(
            ChooseCustomerRow.CreateCustomerRow(
              text = if (renderState.searchTerm.isBlank()) {
                ResourceString(R.string.crm_create_new_customer_label)
              } else {
                PhraseModel(R.string.crm_create_new_customer_label_format)
                  .with("term", renderState.searchTerm)
              },
              onCreateCustomer = context.eventHandler {
                // Moving to CreatingCustomer, with a base contact built from the current term,
                // makes render add the edit customer layer.
                state = state.copy(
                  workflowPhase = WorkflowPhase.CreatingCustomer(
                    RolodexContactHelper.newContactFromSearchTerm(
                      phoneNumberHelper,
                      state.searchTerm
                    )
                  )
                )
              }
            )
          )
          // Only the recent list gets this single header; the alphabetical list gets per-letter
          // headers further down.
          if (usingRecentCustomerHeader) {
            add(
              ChooseCustomerRow.HeaderRow(
                text = ResourceString(R.string.crm_recent_header_uppercase)
              )
            )
          }
          // index + 1 gives each row a 1-based position. Selecting a row outputs the contact with
          // a flag that is true when the term is blank, meaning the contact came from the default
          // list.
          listData.data.mapIndexed { index, contact ->
            ChooseCustomerRow.CustomerRow(
              viewData = CustomerUnitRow.getViewDataFromContact(
                contact,
                index + 1,
                res,
                phoneNumberHelper,
                locale,
                merchantCountryCodeProvider.countryCode,
                false,
                false,
                renderState.userHasPiiReadPermission
              ),
              onCustomerSelected = context.eventHandler {
                setOutput(
                  ChooseCustomerOutput.CustomerChosen(
                    contact,
                    state.searchTerm.isBlank()
                  )
                )
              }
            )
          }.also { customerRows ->
            if (usingRecentCustomerHeader) {
              // The recent list keeps the server's newest-first order, with no letter headers.
              addAll(customerRows)
            } else {
              // Headers and rows are both built from listData.data, so zip pairs them one to one.
              // The fold starts from "", so the first row always gets a header, and a new header
              // appears only when the letter changes. For contacts Alice, Amy and Bob this gives
              // header A, Alice, Amy, header B, Bob.
              listData.data.map {
                getHeader(it)
              }.zip(customerRows) { header, rows ->
                // alphabet entry - row pair
                header to rows
              }.fold("") { prevHeader, pair ->
                // add a Header only if it has changed
                // else just add the row
                if (pair.first != prevHeader) add(ChooseCustomerRow.HeaderRow(FixedText(pair.first)))
                // Each row is added once, after any header for it.
                add(pair.second)
                // current header becomes the previous header for the next round
                pair.first
              }
            }
          }
          // A spinner or error row is added below the existing rows, so rows already loaded stay
          // visible while a next page loads or after it fails.
          if (listData.currentPhase is LoaderWorkflowPhase.Loading) {
            add(ChooseCustomerRow.LoadingSpinnerRow)
          } else if (listData.currentPhase is LoaderWorkflowPhase.Failed) {
            add(ChooseCustomerRow.ErrorRow)
          }
          // During a search the create row goes below the results instead of above them.
          if (!usingDefaultLoader(renderState) && renderProps.canCreateContact) add(
            ChooseCustomerRow.CreateCustomerRow(
              text = if (renderState.searchTerm.isBlank()) {
                ResourceString(R.string.crm_create_new_customer_label)
              } else {
                PhraseModel(R.string.crm_create_new_customer_label_format)
                  .with("term", renderState.searchTerm)
              },
              onCreateCustomer = context.eventHandler {
                state = state.copy(
                  workflowPhase = WorkflowPhase.CreatingCustomer(
                    RolodexContactHelper.newContactFromSearchTerm(
                      phoneNumberHelper,
                      state.searchTerm
                    )
                  )
                )
              }
            )
          )
        }.toList(),
        showProgressView = listData.shouldShowProgress(),
        showContent = listData.shouldShowContent(),
        onEndOfList = if (loadMore) (context.eventHandler {
          // The active loader is chosen from the state at event time. A new key with
          // loadFromBeginning false makes that loader fetch its next page.
          val loaderState = LoaderState(unique.generate(), false)
          state = if (usingDefaultLoader(state)) state.copy(defaultLoaderState = loaderState)
          else state.copy(searchLoaderState = loaderState)
        }) else NOOP,
        onBack = context.eventHandler {
          // Back always cancels, whatever phase the workflow is in.
          setOutput(ChooseCustomerOutput.Canceled)
        }
      )

    // The list is a card over sheet. In the CreatingCustomer phase the editor's layers are merged
    // in with map plus, so a layer the editor also fills takes the editor's screen.
    return screen.asLegacyScreen().toPosLayer(
      PosLayering.CARD_OVER_SHEET
    ) +
      when (val phase = renderState.workflowPhase) {
        is WorkflowPhase.CreatingCustomer -> context.renderChild(
          child = editCustomerWorkflow,
          props = EditCustomerProps(
            crmScopeType = renderProps.crmScopeType,
            customerToModifyType = UpdateCustomerFlow.UpdateCustomerType.CREATE,
            contactValidationType = renderProps.newCustomerValidationType!!,
            baseContact = phase.baseContact,
            bypassPermissionCheck = renderProps.bypassPermissionCheck
          ),
          key = EDIT_CUSTOMER_WORKFLOW_KEY,
          handler = {
            action {
              // A saved customer ends the workflow as the chosen contact, with the flag false. A
              // cancel returns to selecting. Any other editor output leaves the phase as it is.
              when (it) {
                is EditCustomerOutput.EditCustomerSaved -> {
                  setOutput(ChooseCustomerOutput.CustomerChosen(it.contact, false))
                }
                else -> {
                  if (it == EditCustomerOutput.EditCustomerCanceled) {
                    state = state.copy(workflowPhase = WorkflowPhase.SelectingCustomer)
                  }
                }
              }
            }
          }
        )
        else -> emptyMap()
      }
  }

  /**
   * The full progress view shows only on a load with no data yet.
   */
  private fun LoaderWorkflowData<*>.shouldShowProgress(): Boolean =
    currentPhase is LoaderWorkflowPhase.Loading && data.isEmpty()

  /**
   * Content shows once the loader is Idle, or whenever there is data. A page load or a failure
   * after data has arrived therefore keeps the list on screen.
   */
  private fun LoaderWorkflowData<*>.shouldShowContent(): Boolean =
    currentPhase is LoaderWorkflowPhase.Idle || data.isNotEmpty()

  /**
   * A whitespace-only term counts as blank, so "  " still shows the default list and does not
   * search.
   */
  private fun usingDefaultLoader(currentState: ChooseCustomerState): Boolean {
    return currentState.searchTerm.isBlank()
  }

  /**
   * AllContacts reuses the search loader with an empty query, including its 200 ms delay. It runs
   * under DEFAULT_LOADER_KEY, so it is a separate child instance from the real search.
   */
  private fun getDefaultLoader(
    renderProps: ChooseCustomerProps
  ): LoaderWorkflow<ListContactsInput, Contact> {
    return when (renderProps.defaultSearchState) {
      Empty -> emptyLoaderWorkflow
      RecentContacts -> recentContactsLoaderWorkflow
      AllContacts -> searchLoaderWorkflow
    }
  }
  /**
   * The page size matches the chosen loader. Empty gives 0, recent contacts are capped at
   * RECENT_CONTACTS_MAX_LIMIT in their single page, and all contacts page by DEFAULT_PAGE_SIZE.
   */
  private fun getDefaultLoaderPageSize(renderProps: ChooseCustomerProps): Int {
    return when (renderProps.defaultSearchState) {
      Empty -> 0
      RecentContacts -> RECENT_CONTACTS_MAX_LIMIT
      AllContacts -> DEFAULT_PAGE_SIZE
    }
  }

  /**
   * loadFromBeginning is true in a fresh state and after each search edit, and false only after an
   * end-of-list request.
   */
  private fun getLoadType(loaderState: LoaderState): LoadType {
    return if (loaderState.loadFromBeginning) LoadType.LoadFirstPage else LoadType.LoadNextPage
  }

  /**
   * Uses the first character of the contact's initials. If that is blank, for example no initials
   * at all, it falls back to a default header label from resources.
   */
  private fun getHeader(contact: Contact): String {
    return CustomerUnitRow.getInitials(contact, locale).take(1).ifBlank {
      res.getString(com.squareup.crm.models.R.string.crm_contact_default_display_header_label)
    }
  }

  /**
   * Both loaders take this input; the default list always passes an empty query.
   */
  data class ListContactsInput(val query: String, val retrieveGroups: Boolean)

  /**
   * Ties the X2 save-customer monitor to the time this worker runs: it is entered on start and
   * dismissed on stop only when asked to.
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

  /**
   * Each render key must stay distinct from the others used in render, or children and workers
   * under the same key would collide.
   */
  companion object {
    const val RECENT_CONTACTS_MAX_LIMIT = 10
    const val DEFAULT_PAGE_SIZE = 50

    // X2 workers
    const val X2_MONITOR_WORKER_KEY = "x2 monitor worker"

    // Other workers
    const val VIEW_ANALYTICS_WORKER_KEY = "Directory View Analytics KEY"

    // Render children
    const val DEFAULT_LOADER_KEY = "default contacts loader"
    const val EDIT_CUSTOMER_WORKFLOW_KEY = "edit customer workflow"
    const val SEARCH_LOADER_KEY = "search contacts loader"

    // Renderings
    const val SEARCH_QUERY_KEY = "search query"
    /**
     * Handed to the screen as onEndOfList when there are no more pages, so scrolling to the end
     * does nothing.
     */
    val NOOP: () -> Unit = {}

    // Misc
    const val NEAR_END_OF_LIST = 10
    /**
     * Every request from the search loader waits this long in milliseconds before calling the
     * service, including the all-contacts default list.
     */
    const val SEARCH_DELAY_MS = 200L
  }
}
