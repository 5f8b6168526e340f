/*
 * Lets the user choose which stored payment method (a bank account, one of the cards on file, or
 * none) an invoice uses for automatic payment. The workflow state holds only the selected
 * instrument token. It starts from the props token unless a saved snapshot restores a pending
 * choice. Each render rebuilds the row list from props and state. Tapping a row only changes the
 * selection, back emits the chosen token with its payment source, and the add-card row emits a
 * request to add a card.
 */
package com.squareup.invoice.edit.workflows.editpaymentmethodsonfile

import android.os.Parcelable
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.card.CardBrands
import com.squareup.cnp.CnpFeesMessageHelper
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.cycler.DataSource
import com.squareup.cycler.toDataSource
import com.squareup.dagger.ActivityScope
import com.squareup.invoice.edit.workflows.R
import com.squareup.invoice.edit.workflows.editpaymentmethodsonfile.PaymentMethodsOnFileRow.AddCardRow
import com.squareup.invoice.edit.workflows.editpaymentmethodsonfile.PaymentMethodsOnFileRow.InfoRow
import com.squareup.invoice.edit.workflows.editpaymentmethodsonfile.PaymentMethodsOnFileRow.PaymentOptionRow
import com.squareup.invoice.edit.workflows.editpaymentmethodsonfile.PaymentMethodsOnFileRow.SpacerRow
import com.squareup.protos.client.invoice.AutomaticPaymentSource
import com.squareup.text.CardBrandResources
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import kotlinx.parcelize.Parcelize
import javax.inject.Inject
import com.squareup.invoice.edit.workflows.impl.R as ImplR

/**
 * Bound in activity scope as the EditPaymentMethodsOnFileWorkflow implementation; its rendering is
 * a single screen keyed by its PosLayering.
 */
