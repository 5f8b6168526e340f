/*
 * Drives a form for correcting a business's address and employer ID number after KYB validation
 * errors, with the address edited by a child address workflow and the ID typed twice. State starts
 * from the props' address and EIN, and two workers watch the ID fields so each distinct edit
 * recomputes whether Save is enabled. Address edits from the child replace the address held in
 * state. Back and Save end as outputs to the parent. Save carries the stored address and the
 * digits of the first ID field. Validation errors from props become display text on every render.
 */
package com.squareup.balance.onboarding.auth.submit.edit.business

import android.text.InputType
import com.squareup.address.workflow.AddressProps
import com.squareup.address.workflow.AddressWorkflow
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.balance.onboarding.auth.kyb.KybEditTextControllerData
import com.squareup.protos.bbqualifier.KybValidationError
import com.squareup.text.TinFormatter
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Strings
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.TextController
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged

internal class BusinessErrorWorkflow @Inject constructor(
  private val addressWorkflow: AddressWorkflow
) : StatefulWorkflow<BusinessErrorProps, BusinessErrorState, BusinessErrorOutput, Map<MainAndModal, Screen<*, *>>>() {

  /**
   * Both controllers start with the same EIN, so the confirmation field initially matches the
   * first field.
   */
  override fun initialState(
    props: BusinessErrorProps,
    snapshot: Snapshot?
  ) = BusinessErrorState(
    businessAddress = props.businessAddress,
    employerIdController = TextController(props.ein),
    confirmEmployerIdController = TextController(props.ein)
  )

  override fun render(
    renderProps: BusinessErrorProps,
    renderState: BusinessErrorState,
    context: RenderContext
  ): Map<MainAndModal, Screen<*, *>> {
    // Each distinct text change in the first ID field reruns the enable check.
    // distinctUntilChanged drops repeated emissions of the same text, so unchanged text causes no
    // state update.
    context.runningWorker(
      renderState.employerIdController.onTextChanged
        .distinctUntilChanged()
        .asWorker(),
      key = "employeeIdWorker"
    ) {
      action {
        state = notifyDataUpdated(state)
      }
    }

    // The confirmation field gets its own worker under a different key, so both workers can run in
    // one render. A change to either field refreshes the same flag.
    context.runningWorker(
      renderState.confirmEmployerIdController.onTextChanged
        .distinctUntilChanged()
        .asWorker(),
      key = "confirmEmployerIdWorker"
    ) {
      action {
        state = notifyDataUpdated(state)
      }
    }

    // The child emits the edited address, which is stored in state so that Save sends it.
    val addressScreen = context.renderChild(
      addressWorkflow,
      AddressProps(
        address = renderProps.businessAddress
      ),
      handler = { action { state = state.copy(businessAddress = it) } }
    )

    val screen = BusinessErrorScreen(
      address = addressScreen.body,
      isSaveButtonEnabled = renderState.isContinueEnabled,
      employerNumberEditTextData = KybEditTextControllerData(
        editTextController = renderState.employerIdController,
        label = ResourceString(R.string.kyb_employer_id_number),
        hint = ResourceString(R.string.kyb_employer_id_hint),
        scrubber = einScrubber,
        acceptedInput = ACCEPTED_INPUT_EIN,
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
      ),
      confirmEmployerNumberEditTextData = KybEditTextControllerData(
        editTextController = renderState.confirmEmployerIdController,
        label = ResourceString(R.string.kyb_employer_id_number_confirm),
        hint = ResourceString(R.string.kyb_employer_id_hint),
        scrubber = einScrubber,
        acceptedInput = ACCEPTED_INPUT_EIN,
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
      ),
      errorListTextModel = mapToErrorTextModels(renderProps.errorList),
      onBack = context.eventHandler {
        setOutput(
          BusinessErrorOutput.BackFromBusinessError
        )
      },
      onSave = context.eventHandler {
        // Formatting added by the scrubber is stripped before output, so "12-3456789" becomes
        // "123456789". Only the first field's text is sent; the confirmation field matters only to
        // the enable check.
        setOutput(
          BusinessErrorOutput.OnUpdateBusiness(
            businessAddress = state.businessAddress,
            ein = Strings.removeNonDigits(state.employerIdController.textValue)
          )
        )
      }
    )

    // When the address child shows a dialog, it is stacked as a modal over this screen. Otherwise
    // only the main screen is returned.
    return addressScreen.dialog?.let { nestedDialog ->
      MainAndModal.stack(
        screen.asLegacyScreen(),
        nestedDialog.asLegacyScreen()
      )
    } ?: MainAndModal.onlyScreen(screen.asLegacyScreen())
  }

  /**
   * Returning null writes no snapshot, so a restored workflow rebuilds its state from props.
   */
  override fun snapshotState(state: BusinessErrorState): Snapshot? = null

  /**
   * Only identification-number and address errors produce a message. Each one fills the shared
   * validation phrase with a specific reason. Pairs that are not handled map to null and are
   * dropped by mapNotNull, so an empty or fully unhandled list yields no messages.
   */
  private fun mapToErrorTextModels(
    errorList: List<KybValidationError>
  ): List<TextModel<CharSequence>> {
    return errorList.mapNotNull { error ->
      when (error.subject_type) {
        KybValidationError.ErrorSubjectType.IDENTIFICATION_NUMBER -> when (error.error_type) {
          KybValidationError.ErrorType.MISSING_REQUIRED_FIELD -> PhraseModel(
            R.string.kyb_validation_error_message
          ).with("text", ResourceString(R.string.kyb_validation_error_missing_ssn_itin))

          KybValidationError.ErrorType.INVALID_INPUT -> PhraseModel(
            R.string.kyb_validation_error_message
          ).with("text", ResourceString(R.string.kyb_validation_error_invalid_ssn_itin))

          else -> null
        }

        KybValidationError.ErrorSubjectType.ADDRESS -> when (error.error_type) {
          KybValidationError.ErrorType.MISSING_REQUIRED_FIELD -> PhraseModel(
            R.string.kyb_validation_error_message
          ).with("text", ResourceString(R.string.kyb_validation_error_incomplete_address))

          KybValidationError.ErrorType.INVALID_INPUT -> PhraseModel(
            R.string.kyb_validation_error_message
          ).with("text", ResourceString(R.string.kyb_validation_error_invalid_address))

          KybValidationError.ErrorType.PO_BOX_ADDRESS -> PhraseModel(
            R.string.kyb_validation_error_message
          ).with("text", ResourceString(R.string.kyb_validation_error_po_box_address))

          else -> null
        }

        // Every other subject and null are listed instead of using else, which keeps the when
        // exhaustive. A newly added subject type then fails to compile until it is handled here.
        KybValidationError.ErrorSubjectType.DATE_OF_BIRTH, KybValidationError.ErrorSubjectType.LEGAL_NAME, KybValidationError.ErrorSubjectType.IS_PUBLIC, KybValidationError.ErrorSubjectType.PERSONA_ROLE, KybValidationError.ErrorSubjectType.IDENTIFICATION_NUMBER_TYPE, KybValidationError.ErrorSubjectType.BUSINESS_TYPE, KybValidationError.ErrorSubjectType.ATTESTATION, KybValidationError.ErrorSubjectType.UNKNOWN_ERROR_SUBJECT_TYPE, null -> null
      }
    }
  }

  /**
   * The formatter is created once per workflow instance and shared by both ID fields.
   */
  private val einScrubber = TinFormatter.createEinFormatter()

  /**
   * Digits plus the hyphen, so a formatted EIN containing its dash is accepted as input.
   */
  private val ACCEPTED_INPUT_EIN = "0123456789-"

  /**
   * Recomputes only the enable flag from the current text of both controllers. The rest of the
   * state is copied unchanged.
   */
  private fun notifyDataUpdated(state: BusinessErrorState): BusinessErrorState {
    val isContinueEnabled = areEmployerIdsValid(
      state.employerIdController,
      state.confirmEmployerIdController
    )
    return state.copy(isContinueEnabled = isContinueEnabled)
  }
}
