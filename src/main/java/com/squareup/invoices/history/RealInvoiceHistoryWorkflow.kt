/*
 * Runs the invoice history screen as a stateful workflow that is always in one of three states:
 * the list, the create-invoice bottom sheet, or one invoice's details. Every state carries the
 * same list data: split-screen flag, filter, search flag and list idempotency key. Each render
 * starts workers for screen size, deep links and default-filter changes. It renders the filter and
 * list children, and the detail child only while details are shown. Child outputs either move
 * between states or are passed up as this workflow's Output. The state is parcelable so that
 * snapshotState can save it and initialState can restore it.
 */
package com.squareup.invoices.history

import android.os.Parcel
import android.os.Parcelable
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterViewName
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.inversion.OverviewDetailLayerRendering
import com.squareup.container.inversion.OverviewDetailScreen
import com.squareup.dagger.ActivityScope
import com.squareup.features.invoices.widgets.bottomsheet.CreationDialog
import com.squareup.invoices.InvoiceHistoryViewConfiguration
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.analytics.ViewInvoicesList
import com.squareup.invoices.detail.InvoiceDetailWorkflow
import com.squareup.invoices.detail.InvoiceDetailWorkflow.Output.Exit
import com.squareup.invoices.detail.InvoiceDetailWorkflow.Output.ViewInSeries
import com.squareup.invoices.detail.InvoiceLoadingStrategy
import com.squareup.invoices.history.InvoiceHistoryWorkflow.Output
import com.squareup.invoices.history.RealInvoiceHistoryWorkflow.State.ShowingCreateInvoiceBottomSheet
import com.squareup.invoices.history.RealInvoiceHistoryWorkflow.State.ShowingHistory
import com.squareup.invoices.history.RealInvoiceHistoryWorkflow.State.ShowingInvoiceDetails
import com.squareup.invoices.history.filter.InvoiceFilterWorkflow
import com.squareup.invoices.history.list.InvoiceListWorkflow
import com.squareup.invoices.ui.DefaultInvoicesStateFilter
import com.squareup.invoices.ui.GenericListFilter
import com.squareup.invoices.ui.InvoiceStateFilter
import com.squareup.invoices.ui.InvoiceToDeepLink
import com.squareup.invoices.ui.ParentRecurringSeriesListFilter
import com.squareup.util.Device
import com.squareup.util.Optional
import com.squareup.util.Unique
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.ui.backstack.BackStackScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Takes no props and renders a map from layer to screen. That map is built with
 * PosLayering.fullStack from a body, an optional card and an optional dialog.
 */
