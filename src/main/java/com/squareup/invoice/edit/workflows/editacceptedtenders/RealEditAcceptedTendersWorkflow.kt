/*
 * Lets the user choose which tender types an invoice accepts, and checks that at least one usable
 * type stays selected before emitting the result. initialState fills a Selecting state's selection
 * map from props, or restores it from a parceled snapshot. render turns that map into a list of
 * rows, and each toggle replaces one map entry. Back either emits an output built from the map or
 * moves to ShowingError. ShowingError draws the same list with no-op handlers under a dialog, and
 * dismissing the dialog returns to Selecting with the map unchanged, so selections survive the
 * error round trip.
 */
package com.squareup.invoice.edit.workflows.editacceptedtenders

import android.os.Parcelable
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.cycler.DataSource
import com.squareup.cycler.toDataSource
import com.squareup.dagger.ActivityScope
import com.squareup.invoice.edit.workflows.editacceptedtenders.AcceptedTenderType.BANK_TRANSFER
import com.squareup.invoice.edit.workflows.editacceptedtenders.AcceptedTenderType.CARD
import com.squareup.invoice.edit.workflows.editacceptedtenders.AcceptedTenderType.GIFT_CARD
import com.squareup.invoice.edit.workflows.editacceptedtenders.RealEditAcceptedTendersWorkflow.State
import com.squareup.invoice.edit.workflows.editacceptedtenders.RealEditAcceptedTendersWorkflow.State.Selecting
import com.squareup.invoice.edit.workflows.editacceptedtenders.RealEditAcceptedTendersWorkflow.State.ShowingError
import com.squareup.invoice.edit.workflows.editpaymentmethodsonfile.BankOnFileMessageHelper
import com.squareup.invoice.edit.workflows.impl.R
import com.squareup.invoices.InvoiceCountryFeatureSupport
import com.squareup.protos.client.invoice.Invoice.AcceptedTenderTypes.Builder
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

