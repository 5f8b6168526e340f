/*
 * Runs an employee-filter picker for a sales report: it binds its views once on attach, then
 * renders every screen the observable emits, on the main scheduler. Each render sets the back
 * handler, sets an action bar whose button reads Select All or Deselect All, switches between a
 * progress bar and the content, and fills the recycler with checkable rows. User input flows back
 * the other way: search text changes and row taps are paired with the latest screen and sent to
 * its onEvent. bindViews must run before onScreen because it assigns the lateinit views that
 * onScreen reads.
 */
package com.squareup.salesreport.customize.employees

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.coordinators.Coordinator
import com.squareup.customreport.data.EmployeeFilter
import com.squareup.customreport.data.EmployeeFiltersSelection.AllEmployeesSelection
import com.squareup.customreport.data.EmployeeFiltersSelection.SomeEmployeesSelection
import com.squareup.cycler.BinderRowSpec
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.CheckType
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoEditRow
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.recycler.RecyclerFactory
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.EmployeeSelectionEvent
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.EmployeeSelectionEvent.DeselectAllEmployees
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.EmployeeSelectionEvent.FinishEmployeeSelection
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.EmployeeSelectionEvent.SelectAllEmployees
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.EmployeeSelectionEvent.ToggleEmployeeFilter
import com.squareup.salesreport.customize.CustomizeReportScreen.EmployeeSelectionScreen
import com.squareup.salesreport.customize.CustomizeReportState.CustomizeEmployeeSelection.LoadedEmployeeSelection
import com.squareup.salesreport.customize.CustomizeReportState.CustomizeEmployeeSelection.LoadingEmployeeSelection
import com.squareup.salesreport.impl.R
import com.squareup.salesreport.util.displayValue
import com.squareup.thread.Main
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Res
import com.squareup.util.rx2.debouncedShortText
import com.squareup.util.rx2.withLatestFrom
import com.squareup.util.subscribeWith
import com.squareup.widgets.SquareViewAnimator
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Receives screens already narrowed to EmployeeSelectionScreen; the nested Factory does that cast.
 */