@ContributesBinding(ActivityScope::class, EditPaymentMethodsOnFileWorkflow::class)
class RealEditPaymentMethodsOnFileWorkflow @Inject constructor(
  private val res: Res,
  private val cnpFeesMessageHelper: CnpFeesMessageHelper,
  private val bankOnFileMessageHelper: BankOnFileMessageHelper,
  private val customerManagementSettings: CustomerManagementSettings
) : StatefulWorkflow<EditPaymentMethodsOnFileProps, RealEditPaymentMethodsOnFileWorkflow.State, EditPaymentMethodsOnFileOutput, Map<PosLayering, Screen<*, *>>>(),
  EditPaymentMethodsOnFileWorkflow {

  /**
   * A null token means no payment method on file is selected; being Parcelable lets the state
   * round-trip through a snapshot.
   */
  @Parcelize
  data class State(val selectedInstrumentToken: String?) : Parcelable

  /**
   * A snapshot takes priority over props, so a restored workflow keeps the user's unsaved
   * selection instead of resetting to props.instrumentToken.
   */
  override fun initialState(
    props: EditPaymentMethodsOnFileProps,
    snapshot: Snapshot?
  ): State = snapshot?.toParcelable<State>() ?: State(selectedInstrumentToken = props.instrumentToken)

  override fun render(
    renderProps: EditPaymentMethodsOnFileProps,
    renderState: State,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> =
    EditPaymentMethodsOnFileScreen(
      onBack = context.eventHandler {
        // The selection is reported only when leaving through back; row taps never emit output on
        // their own.
        setOutput(
            EditPaymentMethodsOnFileOutput.SelectedPaymentMethodOnFile(
                instrumentToken = state.selectedInstrumentToken,
                automaticPaymentSource = when(state.selectedInstrumentToken) {
                  // Null is matched first, so a null selection gives NONE even when
                  // bankOnFileInstrumentToken is also null.
                  null -> AutomaticPaymentSource.NONE
                  // Any other token equal to the bank token is a bank payment; every remaining
                  // token counts as a card, e.g. selection "abc" with bank token "xyz" gives
                  // CARD_ON_FILE.
                  props.bankOnFileInstrumentToken -> AutomaticPaymentSource.BANK_ON_FILE
                  else -> AutomaticPaymentSource.CARD_ON_FILE
                }
            )
        )
      },
      rowDataSource = buildRowDataSource(
        renderProps,
        renderState,
        selectedPaymentMethodCallback = context.eventHandler { selectedToken: String? ->
          state = state.copy(selectedInstrumentToken = selectedToken)
        },
        addCardOnFileCallback = context.eventHandler {
          // Requests adding a card without touching the current selection.
          setOutput(EditPaymentMethodsOnFileOutput.AddCardOnFile)
        }
      )
    ).asLegacyScreen()
        .toPosLayer(PosLayering.CARD)

  /**
   * Rows are built in a fixed order: spacer, optional bank row, one row per card, the "do not use"
   * row, fee info rows, then the optional add-card row. The callbacks are the render's event
   * handlers, so rows only forward taps to them.
   */
  private fun buildRowDataSource(
    props: EditPaymentMethodsOnFileProps,
    state: State,
    selectedPaymentMethodCallback: (String?) -> Unit,
    addCardOnFileCallback: () -> Unit
  ): DataSource<PaymentMethodsOnFileRow> {
    val rows = mutableListOf<PaymentMethodsOnFileRow>().apply {
      add(SpacerRow(id = 1))
      // The bank row is added only when both the transfer details and the bank instrument token
      // are present.
      props.bankTransferDetails?.let { bankTransferDetails ->
        props.bankOnFileInstrumentToken?.let { instrumentToken ->
          add(
              PaymentOptionRow(
                  instrumentToken = instrumentToken,
                  label = res.phrase(R.string.bank_on_file_payment_method_value)
                    .put("bank", bankTransferDetails.bank_name)
                    .put("account_type", bankTransferDetails.account_type)
                    .put("account_number_suffix", bankTransferDetails.account_number_suffix)
                    .format()
                    .toString(),
                  isChecked = state.selectedInstrumentToken == instrumentToken,
                  selectedPaymentMethodCallback = selectedPaymentMethodCallback
              )
          )
        }
      }
      // Card rows follow the order of props.cardOnFileInstruments; the brand label comes from the
      // card brand's short uppercase name resource, and a missing PAN suffix becomes an empty
      // string.
      addAll(
          props.cardOnFileInstruments.map { instrument ->
            PaymentOptionRow(
                instrumentToken = instrument.instrument_token,
                label = res.phrase(R.string.card_on_file_payment_method_value)
                  .put(
                      "card_brand",
                      res.getString(
                          CardBrandResources.forBrand(
                              CardBrands.toCardBrand(instrument.card?.card?.brand)
                          ).shortUppercaseBrandNameId
                      )
                  )
                  .put(
                      "pan",
                      instrument.card?.card?.pan_suffix ?: ""
                  )
                  .format()
                  .toString(),
                isChecked = state.selectedInstrumentToken == instrument.instrument_token,
                selectedPaymentMethodCallback = selectedPaymentMethodCallback
            )
          }
      )
      // Carries a null token, so choosing it clears the selection and it is checked whenever
      // nothing is selected.
      add(
          PaymentOptionRow(
              instrumentToken = null,
              label = res.getString(ImplR.string.do_not_use_card_on_file),
              isChecked = state.selectedInstrumentToken == null,
              selectedPaymentMethodCallback = selectedPaymentMethodCallback
          )
      )
      // The card fee message is always shown, whatever methods are listed.
      add(InfoRow(cnpFeesMessageHelper.invoicesCardOnFileShortMessage()))
      // Same condition as the bank row, so the bank fee message appears only when a bank option is
      // listed.
      if (props.bankTransferDetails != null && props.bankOnFileInstrumentToken != null) {
        add(InfoRow(bankOnFileMessageHelper.bankOnFileFeeMessage()))
      }
      // Adding a card is offered only when the customer management setting enables cards on file.
      if (customerManagementSettings.isCardOnFileEnabled()) {
        add(
            AddCardRow(
                res.getString(R.string.add_a_card_on_file),
                addCardOnFileCallback = addCardOnFileCallback
            )
        )
      }
    }
    return rows.toDataSource()
  }

  /**
   * Writes the parcelable state, which initialState reads back with toParcelable.
   */
  override fun snapshotState(state: State): Snapshot = state.toSnapshot()
}
