package com.squareup.invoices.estimates.detail.accept

import androidx.annotation.StringRes
import com.squareup.invoices.estimates.R
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptProps.AcceptProps
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptProps.ConvertProps
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptState.Accepting
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptState.Converting
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptState.NotifyRecipientsVisibility
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptState.PromptingAutoconvertWarning
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptState.SelectingPackage
import com.squareup.protos.client.estimate.EstimatePackage
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.invoices.estimates.detail.impl.R as ImplR

/**
 * LayerRendering to display to the user:
 *  (a) to inform them that an estimate can be accepted.
 *  (b) to allow them to select the package to convert an accepted estimate to.
 */
data class ConvertOrAcceptWFScreen(
  val data: Data,
  val onBack: () -> Unit,
  val onBottomButton: () -> Unit,
  val notifyRecipientsCheckChanged: (Boolean) -> Unit,
  val packageSelected: (String) -> Unit
) : LayerRendering {

  data class Data(
    /** Id for the title of the view, a string resource */
    @StringRes val titleId: Int,
    /** Id for the package message, a.k.a. header in the list, a string resource */
    @StringRes val packageMessageId: Int?,
    /** Id for the bottom button, which leads to the next step, a string resource */
    @StringRes val bottomButtonTextId: Int,
    val notifyRecipientsVisibilty: NotifyRecipientsVisibility,
    val isBusy: Boolean,
    val showPackages: Boolean,
    val packages: List<EstimatePackage>,
    val selectedPackageToken: String
  ) {
    companion object {
      /**
       * Builds view data from props and state; the view is busy while Accepting or Converting.
       */
      fun create(
        props: ConvertOrAcceptProps,
        state: ConvertOrAcceptState
      ) = Data(
          titleId = if (props is ConvertProps) {
            R.string.estimate_detail_convert_to_invoice
          } else {
            ImplR.string.mark_as_accepted_title
          },
          packageMessageId = when {
            // A single package needs no header, matching showPackages, which is true only for two
            // or more packages. Props other than ConvertProps or AcceptProps fail here with an
            // error.
            state.packages.size == 1 -> null
            else -> when (props) {
              is ConvertProps -> ImplR.string.select_package_to_convert_header
              is AcceptProps -> ImplR.string.select_package_to_accept_header
              else -> error("Should not reach here.")
            }
          },
          bottomButtonTextId = if (props is ConvertProps) {
            ImplR.string.convert
          } else {
            ImplR.string.accept
          },
          notifyRecipientsVisibilty = state.notifyRecipientsVisibility(),
          isBusy = state is Accepting || state is Converting,
          packages = state.packages,
          showPackages = state.packages.size > 1,
          selectedPackageToken = state.selectedPackageToken
      )

      /**
       * Converting always hides the notify-recipients option, whatever the state holds; the other
       * states pass their own setting through. The when is exhaustive, so a new state subtype must
       * be added here.
       */
      private fun ConvertOrAcceptState.notifyRecipientsVisibility(): NotifyRecipientsVisibility {
        return when (this) {
          is SelectingPackage -> notifyRecipients
          is Accepting -> notifyRecipients
          is Converting -> NotifyRecipientsVisibility.Hide
          is PromptingAutoconvertWarning -> notifyRecipients
        }
      }
    }
  }
}
