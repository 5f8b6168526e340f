/*
 * Runs a multi-step mail-order address flow as a state machine. It first obtains contact info,
 * then lets the merchant edit the address and optionally verifies it. From there it may branch
 * into correction or confirmation screens, then submits the address and either shows a success
 * screen or emits completion. Each MailOrderState renders one child workflow, and most child
 * outputs go through a handle method that first checks the state is still the one it expects and
 * otherwise does nothing. State survives process death because snapshotState writes it and
 * initialState reads the bytes back as a Parcel.
 */
package com.squareup.mailorderv2

import android.os.Parcel
import com.squareup.address.Address
import com.squareup.common.strings.R
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.SHEET
import com.squareup.container.toPosLayer
import com.squareup.mailorderv2.MailOrderOutput.BackFromMailOrder
import com.squareup.mailorderv2.MailOrderOutput.MailOrderCompleted
import com.squareup.mailorderv2.MailOrderState.CollectingMailAddress
import com.squareup.mailorderv2.MailOrderState.ConfirmingUnverifiedAddress
import com.squareup.mailorderv2.MailOrderState.FetchingMerchantProfile
import com.squareup.mailorderv2.MailOrderState.SelectingCorrectedAddress
import com.squareup.mailorderv2.MailOrderState.SubmittingMailAddress
import com.squareup.mailorderv2.MailOrderState.SuccessSubmittingMailAddress
import com.squareup.mailorderv2.MailOrderState.VerifyingMailAddress
import com.squareup.mailorderv2.collect.CollectMailAddressOutput
import com.squareup.mailorderv2.collect.CollectMailAddressOutput.BackFromCollectMailAddress
import com.squareup.mailorderv2.collect.CollectMailAddressOutput.SubmitMailAddress
import com.squareup.mailorderv2.collect.CollectMailAddressProps
import com.squareup.mailorderv2.collect.CollectMailAddressWorkflow
import com.squareup.mailorderv2.collect.WarningToDisplay.DialogWarning.Uncorrectable
import com.squareup.mailorderv2.collect.WarningToDisplay.DialogWarning.Warning
import com.squareup.mailorderv2.confirmunverified.ConfirmUnverifiedAddressOutput
import com.squareup.mailorderv2.confirmunverified.ConfirmUnverifiedAddressOutput.BackFromConfirmUnverifiedAddress
import com.squareup.mailorderv2.confirmunverified.ConfirmUnverifiedAddressOutput.SubmitUnverifiedAddress
import com.squareup.mailorderv2.confirmunverified.ConfirmUnverifiedAddressProps
import com.squareup.mailorderv2.confirmunverified.ConfirmUnverifiedAddressWorkflow
import com.squareup.mailorderv2.data.MailOrderServiceHelper
import com.squareup.mailorderv2.data.toContactInfo
import com.squareup.mailorderv2.loading.MailOrderLoadingProps
import com.squareup.mailorderv2.loading.MailOrderLoadingWorkflow
import com.squareup.mailorderv2.selectcorrected.SelectCorrectedAddressOutput
import com.squareup.mailorderv2.selectcorrected.SelectCorrectedAddressOutput.BackFromSelectCorrectedAddress
import com.squareup.mailorderv2.selectcorrected.SelectCorrectedAddressOutput.SubmitCorrectedAddress
import com.squareup.mailorderv2.selectcorrected.SelectCorrectedAddressProps
import com.squareup.mailorderv2.selectcorrected.SelectCorrectedAddressWorkflow
import com.squareup.mailorderv2.submitaddress.SubmitMailAddressOutput
import com.squareup.mailorderv2.submitaddress.SubmitMailAddressOutput.BackFromSubmitMailAddress
import com.squareup.mailorderv2.submitaddress.SubmitMailAddressOutput.Failed
import com.squareup.mailorderv2.submitaddress.SubmitMailAddressOutput.Succeeded
import com.squareup.mailorderv2.submitaddress.SubmitMailAddressProps
import com.squareup.mailorderv2.submitaddress.SubmitMailAddressWorkflow
import com.squareup.mailorderv2.success.SuccessMailOrderWorkflow
import com.squareup.mailorderv2.verifyaddress.VerifyMailAddressOutput
import com.squareup.mailorderv2.verifyaddress.VerifyMailAddressOutput.AddressVerified
import com.squareup.mailorderv2.verifyaddress.VerifyMailAddressOutput.BackFromVerifyMailAddress
import com.squareup.mailorderv2.verifyaddress.VerifyMailAddressOutput.ConfirmUnverifiedAddress
import com.squareup.mailorderv2.verifyaddress.VerifyMailAddressOutput.CorrectedAddress
import com.squareup.mailorderv2.verifyaddress.VerifyMailAddressOutput.CorrectedAddressReadyToSubmit
import com.squareup.mailorderv2.verifyaddress.VerifyMailAddressOutput.UncorrectableAddress
import com.squareup.mailorderv2.verifyaddress.VerifyMailAddressOutput.VerificationError
import com.squareup.mailorderv2.verifyaddress.VerifyMailAddressProps
import com.squareup.mailorderv2.verifyaddress.VerifyMailAddressWorkflow
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceCharSequence
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toSnapshot
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Single