class EmployeeSelectionCoordinator(
    private val mainScheduler: Scheduler,
    private val screens: Observable<EmployeeSelectionScreen>,
    private val recyclerFactory: RecyclerFactory,
    private val res: Res
) : Coordinator() {

    /**
     * One recycler row; isSelected is worked out afresh from the screen's selection on every
     * render, not kept here.
     */
    internal data class EmployeeFilterRow(
        // Hold on to the original EmployeeFilter so the row can be matched against
        // the current selection.
        val employeeFilter: EmployeeFilter,
        val isSelected: Boolean
    )

    private lateinit var actionBar: NohoActionBar
    private lateinit var animator: SquareViewAnimator
    private lateinit var searchBar: NohoEditRow

    /**
     * Switches the list area between the recycler view and the no-search-results view.
     */
    internal lateinit var employeeSelectionAnimator: SquareViewAnimator

    private lateinit var recycler: Recycler<EmployeeFilterRow>

    /**
     * A BehaviorSubject replays its latest value to a new subscriber, so bindViews skips one item
     * when a tap is already stored, keeping an earlier tap from being resent as a fresh toggle.
     */
    internal val employeeRowClicked: BehaviorSubject<EmployeeFilterRow> =
        BehaviorSubject.create()

    /**
     * bindViews comes first so that every lateinit view and the recycler exist before the first
     * screen reaches onScreen.
     */
    override fun attach(view: View) {
        super.attach(view)

        bindViews(view)

        screens.observeOn(mainScheduler)
            .subscribeWith(view) { onScreen(it, view) }
    }

    private fun onScreen(
        screen: EmployeeSelectionScreen,
        view: View
    ) {
        val onEvent = screen.onEvent

        // The back handler is set again on every screen so that it always calls the newest
        // screen's onEvent.
        view.setBackHandler {
            onEvent(FinishEmployeeSelection)
        }

        // state is read once and used both for the action bar and for the rows below, so both show
        // the same snapshot.
        val state = screen.state

        // Make a note of whether all employees filters are currently selected so we can correctly
        // update the label of the action button.
        val allEmployeeFiltersSelected =
            state.reportConfig.employeeFiltersSelection is AllEmployeesSelection

        // The action bar is rebuilt on every screen so its label and click action follow the
        // current selection.
        actionBar.setConfig(
            NohoActionBar.Config.Builder()
                .setTitle(ResourceString(R.string.customize_report_employee_filter_title))
                .setUpButton(UpIcon.BACK_ARROW) {
                    onEvent(FinishEmployeeSelection)
                }
                .setActionButton(
                    // Use allEmployeeFiltersSelected to determine if we should show a Deselect All or
                    // Select All button.
                    NohoActionButtonStyle.SECONDARY,
                    if (allEmployeeFiltersSelected) {
                        ResourceString(R.string.customize_report_employee_filter_deselect_all)
                    } else {
                        ResourceString(R.string.customize_report_employee_filter_select_all)
                    }
                ) {
                    // Depending on whether all employee filters are selected, send new employee
                    // selection event when action button is clicked.
                    if (allEmployeeFiltersSelected) {
                        onEvent(DeselectAllEmployees)
                    } else {
                        onEvent(SelectAllEmployees)
                    }
                }
                .build()
        )

        // Loading shows only the progress bar; loaded shows the container and refreshes the rows.
        when (state) {
            is LoadingEmployeeSelection -> animator.setDisplayedChildById(
                R.id.employee_selection_progress_bar
            )

            is LoadedEmployeeSelection -> {
                animator.setDisplayedChildById(R.id.employee_selection_container)
                recycler.update {
                    // A row is checked when everyone is selected, or when it is in a partial
                    // selection. For example, with SomeEmployeesSelection holding {A} and
                    // displayed [A, B], A is checked and B is not. Any other selection kind leaves
                    // every row unchecked.
                    data = state.displayedEmployeeFilters.map { employeeFilter ->
                        val employeeFiltersSelection = state.reportConfig.employeeFiltersSelection
                        val isSelected = employeeFiltersSelection is AllEmployeesSelection ||
                            (employeeFiltersSelection is SomeEmployeesSelection &&
                                employeeFiltersSelection.employeeFilters.contains(employeeFilter))
                        EmployeeFilterRow(employeeFilter, isSelected)
                    }.toDataSource()
                    // The no-results view appears only when the search leaves nothing but
                    // employees exist. With no employees at all, the empty recycler view is shown
                    // instead.
                    employeeSelectionAnimator.setDisplayedChildById(
                        if (state.displayedEmployeeFilters.isEmpty() &&
                            state.allEmployeeFilters.isNotEmpty()
                        ) {
                            R.id.employee_selection_no_search_results
                        } else {
                            R.id.employee_selection_recycler_view
                        }
                    )
                }
            }
        }
    }

    private fun bindViews(view: View) {
        actionBar = view.findViewById(com.squareup.containerconstants.R.id.stable_action_bar)
        animator = view.findViewById(R.id.employee_selection_animator)

        // Search bar text changes
        searchBar = view.findViewById(R.id.employee_selection_search)
        // Each debounced search term is paired with the most recent screen, so the event goes to
        // the onEvent of the screen currently shown.
        searchBar.debouncedShortText
            .skip(1) // Skip the initial, empty text.
            .withLatestFrom(screens)
            .subscribeWith(view) { (searchTerm, screenData) ->
                screenData.onEvent(EmployeeSelectionEvent.SearchTermChanged(searchTerm))
            }

        // Employee checkable row taps
        employeeRowClicked
            .skip(if (employeeRowClicked.hasValue()) 1L else 0L) // Ignore the replayed earlier tap.
            .withLatestFrom(screens)
            .subscribeWith(view) { (employeeFilterRow, screenData) ->
                screenData.onEvent(
                    ToggleEmployeeFilter(employeeFilterRow.employeeFilter)
                )
            }

        // The list animator and recycler view are looked up after both subscriptions are set, so a
        // stored tap replayed on subscribe is skipped before any row exists.
        employeeSelectionAnimator = view.findViewById(R.id.employee_selection_list_animator)
        val recyclerView = view.findViewById<RecyclerView>(R.id.employee_selection_recycler_view)
        // The layout manager must already be on the view, which usually means it is set in the
        // layout; otherwise require throws IllegalArgumentException here.
        require(recyclerView.layoutManager != null) {
            "RecyclerView needs a layoutManager assigned. Assign one to the view, or pass a layoutProvider argument."
        }

        // Recycler with one checkable row per employee filter, plus edge padding.
        val config = Recycler.Config<EmployeeFilterRow>()
        // Both dispatchers come from the injected factory, so this recycler uses the same threads
        // as the others it builds.
        config.mainDispatcher = recyclerFactory.mainDispatcher
        config.backgroundDispatcher = recyclerFactory.backgroundDispatcher
        val checkType: CheckType = CheckType.CHECK
        // The predicate accepts every EmployeeFilterRow, so this single spec handles all rows.
        // Each view it creates is a NohoCheckableRow with a check mark.
        val rowSpec = BinderRowSpec<EmployeeFilterRow, EmployeeFilterRow, NohoCheckableRow>(
            { it is EmployeeFilterRow },
            { creatorContext ->
                NohoCheckableRow(creatorContext.context).apply { type = checkType }
            }
        )
        // The click listener is replaced on each bind, so a tap emits the row the view currently
        // shows. The debounced listener guards against rapid repeat taps.
        rowSpec.bind { _, employeeFilterRow, row ->
            row.label = employeeFilterRow.employeeFilter.displayValue(res)
            row.isChecked = employeeFilterRow.isSelected
            row.setOnClickListener(object : DebouncedOnClickListener() {
                override fun doClick(view: View) {
                    // The tap only reaches the subject; the subscription in bindViews turns it
                    // into a ToggleEmployeeFilter event.
                    employeeRowClicked.onNext(employeeFilterRow)
                }
            })
        }
        config.row(rowSpec)
        // Adds edge padding around the list using the value set below.
        val edges = EdgesExtensionSpec<EmployeeFilterRow>()
        edges.default = 8
        config.extension(edges)
        // setUp attaches the config to the view and returns the Recycler that onScreen updates.
        recycler = config.setUp(recyclerView)
    }

    /**
     * Builds coordinators with the injected main-thread scheduler, recycler factory and resources.
     */
    class Factory @Inject constructor(
        @Main private val mainScheduler: Scheduler,
        private val recyclerFactory: RecyclerFactory,
        private val res: Res
    ) {
        /**
         * Each emitted Screen is unwrapped from its layer and cast. An emission that is not an
         * EmployeeSelectionScreen throws ClassCastException inside the stream.
         */
        fun create(screens: Observable<Screen<*, *>>): EmployeeSelectionCoordinator =
            EmployeeSelectionCoordinator(
                mainScheduler,
                screens.map { it.unwrapLayerRendering as EmployeeSelectionScreen },
                recyclerFactory,
                res
            )
    }
}
