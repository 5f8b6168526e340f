/*
 * Lets the user choose how an invoice is delivered (email, SMS or manual sharing) and emits the
 * chosen method only when the user backs out. The state begins as a restored snapshot or, unless
 * SMS is disabled, as a loading state that fetches the blocked SMS recipient list once from the
 * unit cache. After that it moves to a selecting state that holds the current choice and the list.
 * Each render rebuilds the rows from props and state, and tapping a row replaces the state with
 * the tapped method while keeping the list.
 */
package com.squareup.invoices.workflow.edit.deliverymethodv2

import android.os.Parcelable
import com.squareup.common.invoices.R
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.cycler.DataSource
import com.squareup.cycler.toDataSource
import com.squareup.features.invoices.shared.edit.workflow.InvoiceShareLinkMessageFactory
import com.squareup.features.invoices.shared.edit.workflow.deliverymethodv2.DeliveryMethodV2Workflow
import com.squareup.invoices.workflow.edit.deliverymethodv2.DeliveryMethodV2.EMAIL
import com.squareup.invoices.workflow.edit.deliverymethodv2.DeliveryMethodV2.SHARE_MANUALLY
import com.squareup.invoices.workflow.edit.deliverymethodv2.DeliveryMethodV2.SMS
import com.squareup.invoices.workflow.edit.deliverymethodv2.RealDeliveryMethodV2Workflow.State.LoadingBlockedSmsRecipients
import com.squareup.invoices.workflow.edit.deliverymethodv2.RealDeliveryMethodV2Workflow.State.SelectingDeliveryMethod
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.INVOICES_ALLOW_SMS_DELIVERY_METHOD
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

