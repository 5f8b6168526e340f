/*
 * Drives the invoice history list screen by rendering a paging loader child and turning its phase
 * and data into an InvoiceListScreen. The loader's input comes from InvoiceListFilterData: the
 * selected filter, the search text, an idempotency key and whether to load from the first page.
 * Filter, search-text, fetch-more and cancel-search events write a fresh key into State, so the
 * loader gets new props. Filter, search-click and cancel-search events also emit ListChanged.
 * Incoming Props are folded back in by onPropsChanged. Side workers keep metrics and the
 * has-invoices/has-estimates flags in State.
 */
package com.squareup.invoices.history.list

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Parcelable
import com.f2prateek.rx.preferences2.Preference
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.RegisterViewName
import com.squareup.analytics.event.v1.DetailEvent
import com.squareup.intents.IntentAvailabilityManager
import com.squareup.invoices.DisplayDetails
import com.squareup.invoices.analytics.FilterInvoicesList
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.analytics.InvoicesSearchList
import com.squareup.invoices.analytics.ViewInvoiceDetails
import com.squareup.invoices.applet.impl.R
import com.squareup.invoices.qualifier.ShowEstimatesBanner
import com.squareup.invoices.ui.GenericListFilter
import com.squareup.invoices.ui.InvoiceStateFilter
import com.squareup.invoices.ui.ParentRecurringSeriesListFilter
import com.squareup.invoices.ui.SeriesStateFilter
import com.squareup.invoices.ui.buildDropdownRows
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.loader.LoaderWorkflowPhase
import com.squareup.loader.LoaderWorkflowProps
import com.squareup.protos.client.invoice.GetMetricsResponse
import com.squareup.protos.client.invoice.StateFilter
import com.squareup.settings.server.Features
import com.squareup.ui.ActivityProvider
import com.squareup.util.Packages
import com.squareup.util.Unique
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.toMainAndModal
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.TextController
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow
import kotlinx.parcelize.Parcelize

/**
 * Props hold the filter, search mode and list key; State is Parcelable so it can be snapshotted;
 * Output reports list changes, new-invoice requests and invoice taps. Rendering yields a
 * main/modal screen map.
 */