/**
 * Analytics and the service helper are supplied per flow through Factory, while child workflows
 * and their factories come from injection. The child factories are called on every render to build
 * children bound to those two objects. Rendering returns a map from layer to screen; every state
 * except CollectingMailAddress wraps its single child screen on the SHEET layer.
 */
@Suppress("ktlint")
class RealMailOrderWorkflow @AssistedInject constructor(
  @Assisted private val analytics: MailOrderAnalytics,
  @Assisted private val mailOrderServiceHelper: MailOrderServiceHelper,
  private val mailOrderLoadingWorkflow: MailOrderLoadingWorkflow,
  private val collectMailAddressWorkflowFactory: CollectMailAddressWorkflow.Factory,
  private val verifyMailAddressWorkflowFactory: VerifyMailAddressWorkflow.Factory,
  private val submitMailAddressWorkflowFactory: SubmitMailAddressWorkflow.Factory,
  private val successMailOrderWorkflowFactory: SuccessMailOrderWorkflow.Factory
) : MailOrderWorkflow,
  StatefulWorkflow<MailOrderProps, MailOrderState, MailOrderOutput, Map<PosLayering, Screen<*, *>>>() {

  /**
   * Restores the state saved by snapshotState. It starts at FetchingMerchantProfile when there is
   * no snapshot or the snapshot holds zero bytes.
   */
  override fun initialState(
    props: MailOrderProps,
    snapshot: Snapshot?
  ): MailOrderState {
    return snapshot?.bytes
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        // The snapshot bytes are copied into a fresh Parcel so they can be read as a Parcelable.
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // unmarshall leaves the read position at the end of the data, so it is rewound to 0;
        // without this the read would start past the written state.
        parcel.setDataPosition(0)
        // The non-null assertion throws if the parcel yields null, so an unreadable snapshot
        // raises an exception rather than restarting the flow.
        val restored = parcel.readParcelable<MailOrderState>(Snapshot::class.java.classLoader)!!
        // The parcel is returned to its pool once the state has been decoded into restored.
        parcel.recycle()
        restored
      }
      ?: FetchingMerchantProfile
  }

  override fun render(
    props: MailOrderProps,
    state: MailOrderState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (state) {
      FetchingMerchantProfile -> {
        // While loading, a worker supplies contact info. When it emits, the flow moves to
        // CollectingMailAddress with that info and only the contact info argument set.
        context.runningWorker(fetchContactInfo(props)) { contactInfo: ContactInfo ->
          action { this.state = CollectingMailAddress(contactInfo) }
        }
        context.renderChild(
          child = mailOrderLoadingWorkflow,
          props = MailOrderLoadingProps(
            ResourceCharSequence(R.string.loading)
          )
        ) {
          // Backing out of the loading sheet ends the whole flow with BackFromMailOrder.
          action { setOutput(BackFromMailOrder) }
        }.toPosLayer(SHEET)
      }

      // The collect screen supplies its own layering.
      is CollectingMailAddress -> {
        // This child's render result is already the layer map, so it is returned as-is with no
        // toPosLayer call. Props are passed to the handler so a submit can read flowConfiguration.
        return context.renderChild(
          child = collectMailAddressWorkflowFactory.create(analytics),
          props = CollectMailAddressProps(
            contactInfo = state.contactInfo,
            addressScreenConfiguration = props.addressScreenConfiguration,
            warningToDisplay = state.warningToDisplay
          ),
          handler = { output ->
            handleCollectMailAddressOutput(props, output)
          }
        )
      }

      is VerifyingMailAddress -> {
        // Each verify output is logged first and then turned into a transition. The flow's
        // allowSubmittingNonUSPSRecognizedAddress flag is passed straight through to the child.
        context.renderChild(
          child = verifyMailAddressWorkflowFactory.create(mailOrderServiceHelper),
          props = VerifyMailAddressProps(
            allowSubmittingNonUSPSRecognizedAddress = props
              .flowConfiguration
              .allowSubmittingNonUSPSRecognizedAddress,
            orderToken = props.orderToken,
            contactInfo = state.contactInfo
          ),
          handler = { output ->
            logVerifyAnalytics(output)
            handleVerifyMailAddress(output)
          }
        ).toPosLayer(SHEET)
      }

      is SubmittingMailAddress -> {
        // shippingToken is whatever token the state carries. It comes from the verify step, from a
        // corrected-address selection, or is carried over from collecting when verification is
        // switched off.
        context.renderChild(
          child = submitMailAddressWorkflowFactory.create(mailOrderServiceHelper),
          props = SubmitMailAddressProps(
            orderToken = props.orderToken,
            shippingToken = state.verifiedAddressToken,
            contactInfo = state.contactInfo
          ),
          handler = { output ->
            logSubmitAnalytics(output)
            handleSubmitMailAddressOutput(props, output)
          }
        ).toPosLayer(SHEET)
      }

      is ConfirmingUnverifiedAddress -> {
        // Unlike the other children, this one is built directly with analytics rather than through
        // an injected factory.
        context.renderChild(
          child = ConfirmUnverifiedAddressWorkflow(analytics),
          props = ConfirmUnverifiedAddressProps(
            contactInfo = state.contactInfo,
            configuration = props.confirmUnverifiedAddressConfiguration
          ),
          handler = { output ->
            handleConfirmUnverifiedAddressOutput(output)
          }
        ).toPosLayer(SHEET)
      }

      is SelectingCorrectedAddress -> {
        // Built directly like the confirm child, it receives the suggested address held in the
        // state so the user can pick between it and the entered one.
        context.renderChild(
          child = SelectCorrectedAddressWorkflow(analytics),
          props = SelectCorrectedAddressProps(
            configuration = props.selectCorrectedAddressConfiguration,
            contactInfo = state.contactInfo,
            suggestedAddress = state.suggestedAddress
          ),
          handler = { output ->
            handleSelectCorrectedAddressOutput(output)
          }
        ).toPosLayer(SHEET)
      }

      is SuccessSubmittingMailAddress -> {
        // The success child's output value is not inspected: any output completes the flow with
        // the companion data held in the state. This only happens if the state is still
        // SuccessSubmittingMailAddress.
        context.renderChild(
          child = successMailOrderWorkflowFactory.create(analytics),
          props = props.successScreenConfiguration,
          handler = {
            action {
              (this.state as? SuccessSubmittingMailAddress)?.let { success ->
                setOutput(MailOrderCompleted(success.companionData))
              }
            }
          }
        ).toPosLayer(SHEET)
      }
    }
  }

  /**
   * Counterpart to initialState, which parses these bytes as a Parcel.
   */
  override fun snapshotState(state: MailOrderState): Snapshot = state.toSnapshot()

  /**
   * Only the three outcomes that lead to an error or correction dialog are logged; every other
   * output logs nothing.
   */
  private fun logVerifyAnalytics(output: VerifyMailAddressOutput) {
    when (output) {
      is VerificationError -> analytics.logShippingDetailsServerErrorScreen()
      is CorrectedAddress -> analytics.logShippingDetailsCorrectedAddressAlertScreen()
      is UncorrectableAddress -> analytics.logShippingDetailsUnverifiedAddressErrorScreen()
      else -> {}
    }
  }

  /**
   * Only submission failures are logged.
   */
  private fun logSubmitAnalytics(output: SubmitMailAddressOutput) {
    when (output) {
      is SubmitMailAddressOutput.Failed -> analytics.logShippingOrderErrorScreen()
      else -> {}
    }
  }

  private fun handleVerifyMailAddress(
    output: VerifyMailAddressOutput
  ): WorkflowAction<MailOrderProps, MailOrderState, MailOrderOutput> = action {
    // A stale output that arrives after the state has left VerifyingMailAddress is dropped.
    val verifying = state as? VerifyingMailAddress ?: return@action
    when {
      // Going back returns to editing with only the contact info, so no token or warning is
      // carried.
      output == BackFromVerifyMailAddress ->
        state = CollectingMailAddress(contactInfo = verifying.contactInfo)

      output is AddressVerified ->
        state = SubmittingMailAddress(
          contactInfo = verifying.contactInfo,
          verifiedAddressToken = output.verifiedAddressToken
        )

      // The suggested address is shown for the user to choose, and the verify token is kept so
      // either choice can be submitted with it.
      output is CorrectedAddressReadyToSubmit ->
        state = SelectingCorrectedAddress(
          contactInfo = verifying.contactInfo,
          suggestedAddress = Address.fromGlobalAddress(output.correctedAddress),
          verifiedAddressToken = output.verifiedAddressToken
        )

      // A correction without a token sends the user back to edit. The address is pre-filled with
      // the corrected one, and a Warning dialog shows the server's title and message.
      output is CorrectedAddress -> {
        state = CollectingMailAddress(
          contactInfo = verifying.contactInfo.copy(
            address = Address.fromGlobalAddress(output.address)
          ),
          warningToDisplay = Warning(
            title = FixedText(output.title),
            message = FixedText(output.message)
          )
        )
      }

      output is ConfirmUnverifiedAddress ->
        state = ConfirmingUnverifiedAddress(
          contactInfo = verifying.contactInfo,
          verifiedAddressToken = output.verifiedAddressToken
        )

      // Unlike the correction case, the entered address is kept and the dialog kind is
      // Uncorrectable.
      output is UncorrectableAddress ->
        state = CollectingMailAddress(
          contactInfo = verifying.contactInfo,
          warningToDisplay = Uncorrectable(
            title = FixedText(output.title),
            message = FixedText(output.message)
          )
        )

      // Server errors reuse the Warning dialog but leave the entered address unchanged.
      output is VerificationError ->
        state = CollectingMailAddress(
          contactInfo = verifying.contactInfo,
          warningToDisplay = Warning(
            title = FixedText(output.title),
            message = FixedText(output.message)
          )
        )
    }
  }

  private fun handleSubmitMailAddressOutput(
    props: MailOrderProps,
    output: SubmitMailAddressOutput
  ): WorkflowAction<MailOrderProps, MailOrderState, MailOrderOutput> = action {
    // Outputs arriving outside SubmittingMailAddress are ignored.
    val currentState = state as? SubmittingMailAddress ?: return@action
    when {
      // Back keeps the token, so a later submit with verification off reuses it. For example, a
      // submit with token T, then Back, then Submit sends T again.
      output == BackFromSubmitMailAddress ->
        state = CollectingMailAddress(
          contactInfo = currentState.contactInfo,
          verifiedAddressToken = currentState.verifiedAddressToken
        )
      output is Succeeded ->
        if (props.flowConfiguration.skipSuccessScreen) {
          // With skipSuccessScreen, completion is emitted at once and the state stays
          // SubmittingMailAddress.
          setOutput(MailOrderCompleted(output.companionData))
        } else {
          state = SuccessSubmittingMailAddress(output.companionData)
        }
      // A failure returns to editing with a Warning dialog; the token is not carried back. Outputs
      // not matched here leave the state untouched.
      output is Failed ->
        state = CollectingMailAddress(
          contactInfo = currentState.contactInfo,
          warningToDisplay = Warning(
            title = FixedText(output.title),
            message = FixedText(output.message)
          )
        )
      else -> {}
    }
  }

  private fun handleConfirmUnverifiedAddressOutput(
    output: ConfirmUnverifiedAddressOutput
  ): WorkflowAction<MailOrderProps, MailOrderState, MailOrderOutput> = action {
    // Outputs are ignored unless the confirm screen is still current.
    val currentState = state as? ConfirmingUnverifiedAddress ?: return@action
    state = when (output) {
      BackFromConfirmUnverifiedAddress ->
        CollectingMailAddress(contactInfo = currentState.contactInfo)
      // Confirming submits with the token that the verify step returned alongside its
      // ConfirmUnverifiedAddress output.
      SubmitUnverifiedAddress ->
        SubmittingMailAddress(
          contactInfo = currentState.contactInfo,
          verifiedAddressToken = currentState.verifiedAddressToken
        )
    }
  }

  private fun handleCollectMailAddressOutput(
    props: MailOrderProps,
    output: CollectMailAddressOutput
  ): WorkflowAction<MailOrderProps, MailOrderState, MailOrderOutput> = action {
    // Outputs are ignored unless the collect screen is still current.
    val collecting = state as? CollectingMailAddress ?: return@action
    when {
      output == BackFromCollectMailAddress ->
        setOutput(BackFromMailOrder)

      // The submitted contact info replaces the stored one. verifyAddressBeforeSendingOrder
      // chooses the path: when true the address is verified first; when false it goes straight to
      // submit with the collecting state's token, which may be absent or carried back from an
      // earlier submit.
      output is SubmitMailAddress ->
        state =
          if (props.flowConfiguration.verifyAddressBeforeSendingOrder) {
            VerifyingMailAddress(contactInfo = output.contactInfo)
          } else {
            SubmittingMailAddress(
              contactInfo = output.contactInfo,
              verifiedAddressToken = collecting.verifiedAddressToken
            )
          }
    }
  }

  private fun handleSelectCorrectedAddressOutput(
    output: SelectCorrectedAddressOutput
  ): WorkflowAction<MailOrderProps, MailOrderState, MailOrderOutput> = action {
    // Outputs are ignored unless the select screen is still current.
    val selectingState = state as? SelectingCorrectedAddress ?: return@action
    // Back returns to editing and drops both the suggestion and the token. Submit replaces only
    // the address inside contactInfo with the chosen one and reuses the token from verification.
    state = when (output) {
      BackFromSelectCorrectedAddress ->
        CollectingMailAddress(contactInfo = selectingState.contactInfo)
      is SubmitCorrectedAddress ->
        SubmittingMailAddress(
          contactInfo = selectingState.contactInfo.copy(address = output.address),
          verifiedAddressToken = selectingState.verifiedAddressToken
        )
    }
  }

  /**
   * A non-empty name in props counts as already-known contact info and is emitted directly. An
   * empty name triggers a merchant profile fetch whose result is mapped to ContactInfo. For
   * example, a name of "Ana" skips the service call entirely.
   */
  private fun fetchContactInfo(props: MailOrderProps): Worker<ContactInfo> {
    val contactInfoSingle = when {
      props.contactInfo.name.isNotEmpty() -> Single.just(props.contactInfo)
      else -> mailOrderServiceHelper.getMerchantProfile()
        .map { it.toContactInfo() }
    }
    return contactInfoSingle.asWorker()
  }

  /**
   * Dagger generates this factory; callers pass the analytics and service helper for each flow,
   * and Dagger supplies the remaining constructor arguments.
   */
  @AssistedFactory
  interface Factory {
    fun create(
      @Assisted analytics: MailOrderAnalytics,
      @Assisted mailOrderServiceHelper: MailOrderServiceHelper
    ): RealMailOrderWorkflow
  }
}