@Suppress("TOO_MANY_FUNCTIONS", "UNCHECKED_CAST")
class RealDeliveryMethodV2Workflow @Inject constructor(
  private val res: Res,
  private val shareLinkMessageFactory: InvoiceShareLinkMessageFactory,
  private val features: Features,
  private val invoiceUnitCache: InvoiceUnitCache
) : StatefulWorkflow<DeliveryMethodV2Props, RealDeliveryMethodV2Workflow.State, DeliveryMethodV2Output, Map<PosLayering, Screen<*, *>>>(),
  DeliveryMethodV2Workflow {

  /**
   * Parcelable, so that snapshotState can store the whole state and initialState can restore it.
   */
  sealed class State : Parcelable {
    @Parcelize object LoadingBlockedSmsRecipients : State()
    @Parcelize
    data class SelectingDeliveryMethod(
      val selectedDeliveryMethodV2: DeliveryMethodV2,
      val blockedSmsRecipients: List<String>
    ) : State()
  }

  /**
   * A restored snapshot takes precedence over props, so a restored SelectingDeliveryMethod keeps
   * its earlier selection and blocked list rather than re-reading props.deliveryMethodV2 or
   * fetching again.
   */
  override fun initialState(
    props: DeliveryMethodV2Props,
    snapshot: Snapshot?
  ): State = snapshot?.toParcelable<State>() ?: if (props.disableSms) {
    // Don't bother fetching the blocked SMS recipients if we know SMS is disabled
    SelectingDeliveryMethod(props.deliveryMethodV2, listOf())
  } else {
    // SMS is enabled, so the blocked list is needed before the SMS row's label and enabled flag
    // can be computed.
    LoadingBlockedSmsRecipients
  }

  override fun render(
    props: DeliveryMethodV2Props,
    state: State,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (state) {
      is LoadingBlockedSmsRecipients -> {
        // firstOrError takes only the first emission of the cache stream. The worker runs only
        // while this branch is rendered, so it stops once the state moves to
        // SelectingDeliveryMethod.
        context.runningWorker(invoiceUnitCache.unitMetadataDisplayDetails().firstOrError().asWorker()) { details ->
          action {
            // Uses the props current when the result arrives, and treats a missing blocked list as
            // empty.
            this.state = SelectingDeliveryMethod(this.props.deliveryMethodV2, details.blocked_sms_recipients ?: listOf())
          }
        }
        // Returns early so that only the loading screen is shown on the card layer.
        return LoadingBlockedSmsRecipientsScreen.asLegacyScreen().toPosLayer(PosLayering.CARD)
      }
      is SelectingDeliveryMethod -> {
        DeliveryMethodV2Screen(
          onBack = context.eventHandler {
            // Reads the selection from the state at event time rather than from the render-time
            // copy, so the most recent tap is the one reported.
            setOutput(DeliveryMethodV2Output((this.state as SelectingDeliveryMethod).selectedDeliveryMethodV2))
          },
          rowDataSource = buildRowDataSource(
            props,
            state,
            selectedDeliveryMethodV2Callback = context.eventHandler { methodV2: DeliveryMethodV2 ->
              this.state = SelectingDeliveryMethod(
                methodV2,
                (this.state as SelectingDeliveryMethod).blockedSmsRecipients
              )
            }
          )
        ).asLegacyScreen().toPosLayer(PosLayering.CARD)
      }
    }
  }

  /**
   * listOfNotNull drops each row whose takeIf failed, and keeps the order email, SMS, manual,
   * info. For example, with the SMS feature off and manual sharing selected and allowed, three
   * rows result: email, manual and the share-link info. isSelected does not check isEnabled, so a
   * disabled row can still show as selected.
   */
  private fun buildRowDataSource(
    props: DeliveryMethodV2Props,
    state: SelectingDeliveryMethod,
    selectedDeliveryMethodV2Callback: (method: DeliveryMethodV2) -> Unit
  ): DataSource<DeliveryMethodV2Row> {
    return listOfNotNull(
      DeliveryMethodV2Row.MethodRow(
        label = res.getString(R.string.invoice_delivery_method_email),
        isSelected = state.selectedDeliveryMethodV2 == EMAIL,
        isEnabled = !props.disableEmail,
        onDeliveryMethodV2Updated = {
          selectedDeliveryMethodV2Callback(EMAIL)
        }
      ),
      DeliveryMethodV2Row.MethodRow(
        label = smsMethodLabel(
          payer = props.payer,
          blockedSmsRecipients = state.blockedSmsRecipients
        ),
        isSelected = state.selectedDeliveryMethodV2 == SMS,
        isEnabled = !props.disableSms && !isSmsOptedOut(
          payer = props.payer,
          blockedSmsRecipients = state.blockedSmsRecipients
        ),
        onDeliveryMethodV2Updated = {
          selectedDeliveryMethodV2Callback(SMS)
        }
      ).takeIf { features.isEnabled(INVOICES_ALLOW_SMS_DELIVERY_METHOD) },
      DeliveryMethodV2Row.MethodRow(
        label = res.getString(R.string.invoice_delivery_method_manual),
        isSelected = state.selectedDeliveryMethodV2 == SHARE_MANUALLY,
        isEnabled = !props.disableShare,
        onDeliveryMethodV2Updated = {
          selectedDeliveryMethodV2Callback(SHARE_MANUALLY)
        }
      ),
      DeliveryMethodV2Row.InfoRow(
        label = shareLinkMessageFactory.getShareLinkMessage(
          entityName = res.getString(props.entityNameRes)
        )
      ).takeIf { state.selectedDeliveryMethodV2 == SHARE_MANUALLY }
        .takeIf { !props.disableShare }
    ).toDataSource()
  }

  /**
   * Saves the full state, including the fetched blocked list, so restoring it skips the loading
   * step.
   */
  override fun snapshotState(state: State): Snapshot = state.toSnapshot()

  /**
   * Compares the payer's phone number with the list by exact string equality. A null payer or null
   * phone number is never in the List<String>, so the result is false.
   */
  private fun isSmsOptedOut(
    payer: InvoiceContact?,
    blockedSmsRecipients: List<String>
  ): Boolean = payer?.buyer_phone_number in blockedSmsRecipients

  /**
   * Picks the opted-out label when the payer's number is blocked, and the plain SMS label
   * otherwise.
   */
  private fun smsMethodLabel(
    payer: InvoiceContact?,
    blockedSmsRecipients: List<String>
  ): String {
    val res = if (isSmsOptedOut(payer, blockedSmsRecipients)) {
      R.string.invoice_delivery_method_sms_opted_out
    } else {
      R.string.invoice_delivery_method_sms
    }
    return this.res.getString(res)
  }
}
