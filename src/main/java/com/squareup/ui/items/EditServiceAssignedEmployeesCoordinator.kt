/*
 * Drives the employee checklist for a service: it renders one checkable row per staff member from
 * the runner's state stream and reports the checked set back to the runner on every change. attach
 * binds the views first, because the lateinit fields are used by the action bar setup and by each
 * state emission. Each emission rebuilds all rows and installs a new change listener bound to that
 * emission's state. Back and the action bar's up button both end the flow through
 * assignedEmployeesFinish.
 */
package com.squareup.ui.items

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.squareup.coordinators.Coordinator
import com.squareup.edititem.R
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.noho.NohoCheckableGroup
import com.squareup.noho.NohoCheckableRow
import com.squareup.util.Views
import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.ui.setBackHandler

internal class EditServiceAssignedEmployeesCoordinator(
  private val runner: EditServiceAssignedEmployeesScreen.EditServiceAssignedEmployeesRunner
) : Coordinator() {
  private lateinit var actionBar: ActionBarView
  private lateinit var employeesGroup: NohoCheckableGroup

  override fun attach(view: View) {
    bindViews(view)

    view.setBackHandler(::handleBack)
    configureActionBar(view)

    runner.staffItemState.subscribeWith(view) {
      populateStaffView(view.context, it)
    }
  }

  private fun populateStaffView(
    context: Context,
    staffInfoState: EditItemScopeRunner.StaffItemState
  ) {
    // Rows are rebuilt from scratch on every emission, so the group never keeps rows from an older
    // state.
    employeesGroup.removeAllViews()

    staffInfoState.staffInfos
        .forEach {
          employeesGroup.addView(NohoCheckableRow(context, null).apply {
            // Generated ids let getCheckedIds be mapped back to rows with findViewById, while the
            // employee id itself lives in the tag.
            id = View.generateViewId()
            tag = it.employeeId
            label = it.name
            // For example, with staff A and B and selectedStaffIds holding only A's id, A's row
            // starts checked and B's does not.
            isChecked = staffInfoState.selectedStaffIds.contains(it.employeeId)
          }, NohoCheckableGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        }

    employeesGroup.setOnCheckedChangeListener(object : NohoCheckableGroup.OnCheckedChangeListener {
      override fun onCheckedChanged(
        group: NohoCheckableGroup,
        checkedId: Int,
        previousCheckedId: Int
      ) {
        // Every check change saves the whole checked set, not just the row that changed.
        saveAssignedEmployees(staffInfoState)
      }
    })
  }

  private fun saveAssignedEmployees(staffInfoState: EditItemScopeRunner.StaffItemState) {
    // Each row's tag holds the employee id it represents.
    val tags = employeesGroup.getCheckedIds().map { id ->
      val checkable = employeesGroup.findViewById<NohoCheckableRow>(id)
      checkable.tag as String
    }
        .toSet()

    // The result depends on the previous selection and the staff list as well as the checked tags.
    // The resulting set is what the runner receives.
    val employeeIds = EmployeeTokenHelper.getAssignedEmployees(
        staffInfoState.selectedStaffIds, staffInfoState.staffInfos, tags
    )
    runner.setEmployeeAssigned(employeeIds)
  }

  private fun handleBack() {
    runner.assignedEmployeesFinish()
  }

  private fun bindViews(view: View) {
    actionBar = Views.findById(view, com.squareup.containerconstants.R.id.stable_action_bar)
    employeesGroup = Views.findById(view, R.id.employees_group)
  }

  private fun configureActionBar(view: View) {
    actionBar.presenter.setConfig(
        MarinActionBar.Config.Builder()
            .showUpButton(::handleBack)
            .setUpButtonGlyphAndText(
                GlyphTypeface.Glyph.BACK_ARROW,
                view.context.getString(R.string.edit_service_select_employees)
            )
            .build()
    )
  }
}