@OptIn(WorkflowUiExperimentalApi::class)
@ContributesBinding(ActivityScope::class, boundType = InvoiceHistoryWorkflow::class)
class RealInvoiceHistoryWorkflow @Inject constructor(
  private val invoiceListWorkflow: InvoiceListWorkflow,
  private val invoiceFilterWorkflow: InvoiceFilterWorkflow,
  private val device: Device,
  private val viewConfiguration: InvoiceHistoryViewConfiguration,
  private val invoiceDetailWorkflow: InvoiceDetailWorkflow,
  private val invoiceToDeepLink: InvoiceToDeepLink,
  private val unique: Unique,
  private val defaultInvoicesStateFilter: DefaultInvoicesStateFilter,
  private val analytics: Analytics,
  private val invoicesCdpLogger: InvoicesCdpLogger
) : StatefulWorkflow<
  Unit,
  RealInvoiceHistoryWorkflow.State,
  Output,
  Map<PosLayering, Screen<*, *>>>(),
  InvoiceHistoryWorkflow {

  /**
   * What the invoice history currently shows: the invoice list, the create-invoice
   * bottom sheet, or the details of one invoice. Each state carries the shared
   * [InvoiceHistoryData].
   */
  sealed class State : Parcelable {
    /**
     * Kept on every variant so that any transition can carry the split-screen flag, filter, search
     * flag and list key forward unchanged.
     */
    abstract val invoiceHistoryData: InvoiceHistoryData

    data class ShowingHistory(
      override val invoiceHistoryData: InvoiceHistoryData
    ) : State() {
      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        // Only the shared data is written, because this variant has no other fields;
        // createFromParcel reads exactly that back.
        invoiceHistoryData.writeToParcel(parcel, flags)
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShowingHistory> {
          override fun createFromParcel(parcel: Parcel): ShowingHistory =
            ShowingHistory(InvoiceHistoryData.CREATOR.createFromParcel(parcel))

          override fun newArray(size: Int): Array<ShowingHistory?> = arrayOfNulls(size)
        }
      }
    }

    data class ShowingCreateInvoiceBottomSheet(
      override val invoiceHistoryData: InvoiceHistoryData
    ) : State() {
      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        // Same layout as ShowingHistory: only the shared data, read back by this class's CREATOR.
        invoiceHistoryData.writeToParcel(parcel, flags)
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShowingCreateInvoiceBottomSheet> {
          override fun createFromParcel(parcel: Parcel): ShowingCreateInvoiceBottomSheet =
            ShowingCreateInvoiceBottomSheet(InvoiceHistoryData.CREATOR.createFromParcel(parcel))

          override fun newArray(size: Int): Array<ShowingCreateInvoiceBottomSheet?> = arrayOfNulls(
            size
          )
        }
      }
    }

    data class ShowingInvoiceDetails(
      override val invoiceHistoryData: InvoiceHistoryData,
      val invoiceId: String,
      val isRecurring: Boolean,
      val strategy: InvoiceLoadingStrategy
    ) : State() {
      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        // Field order here must match createFromParcel below. The data comes first, then the id,
        // then the flag as 1 or 0, then the enum by name.
        invoiceHistoryData.writeToParcel(parcel, flags)
        parcel.writeString(invoiceId)
        parcel.writeInt(if (isRecurring) 1 else 0)
        // The strategy is stored by its constant name, so renaming an InvoiceLoadingStrategy
        // constant makes valueOf throw IllegalArgumentException when restoring a saved state.
        parcel.writeString(strategy.name)
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShowingInvoiceDetails> {
          // The non-null assertions throw if the id or strategy name was written as null.
          override fun createFromParcel(parcel: Parcel): ShowingInvoiceDetails =
            ShowingInvoiceDetails(
              invoiceHistoryData = InvoiceHistoryData.CREATOR.createFromParcel(parcel),
              invoiceId = parcel.readString()!!,
              isRecurring = parcel.readInt() != 0,
              strategy = InvoiceLoadingStrategy.valueOf(parcel.readString()!!)
            )

          override fun newArray(size: Int): Array<ShowingInvoiceDetails?> = arrayOfNulls(size)
        }
      }
    }

    /**
     * Swaps in new shared data while keeping the current variant and its own fields. For example,
     * ShowingInvoiceDetails keeps its invoiceId, isRecurring and strategy, which lets the
     * screen-size worker change layout without leaving the details.
     */
    fun update(invoiceHistoryData: InvoiceHistoryData) = when (this) {
      is ShowingHistory -> copy(invoiceHistoryData = invoiceHistoryData)
      is ShowingInvoiceDetails -> copy(invoiceHistoryData = invoiceHistoryData)
      is ShowingCreateInvoiceBottomSheet -> copy(invoiceHistoryData = invoiceHistoryData)
    }
  }

  /**
   * The list idempotency key is handed to the list child as a prop. A fresh key is generated when
   * the filter is changed from outside the list, when a series is opened, or when an invoice was
   * updated; otherwise it is kept or taken from the list's own output.
   */
  data class InvoiceHistoryData(
    val showSplitScreenView: Boolean,
    val selectedFilter: GenericListFilter,
    val isSearching: Boolean,
    val listIdempotencyKey: String
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // Booleans are stored as 1 or 0 ints, and the write order must match the read order in
      // CREATOR.
      parcel.writeInt(if (showSplitScreenView) 1 else 0)
      // The filter is read back with this class's class loader, and the read is force-unwrapped,
      // so a missing filter throws on restore.
      parcel.writeParcelable(selectedFilter, flags)
      parcel.writeInt(if (isSearching) 1 else 0)
      parcel.writeString(listIdempotencyKey)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<InvoiceHistoryData> {
        override fun createFromParcel(parcel: Parcel): InvoiceHistoryData = InvoiceHistoryData(
          showSplitScreenView = parcel.readInt() != 0,
          selectedFilter = parcel.readParcelable(
              InvoiceHistoryData::class.java.classLoader
          )!!,
          isSearching = parcel.readInt() != 0,
          listIdempotencyKey = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<InvoiceHistoryData?> = arrayOfNulls(size)
      }
    }
  }

  /**
   * A snapshot, when present, restores the saved state as-is. Otherwise the list starts on
   * ALL_SENT, not searching, with a fresh key. The split flag starts false and is corrected by the
   * first screen-size emission.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): State = snapshot?.toParcelable<State>() ?: ShowingHistory(
      InvoiceHistoryData(
          showSplitScreenView = false,
          selectedFilter = InvoiceStateFilter.ALL_SENT,
          isSearching = false,
          listIdempotencyKey = unique.generate()
      )
  )

  override fun render(
    renderProps: Unit,
    renderState: State,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Controls the list-view logging below and feeds the card and dialog choices at the end.
    val showingHistory = renderState is ShowingHistory

    if (showingHistory) {
      // A keyed side effect runs once while it keeps being requested on consecutive renders and
      // stops when it is not. The three view logs therefore fire on each entry into
      // ShowingHistory, including a return from details or the bottom sheet, not on every render.
      context.runningSideEffect(VIEW_INVOICE_LIST_KEY) {
        analytics.logView(RegisterViewName.INVOICES_LIST)
        analytics.logEvent(ViewInvoicesList)
        invoicesCdpLogger.logInvoicesViewEvent(ViewInvoicesList)
      }
    }

    // Every screen-size emission rewrites only the split-screen flag, through update, so the
    // current variant is kept.
    context.runningWorker(device.screenSize.asWorker(), DEVICE_SCREEN_SIZE_KEY) {
      action {
        state = state.update(
            state.invoiceHistoryData.copy(
                showSplitScreenView = it.isMasterDetail
            )
        )
      }
    }

    // A deep link opens details from any state, keeping the current list data. It always treats
    // the invoice as non-recurring and uses the strategy carried by the link.
    context.runningWorker(invoiceToDeepLink.deepLinkInfo().asWorker(), INVOICE_TO_DEEPLINK_KEY) {
      action {
        state = ShowingInvoiceDetails(
            invoiceHistoryData = state.invoiceHistoryData,
            invoiceId = it.invoiceToken,
            isRecurring = false,
            strategy = it.strategy
        )
      }
    }

    context.runningWorker(
        defaultInvoicesStateFilter.optionalStateFilter()
            .asWorker(), DEFAULT_INVOICES_STATE_FILTER_KEY
    ) { optionalSelectedFilter ->
      action {
        // Absent values leave the state untouched. A present filter resets to the list with search
        // off and a fresh key, even if details or the bottom sheet were showing.
        if (optionalSelectedFilter is Optional.Present) {
          state =
            ShowingHistory(
                state.invoiceHistoryData.copy(
                    selectedFilter = optionalSelectedFilter.value,
                    isSearching = false,
                    listIdempotencyKey = unique.generate()
                )
            )
        }
      }
    }

    // The filter child sees the current filter and search flag. Picking a filter always returns to
    // the list with search cleared and a new key.
    val invoiceFilterRendering = context.renderChild(
        invoiceFilterWorkflow, props = InvoiceFilterWorkflow.Props(
      renderState.invoiceHistoryData.selectedFilter,
      renderState.invoiceHistoryData.isSearching
    )
    ) { it: InvoiceFilterWorkflow.Output ->
      action {
        state = ShowingHistory(
            state.invoiceHistoryData.copy(
                selectedFilter = it.selectedFilter,
                isSearching = false,
                listIdempotencyKey = unique.generate()
            )
        )
      }
    }

    val invoiceListRendering = context.renderChild(
        invoiceListWorkflow,
        props = InvoiceListWorkflow.Props(
            selectedFilter = renderState.invoiceHistoryData.selectedFilter,
            inSplitScreenView = renderState.invoiceHistoryData.showSplitScreenView,
            isSearching = renderState.invoiceHistoryData.isSearching,
            listIdempotencyKey = renderState.invoiceHistoryData.listIdempotencyKey
        ),
        handler = {
          action {
            when (it) {
              is InvoiceListWorkflow.Output.CreateNewInvoice -> {
                // With the bottom sheet configured, the choice of invoice type is deferred to the
                // sheet; otherwise the request leaves this workflow at once with the list's
                // recurring flag.
                if (viewConfiguration.shouldShowBottomSheet) {
                  state = ShowingCreateInvoiceBottomSheet(state.invoiceHistoryData)
                } else {
                  setOutput(Output.CreateNewInvoice(it.isRecurring))
                }
              }
              is InvoiceListWorkflow.Output.ListChanged -> {
                // The list's filter, search flag and key are adopted exactly as reported, with no
                // new key generated here.
                state = ShowingHistory(
                    state.invoiceHistoryData.copy(
                        selectedFilter = it.selectedFilter,
                        isSearching = it.isSearching,
                        listIdempotencyKey = it.listIdempotencyKey
                    )
                )
              }
              is InvoiceListWorkflow.Output.InvoiceClicked -> {
                // Opening from the list uses NO_DELAY, whereas a deep link supplies its own
                // strategy.
                state = ShowingInvoiceDetails(
                    invoiceHistoryData = state.invoiceHistoryData,
                    invoiceId = it.displayDetails.id,
                    isRecurring = it.displayDetails.isRecurring,
                    strategy = InvoiceLoadingStrategy.NO_DELAY
                )
              }
            }
          }
        }
    )
    // The detail child is rendered only in ShowingInvoiceDetails. In other states the value is
    // null and the child is not requested, so it does not keep running between visits.
    val showingInvoiceDetails = renderState is ShowingInvoiceDetails
    val invoiceDetailRendering = when (renderState) {
      is ShowingInvoiceDetails -> {
        context.renderChild(
            invoiceDetailWorkflow,
            props = InvoiceDetailWorkflow.Props.InvoiceToLoad(
                false,
                renderState.invoiceId,
                renderState.isRecurring,
                renderState.strategy
            ),
            handler = { output ->
              action {
                // Exit returns to the list and generates a new key only when the invoice was
                // updated; otherwise the old key is kept. ViewInSeries switches the list to that
                // series' filter with a new key. Any other output is passed up wrapped in
                // DetailResult.
                when (output) {
                  is Exit -> state = ShowingHistory(
                      state.invoiceHistoryData.copy(
                          listIdempotencyKey = if (output.invoiceUpdated) {
                            unique.generate()
                          } else {
                            state.invoiceHistoryData.listIdempotencyKey
                          }
                      )
                  )
                  is ViewInSeries -> {
                    val seriesListFilter = ParentRecurringSeriesListFilter(
                        output.token,
                        output.seriesNumber
                    )

                    state = ShowingHistory(
                        state.invoiceHistoryData.copy(
                            selectedFilter = seriesListFilter,
                            isSearching = false,
                            listIdempotencyKey = unique.generate()
                        )
                    )
                  }
                  else -> setOutput(
                      Output.DetailResult(
                          output
                      )
                  )
                }
              }
            })
      }
      else -> null
    }

    // Built on every render but placed in the dialog layer only in
    // ShowingCreateInvoiceBottomSheet. The first handler dismisses back to the list. The second
    // also returns to the list, then emits CreateNewInvoice with the chosen recurring flag.
    val bottomSheetDialog = CreationDialog(
        context.eventHandler {
          state = ShowingHistory(state.invoiceHistoryData)
        },
        context.eventHandler { isRecurring: Boolean ->
          state = ShowingHistory(state.invoiceHistoryData)
          setOutput(Output.CreateNewInvoice(isRecurring))
        }
    ).asLegacyScreen()

    // In split screen the filters are the overview and the list or details the detail pane.
    return PosLayering.fullStack(
        OverviewDetailLayerRendering(
            LOGGING_NAME,
            OverviewDetailScreen(
                BackStackScreen(
                    if (renderState.invoiceHistoryData.showSplitScreenView) {
                      // Without split screen there is a single pane that shows details if present
                      // and the list otherwise, and the filter rendering is not placed anywhere.
                      // getValue throws if a child's map lacks the requested layer.
                      invoiceFilterRendering.getValue(MainAndModal.MAIN).data
                    } else if (showingInvoiceDetails && invoiceDetailRendering != null) {
                      invoiceDetailRendering.getValue(PosLayering.BODY).data
                    } else {
                      invoiceListRendering.getValue(MainAndModal.MAIN).data
                    }
                ),
                if (renderState.invoiceHistoryData.showSplitScreenView) {
                  // The detail pane exists only in split screen; null leaves the overview as the
                  // only pane.
                  BackStackScreen(
                      if (showingInvoiceDetails && invoiceDetailRendering != null) {
                        invoiceDetailRendering.getValue(PosLayering.BODY).data
                      } else {
                        invoiceListRendering.getValue(MainAndModal.MAIN).data
                      }
                  )
                } else {
                  null
                }
            )
        ).asLegacyScreen(),
        card = when {
          // The card layer can come only from the detail child. Map.get returns null there when
          // the child has no card, unlike the getValue calls above.
          renderState is ShowingCreateInvoiceBottomSheet -> {
            null
          }
          showingInvoiceDetails -> {
            invoiceDetailRendering?.get(PosLayering.CARD)
          }
          showingHistory -> {
            null
          }
          else -> null
        },
        dialog = when {
          // The dialog is either the create-invoice sheet or whatever dialog the detail child
          // renders; the list state shows none.
          renderState is ShowingCreateInvoiceBottomSheet ->
            bottomSheetDialog
          showingInvoiceDetails -> {
            invoiceDetailRendering?.get(PosLayering.DIALOG)
          }
          showingHistory -> {
            null
          }
          else -> null
        }
    )
  }

  /**
   * Parcels the whole state, variant included, so that initialState can restore it from the
   * snapshot.
   */
  override fun snapshotState(state: State): Snapshot = state.toSnapshot()

  companion object {
    // Keys tell the side effect and workers apart; each must stay distinct and unchanged between
    // renders so they are not restarted.
    const val VIEW_INVOICE_LIST_KEY = "view_invoice_list"
    const val DEVICE_SCREEN_SIZE_KEY = "deviceScreenSizeWorker"
    const val INVOICE_TO_DEEPLINK_KEY = "invoiceToDeeplink"
    const val DEFAULT_INVOICES_STATE_FILTER_KEY = "defaultInvoicesStateFilter"
    // Passed as the name of the overview-detail layer rendering.
    const val LOGGING_NAME = "InvoicesApplet"
  }
}
