/*
 * Drives the invoice history filter picker: props carry the selected filter and search flag into
 * state, render builds an InvoiceFilterScreen as a main-and-modal map, and a tap logs analytics
 * then emits the chosen filter as Output without changing state. State is parcelled into snapshots
 * and restored in initialState, falling back to props when there is no usable snapshot. The parent
 * must feed the chosen filter back through props, since onPropsChanged replaces state with them.
 */
package com.squareup.invoices.history.filter

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.event.v1.DetailEvent
import com.squareup.invoices.analytics.FilterInvoicesList
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.ui.GenericListFilter
import com.squareup.invoices.ui.buildVisibleFilters
import com.squareup.settings.server.Features
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.toMainAndModal
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.ui.toSnapshot
import kotlinx.parcelize.Parcelize
import okio.ByteString
import javax.inject.Inject

class InvoiceFilterWorkflow @Inject constructor(
  private val features: Features,
  private val analytics: Analytics,
  private val invoicesCdpLogger: InvoicesCdpLogger,
  private val resources: Resources
) : StatefulWorkflow<InvoiceFilterWorkflow.Props, InvoiceFilterWorkflow.State, InvoiceFilterWorkflow.Output, Map<MainAndModal, Screen<*, *>>>() {

  data class Props(
    val selectedFilter: GenericListFilter,
    val inSearch: Boolean
  )

  @Parcelize
  data class State(
    val selectedFilter: GenericListFilter,
    val inSearch: Boolean
  ) : Parcelable

  data class Output(val selectedFilter: GenericListFilter)

  override fun onPropsChanged(
    old: Props,
    new: Props,
    state: State
  ): State {
    /**
     * Old state is discarded, so state always mirrors the latest props and the selected filter
     * changes only when the parent passes a new one.
     */
    return State(selectedFilter = new.selectedFilter, inSearch = new.inSearch)
  }

  override fun initialState(
    props: Props,
    snapshot: Snapshot?
  ): State {
    // An empty snapshot counts as no snapshot.
    val bytes: ByteString? = snapshot?.bytes?.takeIf { it.size > 0 }
    val restored = bytes?.let {
      val parcel = Parcel.obtain()
      val byteArray = it.toByteArray()
      parcel.unmarshall(byteArray, 0, byteArray.size)
      // Unmarshalling leaves the read position at the end of the data, so it is rewound before
      // reading.
      parcel.setDataPosition(0)
      // The snapshot bytes must hold a parcelled State; a null read throws here.
      val state = parcel.readParcelable<State>(Snapshot::class.java.classLoader)!!
      parcel.recycle()
      state
    }
    return restored ?: State(selectedFilter = props.selectedFilter, inSearch = props.inSearch)
  }

  override fun snapshotState(state: State): Snapshot {
    return state.toSnapshot()
  }

  override fun render(
    renderProps: Props,
    renderState: State,
    context: RenderContext
  ): Map<MainAndModal, Screen<*, *>> {
    val eventHandler = context.eventHandler<GenericListFilter> { newSelectedFilter ->
      analytics.logEvent(
        DetailEvent(
          RegisterActionName.INVOICES_APPLET_FILTER,
          resources.getString(newSelectedFilter.title)
        )
      )
      analytics.logEvent(FilterInvoicesList)
      invoicesCdpLogger.logInvoicesClickEvent(FilterInvoicesList)
      // State is left as is; the new filter only takes effect once the parent sends it back as
      // props.
      setOutput(Output(selectedFilter = newSelectedFilter))
    }

    val watchScheduledInvoices = features.isEnabled(Features.Feature.INVOICES_RECURRING)
    // While searching no filter is shown as selected: with inSearch true, a stored filter is still
    // replaced by null for the screen.
    val selectedFilter = if (renderState.inSearch) null else renderState.selectedFilter
    val screen = InvoiceFilterScreen(
      visibleFilters = visibleFilters,
      onFilterChanged = eventHandler,
      isRecurringEnabled = watchScheduledInvoices,
      selectedFilter = selectedFilter
    ).asLegacyScreen()

    return screen.toMainAndModal()
  }

  /**
   * Built once when the workflow is constructed, so later feature flag changes do not alter the
   * list.
   */
  private val visibleFilters: List<GenericListFilter> = buildVisibleFilters(features)
}
