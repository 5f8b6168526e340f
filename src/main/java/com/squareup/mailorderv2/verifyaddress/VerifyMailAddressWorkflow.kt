/*
 * Runs one address verification while a loading screen is shown, then turns the result into a
 * single output for the parent. On each render, a worker wraps the helper's Rx verification call,
 * and the loading child supplies the visible screen. Either the verification result or the loading
 * child's output produces the emitted output. The props flag
 * allowSubmittingNonUSPSRecognizedAddress chooses between outputs that carry a token for direct
 * submission and outputs that carry a title and message for the user. Instances come from Factory,
 * which takes the helper at creation while the loading workflow is injected.
 */
package com.squareup.mailorderv2.verifyaddress

import com.squareup.mailorderv2.data.MailOrderServiceHelper
import com.squareup.mailorderv2.data.MailOrderServiceHelper.VerificationResult
import com.squareup.mailorderv2.data.MailOrderServiceHelper.VerificationResult.Correct
import com.squareup.mailorderv2.data.MailOrderServiceHelper.VerificationResult.Corrected
import com.squareup.mailorderv2.data.MailOrderServiceHelper.VerificationResult.ServerError
import com.squareup.mailorderv2.data.MailOrderServiceHelper.VerificationResult.ServiceError
import com.squareup.mailorderv2.data.MailOrderServiceHelper.VerificationResult.Uncorrectable
import com.squareup.mailorderv2.impl.R
import com.squareup.mailorderv2.loading.MailOrderLoadingProps
import com.squareup.mailorderv2.loading.MailOrderLoadingWorkflow
import com.squareup.mailorderv2.verifyaddress.VerifyMailAddressOutput.AddressVerified
import com.squareup.mailorderv2.verifyaddress.VerifyMailAddressOutput.BackFromVerifyMailAddress
import com.squareup.mailorderv2.verifyaddress.VerifyMailAddressOutput.ConfirmUnverifiedAddress
import com.squareup.mailorderv2.verifyaddress.VerifyMailAddressOutput.CorrectedAddress
import com.squareup.mailorderv2.verifyaddress.VerifyMailAddressOutput.CorrectedAddressReadyToSubmit
import com.squareup.mailorderv2.verifyaddress.VerifyMailAddressOutput.UncorrectableAddress
import com.squareup.mailorderv2.verifyaddress.VerifyMailAddressOutput.VerificationError
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Renders the loading workflow while attempting to verify the user-entered address,
 * then emits an output describing the verification result.
 */
class VerifyMailAddressWorkflow @AssistedInject constructor(
  @Assisted private val orderServiceHelper: MailOrderServiceHelper,
  private val loadingWorkflow: MailOrderLoadingWorkflow,
): StatelessWorkflow<VerifyMailAddressProps, VerifyMailAddressOutput, Screen<*, *>>() {

  override fun render(
    props: VerifyMailAddressProps,
    context: RenderContext
  ): Screen<*, *> {
    // A new worker object is built on every render, but the workflow runtime keeps an already
    // running worker of the same kind instead of restarting it. The call is therefore not repeated
    // on re-render.
    context.runningWorker(
      worker = verifyAddress(props),
      handler = { result ->
        action {
          // Reads this.props, the props current when the result arrives, not the props captured at
          // render time. A flag change between render and result is therefore honoured.
          setOutput(mapToOutput(this.props, result))
        }
      }
    )

    // The loading child's rendering is returned as this workflow's screen, so the user sees only
    // the validating-address loading text.
    return context.renderChild(
      child = loadingWorkflow,
      props = MailOrderLoadingProps(
        loadingText = ResourceString(R.string.validating_address)
      ),
      handler = {
        action {
          // Any output from the loading child, whatever its value, is treated as the user backing
          // out of verification.
          setOutput(BackFromVerifyMailAddress)
        }
      }
    )
  }

  /**
   * Only the contact info from props is sent for verification.
   */
  private fun verifyAddress(props: VerifyMailAddressProps): Worker<VerificationResult> =
    orderServiceHelper.verifyShippingAddress(contactInfo = props.contactInfo).asWorker()

  /**
   * Map results of verifying address to the matching output type
   */
  private fun mapToOutput(
    props: VerifyMailAddressProps,
    result: VerificationResult
  ): VerifyMailAddressOutput = when (result) {
    is Corrected -> {
      // With the flag set, a corrected address is passed along with its verified token so it can
      // be submitted directly. Otherwise the title and message are kept so the user can review the
      // correction.
      if (props.allowSubmittingNonUSPSRecognizedAddress) {
        CorrectedAddressReadyToSubmit(result.verifiedAddressToken, result.address)
      } else {
        CorrectedAddress(result.title, result.message, result.address)
      }
    }
    is Correct -> AddressVerified(
      result.verifiedAddressToken,
      result.contactInfo,
      result.globalAddress
    )
    is Uncorrectable -> {
      // With the flag set, an address that cannot be corrected is still offered for confirmation
      // using its token. Otherwise the user only gets the title and message.
      if (props.allowSubmittingNonUSPSRecognizedAddress) {
        ConfirmUnverifiedAddress(result.token)
      } else {
        UncorrectableAddress(result.title, result.message)
      }
    }
    is ServiceError -> VerificationError(result.title, result.message)
    is ServerError -> VerificationError(result.title, result.message)
  }

  /**
   * The helper is given at creation, while the other constructor dependencies are injected.
   */
  @AssistedFactory
  fun interface Factory {
    fun create(@Assisted orderServiceHelper: MailOrderServiceHelper): VerifyMailAddressWorkflow
  }
}