class InvoiceListWorkflow @Inject constructor(
  invoiceListLoaderWorkflowFactory: InvoiceListLoaderWorkflowFactory,
  private val features: Features,
  private val invoiceUnitCache: InvoiceUnitCache,
  private val unique: Unique,
  @ShowEstimatesBanner
  private val showEstimatesBannerPreference: Preference<Boolean>,
  private val resources: Resources,
  private val intentAvailabilityManager: IntentAvailabilityManager,
  private val packageManager: PackageManager,
  private val activityProvider: ActivityProvider,
  private val analytics: Analytics,
  private val invoicesCdpLogger: InvoicesCdpLogger
) : StatefulWorkflow<InvoiceListWorkflow.Props, InvoiceListWorkflow.State, InvoiceListWorkflow.Output, Map<MainAndModal, Screen<*, *>>>() {

  /**
   * A snapshot, when present, wins over props. Otherwise the search text starts empty and
   * loadFromBeginning is true, so the first render asks the loader for the first page.
   */
  override fun initialState(
    props: Props,
    snapshot: Snapshot?
  ): State {
    return snapshot?.toParcelable<State>() ?: State(
        invoiceListFilterData = InvoiceListFilterData(
            TextController(),
            props.selectedFilter,
            props.listIdempotencyKey,
            true
        ),
        displayDetailsList = listOf(),
        isSearching = false,
        hasInvoices = false,
        hasEstimates = false
    )
  }

  override fun onPropsChanged(
    old: Props,
    new: Props,
    state: State
  ): State {
    // Rebuilds the filter data from the new props on every props change, always loading from the
    // first page.
    val invoiceListFilterData = with(state.invoiceListFilterData) {
      // Leaving search mode clears the existing controller in place rather than creating a new
      // one.
      val editText = if (new.isSearching) searchEditTextController else {
        searchEditTextController.asEmpty()
      }
      InvoiceListFilterData(
          editText,
          new.selectedFilter,
          new.listIdempotencyKey,
          true
      )
    }

    // metrics is not passed, so it falls back to its null default. The loaded list is dropped, but
    // the unit metadata flags are kept.
    return State(
        invoiceListFilterData = invoiceListFilterData,
        displayDetailsList = listOf(),
        isSearching = new.isSearching,
        hasInvoices = state.hasInvoices,
        hasEstimates = state.hasEstimates
    )
  }

  override fun render(
    renderProps: Props,
    renderState: State,
    context: RenderContext
  ): Map<MainAndModal, Screen<*, *>> {
    // The child runs under a fixed key, so it stays the same instance across renders while its
    // props change. Its outputs are ignored.
    val listLoaderScreenData =
      context.renderChild(
          invoiceListLoaderWorkflow,
          LoaderWorkflowProps(
              renderState.invoiceListFilterData.toLoaderInput(),
              INVOICE_HISTORY_DEFAULT_PAGE_SIZE,
              renderState.invoiceListFilterData.loadType,
              renderState.invoiceListFilterData.idempotencyKey
          ),
          key = INVOICE_HISTORY_LOADER_KEY
      ) {
        WorkflowAction.noAction()
      }

    val currentPhase = listLoaderScreenData.currentPhase
    // Metrics are fetched only while the loader is idle and shouldShowAnalytics holds. In a render
    // where runningWorker is not called, the runtime stops the worker.
    if (currentPhase is LoaderWorkflowPhase.Idle) {

      if (renderState.invoiceListFilterData.shouldShowAnalytics) {
        context.runningWorker(
            invoiceUnitCache.metrics().toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker(),
            METRICS_LOADER_KEY
        ) { response ->
          action {
            state = state.copy(metrics = response)
          }
        }
      }
    }

    // A null has_invoices or has_estimates counts as false because of the == true comparison.
    context.runningWorker(
        invoiceUnitCache.unitMetadataDisplayDetails().toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker(),
        UNIT_METADATA_KEY
    ) {
      action {
        state = state.copy(hasInvoices = it.has_invoices == true, hasEstimates = it.has_estimates == true)
      }
    }

    // Each text change restarts the list from the first page under a new key and clears metrics,
    // after logging the search text and search events.
    context.runningWorker(renderState.invoiceListFilterData.searchEditTextController.onTextChanged
        .asWorker()) { text: String ->
      action {
        analytics.logEvent(DetailEvent(RegisterActionName.INVOICES_APPLET_SEARCH, text))
        analytics.logEvent(InvoicesSearchList)
        invoicesCdpLogger.logInvoicesClickEvent(InvoicesSearchList)
        state = state.copy(
            invoiceListFilterData = state.invoiceListFilterData.copy(
                idempotencyKey = unique.generate(), loadFromBeginning = true),
            displayDetailsList = listOf(),
            metrics = null
        )
      }
    }

    // displayDetailsList from State is not passed here; the rows come from the loader's data.
    return InvoiceListScreen(
        invoiceListFilterData = renderState.invoiceListFilterData,
        dropdownRows = dropDownRows,
        onFilterChanged = context.eventHandler<GenericListFilter> {
          analytics.logEvent(
              DetailEvent(RegisterActionName.INVOICES_APPLET_FILTER, resources.getString(it.title))
          )

          analytics.logEvent(FilterInvoicesList)
          invoicesCdpLogger.logInvoicesClickEvent(FilterInvoicesList)

          val idempotencyKey = unique.generate()
          state = state.copy(
              invoiceListFilterData = state.invoiceListFilterData.copy(
                  selectedFilter = it,
                  idempotencyKey = idempotencyKey,
                  loadFromBeginning = true
              ),
              displayDetailsList = listOf(),
              metrics = null,
              isSearching = false
          )
          // Emitted after the state update, with the same key that was stored in State.
          setOutput(Output.ListChanged(
              selectedFilter = it,
              isSearching = false,
              listIdempotencyKey = idempotencyKey
          ))
        },
        inSplitScreenView = renderProps.inSplitScreenView,
        displayDetailsList = listLoaderScreenData.data,
        metrics = renderState.metrics,
        onFetchMore = if (currentPhase.canLoadMore) {
          // Only offered while the loader is idle with more pages; otherwise the screen gets a
          // no-op lambda.
          context.eventHandler {
            val key = unique.generate()
            // Filter and search stay the same; loadFromBeginning false makes loadType
            // LoadNextPage, and the new key triggers the next page.
            state = state.copy(
                invoiceListFilterData = state.invoiceListFilterData.copy(
                    idempotencyKey = key,
                    loadFromBeginning = false)
            )
          }
        } else {
          {} // No action
        },
        listState = currentPhase.listState,
        onSearchCancelled = context.eventHandler {
          // Clears the search text in place, returns to the first page and reports the unchanged
          // filter with the new key.
          val idempotencyKey = unique.generate()
          val invoiceListFilterData = state.invoiceListFilterData
          state = state.copy(
              invoiceListFilterData = invoiceListFilterData.copy(
                  searchEditTextController = invoiceListFilterData.searchEditTextController
                      .asEmpty(),
                  idempotencyKey = idempotencyKey,
                  loadFromBeginning = true
              ),
              displayDetailsList = listOf(),
              metrics = null,
              isSearching = false
          )
          setOutput(Output.ListChanged(
              selectedFilter = state.invoiceListFilterData.selectedFilter,
              isSearching = false,
              listIdempotencyKey = idempotencyKey
          ))
        },
        isSearching = renderState.isSearching,
        onSearchClicked = context.eventHandler {
          // Only the search mode flips here. The key generated for the output is not stored in
          // State.
          state = state.copy(isSearching = true)
          setOutput(Output.ListChanged(
              selectedFilter = state.invoiceListFilterData.selectedFilter,
              isSearching = true,
              listIdempotencyKey = unique.generate()
          ))
        },
        canShowEstimatesBanner = canShowEstimatesBanner(),
        hasInvoices = renderState.hasInvoices,
        hasInvoicesAppInstalled = Packages.INVOICES.isInstalled(packageManager),
        hasEstimates = renderState.hasEstimates,
        onEstimatesBannerClosed = context.eventHandler {
          // Persisting false makes canShowEstimatesBanner return false on later renders.
          showEstimatesBannerPreference.set(false)
        },
        onEstimatesBannerClicked = context.eventHandler {
          // Uses the same intent whose availability gates the banner.
          activityProvider.activity.startActivity(invoicesAppIntent)
        },
        onCreateNewInvoice = context.eventHandler {
          // The flag tells whoever handles the output whether the current filter is a
          // recurring-series filter.
          setOutput(Output.CreateNewInvoice(state.invoiceListFilterData.selectedFilter.isRecurringListFilter))
        },
        onInvoiceClicked = context.eventHandler<DisplayDetails> {
          // Logs the details view and the tap events before handing the tapped row to the output.
          analytics.logView(RegisterViewName.INVOICES_APPLET_INVOICE_DETAILS)
          analytics.logEvent(ViewInvoiceDetails)
          invoicesCdpLogger.logInvoicesViewEvent(ViewInvoiceDetails)
          setOutput(Output.InvoiceClicked(it))
        }
    ).asLegacyScreen().toMainAndModal()
  }

  /**
   * Snapshots reuse the Parcelable form of State, which initialState reads back.
   */
  override fun snapshotState(state: State): Snapshot {
    return state.toSnapshot()
  }

  /**
   * onPropsChanged copies selectedFilter, isSearching and listIdempotencyKey into State.
   * inSplitScreenView is read directly at render time.
   */
  data class Props(
    val selectedFilter: GenericListFilter,
    val inSplitScreenView: Boolean,
    val isSearching: Boolean,
    val listIdempotencyKey: String
  )

  /**
   * ListChanged carries enough to rebuild Props: the filter, search mode and the key of the list
   * being shown.
   */
  sealed class Output {
    data class ListChanged(
      val selectedFilter: GenericListFilter,
      val isSearching: Boolean,
      val listIdempotencyKey: String
    ) : Output()

    data class CreateNewInvoice(val isRecurring: Boolean) : Output()
    data class InvoiceClicked(val displayDetails: DisplayDetails) : Output()
  }

  /**
   * metrics is null when none have been loaded, or after any reset to the first page.
   */
  @Parcelize data class State(
    val invoiceListFilterData: InvoiceListFilterData,
    val displayDetailsList: List<DisplayDetails>,
    val metrics: List<GetMetricsResponse.Metric>? = null,
    val isSearching: Boolean,
    val hasInvoices: Boolean,
    val hasEstimates: Boolean
  ) : Parcelable

  /**
   * Each key separates one child or worker in the render context; the page size goes to every
   * loader request.
   */
  companion object {
    const val INVOICE_HISTORY_LOADER_KEY = "invoices_history"
    const val METRICS_LOADER_KEY = "invoice_history_metrics"
    const val UNIT_METADATA_KEY = "unit_metadata"
    const val INVOICE_HISTORY_DEFAULT_PAGE_SIZE = 20
  }

  /**
   * Built once from the feature flags when the workflow is created.
   */
  private val dropDownRows = buildDropdownRows(features)

  private val invoiceListLoaderWorkflow =
    invoiceListLoaderWorkflowFactory.build()

  /**
   * The landing-page intent is built once at construction and reused for both the availability
   * check and the launch.
   */
  private val invoicesAppIntent =
    Intent(
        Intent.ACTION_VIEW,
        Uri.parse(resources.getString(R.string.invoices_app_landing_page_url))
    )

  /**
   * Example: after a fetch-more event loadFromBeginning is false, so this gives LoadNextPage; any
   * filter or search change gives LoadFirstPage.
   */
  private val InvoiceListFilterData.loadType: LoaderWorkflowProps.LoadType
    get() = when {
      loadFromBeginning -> LoaderWorkflowProps.LoadType.LoadFirstPage
      else -> LoaderWorkflowProps.LoadType.LoadNextPage
    }

  /**
   * A Loading phase is split by whether it is fetching the first page or a later one.
   */
  private val LoaderWorkflowPhase.listState: ListState
    get() = when (this) {
      is LoaderWorkflowPhase.Idle -> ListState.LOADED
      is LoaderWorkflowPhase.Loading -> if (isFirstPage) ListState.LOADING_FROM_BEGINNING else ListState.LOADING_NEXT
      is LoaderWorkflowPhase.Failed -> ListState.ERROR
    }

  /**
   * Example: an Idle phase with morePagesAvailable false, or any Loading or Failed phase, gives
   * false.
   */
  private val LoaderWorkflowPhase.canLoadMore: Boolean
    get() = this is LoaderWorkflowPhase.Idle && morePagesAvailable

  private val InvoiceListFilterData.shouldShowAnalytics: Boolean
    get() {
      // All must hold: the analytics feature is on, the filter is the ALL_SENT invoice state, this
      // is a first-page load and the search text is empty.
      return features.isEnabled(Features.Feature.INVOICES_ANALYTICS) &&
          selectedFilter is InvoiceStateFilter &&
          selectedFilter.stateFilter == StateFilter.ALL_SENT &&
          loadFromBeginning &&
          searchEditTextController.textValue.isEmpty()
    }

  private fun InvoiceListFilterData.toLoaderInput(): InvoiceListLoaderInput {

    // Empty search text becomes null, so the loader gets no search term rather than an empty one.
    val search = searchEditTextController.textValue.ifEmpty { null }

    // Any other filter type throws IllegalStateException through error().
    return when (selectedFilter) {
      is InvoiceStateFilter -> InvoiceListLoaderInput.List.WithFilter(
          search,
          selectedFilter.stateFilter
      )

      is ParentRecurringSeriesListFilter -> InvoiceListLoaderInput.List.InSeries(
          search,
          selectedFilter.token
      )

      is SeriesStateFilter -> InvoiceListLoaderInput.Recurring(
          search,
          selectedFilter.stateFilter
      )

      else -> error("Filter type not supported")
    }
  }

  /**
   * Mutates the controller and returns the same instance, so anyone holding it sees the cleared
   * text.
   */
  private fun TextController.asEmpty(): TextController {
    textValue = ""
    return this
  }

  /**
   * The estimates banner shows while it has not been dismissed, prompting is enabled and
   * the Invoices app landing page can be opened.
   */
  private fun canShowEstimatesBanner(): Boolean {
    // Evaluated on every render; && stops at the first false, so the intent lookup runs only when
    // the earlier checks pass.
    return showEstimatesBannerPreference.get() && resources.getBoolean(
        R.bool.prompt_invoices_app_download
    ) && features.isEnabled(Features.Feature.INVOICE_APP_BANNER) && intentAvailabilityManager.isAvailable(
        invoicesAppIntent
    )
  }
}
