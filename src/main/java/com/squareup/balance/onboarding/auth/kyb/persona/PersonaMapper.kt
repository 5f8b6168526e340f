/*
 * Turns a persona screen mode, plus the persona's context, into the PersonaScreenData that a
 * screen draws. mapToScreenData picks one of three layouts by mode, and every layout passes the
 * remove flag and callback through unchanged. Only the error-editing mode uses the validation
 * errors. The private helper turns those errors into localized messages, each wrapping a
 * field-specific reason in the shared kyb_validation_error_message phrase. The class holds no
 * state, so its calls can come in any order.
 */
package com.squareup.balance.onboarding.auth.kyb.persona

import com.squareup.balance.onboarding.auth.getFullName
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.protos.bbqualifier.KybPersonaName
import com.squareup.protos.bbqualifier.KybValidationError
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import javax.inject.Inject

internal class PersonaMapper @Inject constructor() {

  fun mapToScreenData(
    screenMode: PersonaScreenMode,
    businessName: String,
    personaName: KybPersonaName,
    isAlsoBeneficialOwner: Boolean,
    onAlsoBeneficialOwnerClicked: (Boolean) -> Unit,
    isRemovable: Boolean,
    onRemove: () -> Unit,
    errorList: List<KybValidationError>
  ): PersonaScreenData {
    return when (screenMode) {
      // This mode has no checkbox header, and it ignores the owner flag and error arguments.
      PersonaScreenMode.AddBeneficialOwner -> {
        PersonaScreenData(
            titleText = ResourceString(R.string.kyb_add_beneficial_owner),
            isBusinessManager = false,
            isRemovable = isRemovable,
            onRemove = onRemove
        )
      }
      // This is the only mode that sets isBusinessManager and wires the also-beneficial-owner
      // checkbox. Its description phrase gets the business name in the business_name slot.
      PersonaScreenMode.AddBusinessManager -> {
        PersonaScreenData(
            titleText = ResourceString(R.string.kyb_add_business_manager),
            isBusinessManager = true,
            businessManagerTitleDescription = PhraseModel(R.string.kyb_add_business_manager_description)
                .with("business_name", businessName),
            isAlsoBeneficialOwner = isAlsoBeneficialOwner,
            onAlsoBeneficialOwnerClicked = onAlsoBeneficialOwnerClicked,
            isRemovable = isRemovable,
            onRemove = onRemove
        )
      }
      // Titles the screen with the persona's full name instead of a resource string, and marks the
      // screen as editing an error.
      PersonaScreenMode.EditErrorPersona -> {
        PersonaScreenData(
            titleText = FixedText(personaName.getFullName()),
            isBusinessManager = false,
            isRemovable = isRemovable,
            onRemove = onRemove,
            isEditingError = true,
            errorListTextModel = when {
              // The generic verification message is shown only when errorList is empty. A
              // non-empty list whose entries all fall through to null in the helper yields an
              // empty list, and no fallback is added in that case.
              errorList.isNotEmpty() -> mapToErrorTextModels(errorList)
              else -> listOf(
                  PhraseModel(R.string.kyb_validation_error_message)
                      .with("text", ResourceString(R.string.kyb_verification_error_text))
              )
            }
        )
      }
    }
  }

  /**
   * Each error is matched first by subject type and then by error type. Unlisted pairs become null
   * and are dropped, so the result keeps the input order but may be shorter than the input, and
   * duplicate errors give duplicate messages. For example, [ADDRESS/PO_BOX_ADDRESS,
   * LEGAL_NAME/PO_BOX_ADDRESS] yields one message carrying the PO box text.
   */
  private fun mapToErrorTextModels(errors: List<KybValidationError>):
      List<TextModel<CharSequence>> {
    val errorText = mutableListOf<PhraseModel>()
    errors.forEach {
      val errorModel =
        when (it.subject_type) {
          KybValidationError.ErrorSubjectType.LEGAL_NAME ->
            when (it.error_type) {
              KybValidationError.ErrorType.MISSING_REQUIRED_FIELD ->
                PhraseModel(R.string.kyb_validation_error_message)
                    .with("text", ResourceString(R.string.kyb_validation_error_missing_name))
              KybValidationError.ErrorType.INVALID_INPUT ->
                PhraseModel(R.string.kyb_validation_error_message)
                    .with("text", ResourceString(R.string.kyb_validation_error_invalid_name))
              else -> null
            }
          KybValidationError.ErrorSubjectType.ADDRESS ->
            when (it.error_type) {
              KybValidationError.ErrorType.MISSING_REQUIRED_FIELD ->
                PhraseModel(R.string.kyb_validation_error_message)
                    .with(
                        "text",
                        ResourceString(R.string.kyb_validation_error_incomplete_address)
                    )
              KybValidationError.ErrorType.INVALID_INPUT ->
                PhraseModel(R.string.kyb_validation_error_message)
                    .with("text", ResourceString(R.string.kyb_validation_error_invalid_address))
              // PO box errors are recognized only for the address subject. On any other subject
              // they fall to the null branch.
              KybValidationError.ErrorType.PO_BOX_ADDRESS ->
                PhraseModel(R.string.kyb_validation_error_message)
                    .with(
                        "text",
                        ResourceString(R.string.kyb_validation_error_po_box_address)
                    )
              else -> null
            }
          KybValidationError.ErrorSubjectType.IDENTIFICATION_NUMBER ->
            when (it.error_type) {
              KybValidationError.ErrorType.MISSING_REQUIRED_FIELD ->
                PhraseModel(R.string.kyb_validation_error_message)
                    .with("text", ResourceString(R.string.kyb_validation_error_missing_ssn_itin))
              KybValidationError.ErrorType.INVALID_INPUT ->
                PhraseModel(R.string.kyb_validation_error_message)
                    .with("text", ResourceString(R.string.kyb_validation_error_invalid_ssn_itin))
              else -> null
            }
          KybValidationError.ErrorSubjectType.DATE_OF_BIRTH ->
            when (it.error_type) {
              KybValidationError.ErrorType.MISSING_REQUIRED_FIELD ->
                PhraseModel(R.string.kyb_validation_error_message)
                    .with("text", ResourceString(R.string.kyb_validation_error_missing_dob))
              KybValidationError.ErrorType.INVALID_INPUT ->
                PhraseModel(R.string.kyb_validation_error_message)
                    .with("text", ResourceString(R.string.kyb_validation_error_invalid_dob))
              else -> null
            }
          else -> null
        }
      if (errorModel != null) {
        errorText.add(errorModel)
      }
    }
    // The mutable list of PhraseModel is returned through the wider read-only List of TextModel
    // type.
    return errorText
  }
}
