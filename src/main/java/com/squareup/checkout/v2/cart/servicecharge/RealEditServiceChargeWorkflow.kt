/*
 * Runs the edit screen for one checkout service charge and saves its quantity and tax choices.
 * State starts in EDITING with the charge's current tax ids and quantity from the props. Each
 * render returns the edit screen on the card layer. The save event moves state to SAVING. While in
 * SAVING, a worker finds the existing surcharge, builds its blocklisted and manually applied tax
 * ids, and updates the surcharge at the given index before emitting Saved. Close, remove and
 * quantity events either emit output directly or only change the stored quantity.
 */
package com.squareup.checkout.v2.cart.servicecharge

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkout.Surcharge
import com.squareup.checkout.Tax
import com.squareup.checkout.v2.cart.servicecharge.view.EditServiceChargeRendering
import com.squareup.checkout.v2.data.cart.model.CartServiceCharge
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.checkout.v2.data.common.model.requireValue
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.payment.OrderEntryEvents
import com.squareup.prices.SurchargeUpdateProps
import com.squareup.prices.service.SurchargeTaxesService
import com.squareup.prices.transaction.TransactionWrapper
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.settings.server.Features
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

/**
 * A [StatefulWorkflow] for editing the quantity and applied taxes of a service charge during checkout.
 */
@ContributesBinding(ActivityScope::class, boundType = EditServiceChargeWorkflow::class)
class RealEditServiceChargeWorkflow @Inject constructor(
  private val surchargeTaxesService: SurchargeTaxesService,
  private val transactionWrapper: TransactionWrapper,
  private val features: Features,
) : StatefulWorkflow<
  EditServiceChargeProps,
  ServiceChargeState,
  EditServiceChargeOutput,
  Map<PosLayering, Screen<*, *>>,
  >(),
  EditServiceChargeWorkflow {

  /**
   * Read once when the workflow is constructed, so every render and save uses this list rather
   * than a fresh read from the transaction wrapper.
   */
  private val availableTaxes: List<Tax> = transactionWrapper.availableTaxes

  override fun initialState(
    props: EditServiceChargeProps,
    snapshot: Snapshot?,
  ): ServiceChargeState {
    val taxes: Set<String> = props.serviceCharge.selectedTaxIds
    return ServiceChargeState(
      step = Step.EDITING,
      selectedTaxIds = taxes,
      quantity = props.serviceCharge.quantity.toBigDecimal(),
    )
  }

  /**
   * No snapshot is written, so a restored workflow rebuilds its state from the props and any
   * unsaved edits are dropped.
   */
  override fun snapshotState(state: ServiceChargeState): Snapshot? = null

  override fun render(
    renderProps: EditServiceChargeProps,
    renderState: ServiceChargeState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The worker is requested on every render that stays in SAVING, and the workflow runtime keeps
    // one instance of a matching worker running instead of restarting it.
    if (renderState.step == Step.SAVING) {
      val chargeToEdit = renderProps.serviceCharge
      // Keeps the order of availableTaxes; a selected id with no matching available tax is
      // dropped.
      val selectedTaxes = availableTaxes.filter { it.id in renderState.selectedTaxIds }
      context.runningWorker(
        Worker.from {
          val existingSurcharge: Surcharge.CustomSurcharge? =
            existingSurchargeFromClientId(renderProps, chargeToEdit.clientId)

          surchargeTaxesService.updateExistingSurchargeByIndex(
            props = SurchargeUpdateProps(
              surcharge = existingSurcharge,
              selectedTaxes = selectedTaxes,
              blocklistedTaxIds = getBlocklistedTaxIds(
                existingSurcharge,
                renderState,
                renderProps,
              ),
              manuallyAppliedTaxIds = getManuallyAppliedTaxIds(
                surcharge = existingSurcharge,
                renderState = renderState,
              ),
              changeSource = OrderEntryEvents.ChangeSource.MANUAL,
              quantity = renderState.quantity,
              surchargeIndex = renderProps.serviceChargeIndex,
            ),
            order = renderProps.order,
          )
        }
      ) {
        action {
          // Inside the action, props is the workflow's current props, so the order passed out is
          // the one present when the save finishes.
          setOutput(EditServiceChargeOutput.Saved(props.order))
        }
      }
    }

    val screen = EditServiceChargeRendering(
      props = renderProps,
      availableTaxes = availableTaxes,
      selectedTaxIds = renderState.selectedTaxIds,
      serviceChargeQuantityEnabled = features.isEnabled(Features.Feature.ENABLE_SERVICE_CHARGES_QUANTITY),
      serviceChargeQuantity = renderState.quantity.toInt(),
      setServiceChargeQuantity = context.eventHandler { newQuantity: Int ->
        state = state.copy(quantity = newQuantity.toBigDecimal())
      },
      onClosed = context.eventHandler {
        setOutput(EditServiceChargeOutput.Closed)
      },
      onRemoved = context.eventHandler { serviceCharge: CartServiceCharge, idx: Int ->
        setOutput(EditServiceChargeOutput.Removed(serviceCharge, idx))
      },
      onSaved = context.eventHandler { enabledTaxIds: Set<String>, manuallyApplied: Set<String> ->
        state = state.copy(
          step = Step.SAVING,
          selectedTaxIds = enabledTaxIds,
          manuallyAppliedTaxIds = manuallyApplied
        )
      }
    ).asLegacyScreen()

    return screen.toPosLayer(PosLayering.CARD)
  }

  private fun getBlocklistedTaxIds(
    surcharge: Surcharge.CustomSurcharge?,
    state: ServiceChargeState,
    props: EditServiceChargeProps
  ): List<String> {
    // Taxes the user turned off are blocklisted along with those the surcharge already blocklists.
    // For example, original {A,B} and selected {B,C} give [A] plus the surcharge's list. List
    // concatenation can repeat an id.
    return (props.serviceCharge.selectedTaxIds - state.selectedTaxIds).toList() +
      (surcharge?.pricingEngineState?.blocklisted_tax_ids?.toList() ?: emptyList())
  }

  private fun getManuallyAppliedTaxIds(
    surcharge: Surcharge.CustomSurcharge?,
    renderState: ServiceChargeState
  ): Set<String> {
    // Merges the ids chosen in this save with the ids of fees already applied manually on the
    // surcharge; a null surcharge adds nothing.
    return renderState.manuallyAppliedTaxIds +
      (
        surcharge?.fees?.filter {
          it.application_method == FeeLineItem.ApplicationMethod.MANUAL
        }?.map { it.write_only_backing_details.fee.id }?.toSet() ?: emptySet()
        )
  }

  private fun existingSurchargeFromClientId(
    props: EditServiceChargeProps,
    clientId: BackingId
  ): Surcharge.CustomSurcharge? =
    clientId.requireValue().let { clientIdValue ->
      (
        props.order?.let { fetchSurchargeFromOrder(it, clientIdValue) }
          ?: transactionWrapper.fetchSurchargeFromTransaction(clientIdValue)
        ) as? Surcharge.CustomSurcharge
    }
}
