/*
 * Builds the workflow action that moves variable service charge entry into its showing-entry phase
 * once a service charge has loaded. The private extension maps the charge's calculation type to
 * percent or amount entry. The action copies that entry type, the charge's name and the charge
 * itself into the entry state.
 */
package com.squareup.checkout.v2.cart.servicecharge.actions

import com.squareup.api.items.Surcharge
import com.squareup.checkout.v2.cart.servicecharge.EntryPhase
import com.squareup.checkout.v2.cart.servicecharge.VariableServiceChargeEntryProps
import com.squareup.checkout.v2.cart.servicecharge.VariableServiceChargeEntryState
import com.squareup.checkout.v2.cart.servicecharge.VariableServiceChargeOutput
import com.squareup.checkout.v2.cart.servicecharge.entry.AmountOrPercentEntryProps
import com.squareup.checkout.v2.cart.servicecharge.entry.EntryType
import com.squareup.checkout.v2.data.libraryitems.model.LibraryItem
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction
import javax.inject.Inject

private fun LibraryItem.ServiceCharge.entryType(): EntryType = when (calculationType) {
  Surcharge.CalculationType.VARIABLE_PERCENTAGE -> EntryType.PERCENT
  Surcharge.CalculationType.VARIABLE_AMOUNT -> EntryType.AMOUNT
  // A FIXED calculation type throws IllegalStateException, so this action must only receive
  // variable-type charges.
  Surcharge.CalculationType.FIXED -> error("Unsupported CalculationType")
}

class VariableServiceChargeActionFactory @Inject constructor() :
  WorkflowActionFactory<VariableServiceChargeEntryProps, VariableServiceChargeEntryState, VariableServiceChargeOutput>() {

  fun handleServiceChargeLoaded(
    serviceCharge: LibraryItem.ServiceCharge
  ): WorkflowAction<VariableServiceChargeEntryProps, VariableServiceChargeEntryState, VariableServiceChargeOutput> =
    outputHandler("handleServiceChargeLoaded") {
      // These arguments bind by position to the state's leading copy parameters, so reordering
      // those properties would silently mismatch them.
      state = state.copy(
          AmountOrPercentEntryProps(
              name = serviceCharge.name,
              entryType = serviceCharge.entryType()
          ),
          EntryPhase.ShowingEntry,
          serviceCharge
      )
    }
}