@ContributesBinding(ActivityScope::class, boundType = EditAcceptedTendersWorkflow::class)
class RealEditAcceptedTendersWorkflow @Inject constructor(
  private val acceptedTendersMessageHelper: AcceptedTendersMessageHelper,
  private val res: Res,
  private val bankOnFileMessageHelper: BankOnFileMessageHelper,
  private val invoiceCountryFeatureSupport: InvoiceCountryFeatureSupport
) : StatefulWorkflow<EditAcceptedTendersProps, State, EditAcceptedTendersOutput, Map<PosLayering, com.squareup.workflow.pos.legacy.Screen<*, *>>>(),
  EditAcceptedTendersWorkflow {

  override fun initialState(
    props: EditAcceptedTendersProps,
    snapshot: Snapshot?
  ): State {
    // A restored snapshot wins over props. A fresh map has two or three entries, depending on
    // whether the country supports ACH.
    return snapshot?.toParcelable<State>() ?: Selecting(
      mutableMapOf<AcceptedTenderType, Boolean>().apply {
        put(CARD, props.acceptedTenderTypes.credit_or_debit_card)
        // Leaving BANK_TRANSFER out of the map removes its row entirely, since buildRows iterates
        // the map's keys. buildOutput then writes false for it.
        if (shouldShowBankTransfer()) {
          put(BANK_TRANSFER, props.acceptedTenderTypes.bank_transfer)
        }
        put(GIFT_CARD, props.acceptedTenderTypes.gift_card)
      }
    )
  }

  private fun shouldShowBankTransfer() = invoiceCountryFeatureSupport.shouldAcceptAchPayments()

  override fun render(
    renderProps: EditAcceptedTendersProps,
    renderState: State,
    context: RenderContext
  ) = when (renderState) {
    is Selecting -> {
      val editTendersScreen = buildSelectingScreen(
        renderState,
        renderProps,
        onBack = context.eventHandler {
          // Example: card false, gift card false, bank transfer true with disableBankTransfer true
          // fails isValid, so the state becomes ShowingError and nothing is emitted. The cast
          // assumes the state is still Selecting when back fires.
          if ((state as Selecting).isValid(props.disableBankTransfer)) {
            setOutput(buildOutput(state))
          } else {
            state = ShowingError(state.tenderSelectionMap)
          }
        },
        onUpdateTender = context.eventHandler { tender: AcceptedTenderType, input: Boolean ->
          state = (state as Selecting).copy(tenderSelectionMap = state.tenderSelectionMap + (tender to input))
        }
      ).asLegacyScreen()

      // Selecting renders only the card layer. ShowingError adds the dialog layer on top.
      editTendersScreen.toPosLayer(PosLayering.CARD)
    }
    is ShowingError -> {
      // No handlers are passed, so the defaults make back and row toggles no-ops while the dialog
      // is up.
      val editTendersScreen = buildSelectingScreen(
        renderState,
        renderProps
      ).asLegacyScreen()

      val alertScreen =
        EditAcceptedTendersValidationErrorDialog(
          onDismiss = context.eventHandler {
            // Keeps the user's selections so they can correct them after dismissing.
            state = Selecting(state.tenderSelectionMap)
          }
        ).asLegacyScreen()

      mapOf(
        PosLayering.CARD to editTendersScreen,
        PosLayering.DIALOG to alertScreen
      )
    }
  }

  override fun snapshotState(state: State): Snapshot = state.toSnapshot()

  private fun buildSelectingScreen(
    state: State,
    props: EditAcceptedTendersProps,
    onBack: () -> Unit = {},
    onUpdateTender: (tender: AcceptedTenderType, enabled: Boolean) -> Unit = { _, _ -> }
  ) = Screen(
    onBack = onBack,
    rowDataSource = buildRows(
      tenderSelectionMap = state.tenderSelectionMap,
      disableBankTransfer = props.disableBankTransfer,
      onUpdateTender = onUpdateTender
    )
  )

  private fun buildRows(
    tenderSelectionMap: Map<AcceptedTenderType, Boolean>,
    disableBankTransfer: Boolean,
    onUpdateTender: (tender: AcceptedTenderType, enabled: Boolean) -> Unit
  ): DataSource<TenderSelectionRow> {
    val rows = mutableListOf<TenderSelectionRow>()

    rows.add(TenderSelectionRow.SpacerRow(1))

    // Sorting by ordinal gives a fixed row order whatever the map's insertion order. A disabled
    // bank transfer row still shows its stored selection but is rendered not enabled.
    val tenderRows = tenderSelectionMap.keys
      .sortedBy { it.ordinal }
      .map { tenderType ->
        TenderSelectionRow.TenderTypeRow(
          title = res.getString(
          when (tenderType) {
            CARD -> R.string.card_title
            BANK_TRANSFER -> {
              R.string.bank_transfer_title
            }
            GIFT_CARD -> R.string.gift_card_title
          }
        ),
          subtitle = when (tenderType) {
            CARD -> acceptedTendersMessageHelper.cardFeeMessage().toString()
            BANK_TRANSFER ->  {
              acceptedTendersMessageHelper.achFeeMessage().toString()
            }
            GIFT_CARD -> res.getString(R.string.gift_card_subtitle)
          },
          isEnabled = tenderType != BANK_TRANSFER || !disableBankTransfer,
          isSelected = tenderSelectionMap[tenderType] == true,
          onSelectionChange = { enabled -> onUpdateTender(tenderType, enabled) }
        )
      }
    rows.addAll(tenderRows)
    // The bank-on-file message row is appended after the tender rows, only when bank transfer is
    // supported.
    if (shouldShowBankTransfer()) {
      rows.add(TenderSelectionRow.MessageRow(bankOnFileMessageHelper.bankTransferMessage()))
    }
    return rows.toDataSource()
  }

  /**
   * Missing keys read as null, and comparing with true turns them into false, so every field of
   * the builder is set.
   */
  private fun buildOutput(state: State): EditAcceptedTendersOutput {
    return EditAcceptedTendersOutput(
      acceptedTenderTypes = Builder()
        .gift_card(state.tenderSelectionMap[GIFT_CARD] == true)
        .credit_or_debit_card(state.tenderSelectionMap[CARD] == true)
        .bank_transfer(state.tenderSelectionMap[BANK_TRANSFER] == true)
        .build()
    )
  }

  /**
   * Screen is the rendering consumed by the legacy screen adapter. onBack drives validation, and
   * rowDataSource carries the spacer, tender rows and optional message row.
   */
  data class Screen(
    val onBack: () -> Unit,
    val rowDataSource: DataSource<TenderSelectionRow>
  ) : LayerRendering

  /**
   * Parcelable, so toSnapshot and toParcelable can round-trip either subclass with its map.
   */
  sealed class State : Parcelable {
    abstract val tenderSelectionMap: Map<AcceptedTenderType, Boolean>

    @Parcelize
    data class Selecting(
      override val tenderSelectionMap: Map<AcceptedTenderType, Boolean>
    ) : State() {
      // Bank transfer counts toward validity only when it is not disabled. Card or gift card alone
      // is always enough.
      fun isValid(disableBankTransfer: Boolean):
          Boolean {
        return tenderSelectionMap[CARD] == true ||
            tenderSelectionMap[GIFT_CARD] == true ||
            (!disableBankTransfer && tenderSelectionMap[BANK_TRANSFER] == true)
      }
    }
    @Parcelize
    data class ShowingError(
      override val tenderSelectionMap: Map<AcceptedTenderType, Boolean>
    ) : State()
  }
}
