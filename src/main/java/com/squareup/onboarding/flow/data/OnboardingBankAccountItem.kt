/*
 * Maps a bank-account onboarding component to per-field outputs and checks them by country. Field
 * values are read from panel memory and written as outputs under names derived from each field
 * type, plus a "_country" output holding the country code name. Validation reads that "_country"
 * output to choose the rules: Canadian institution, transit and account numbers, or a US routing
 * number with an account. Any other country gets a validator given only the accept-all
 * other-check.
 */
package com.squareup.onboarding.flow.data

import com.squareup.CountryCode
import com.squareup.CountryCode.CA
import com.squareup.banklinking.InstitutionNumberUtil
import com.squareup.banklinking.RoutingNumberUtil
import com.squareup.banklinking.widgets.BankAccountFieldsView.FieldType
import com.squareup.banklinking.widgets.BankAccountFieldsView.FieldType.ACCOUNT
import com.squareup.banklinking.widgets.BankAccountFieldsView.FieldType.INSTITUTION
import com.squareup.banklinking.widgets.BankAccountFieldsView.FieldType.ROUTING
import com.squareup.banklinking.widgets.BankAccountFieldsView.FieldType.TRANSIT
import com.squareup.onboarding.flow.PanelMemory
import com.squareup.protos.client.onboard.Component
import com.squareup.protos.client.onboard.Output
import com.squareup.protos.client.onboard.Validator

class OnboardingBankAccountItem(
  component: Component,
  componentData: PanelMemory.ForComponent
) : OnboardingComponentItem(component, componentData) {

  fun label(): CharSequence = stringProperty("label")

  fun getField(fieldType: FieldType): String? =
    componentData.getString(fieldType.outputName)

  fun fieldOutput(
    fieldType: FieldType,
    number: String
  ): Output = createOutput(fieldType.outputName, number)

  /**
   * The "_country" name must match the key read in getValidatorHelper, or every account falls to
   * the unknown-country validator.
   */
  fun countryOutput(countryCode: CountryCode): Output = createOutput("_country", countryCode.name)

  /**
   * Any value other than "CA" or "US", including a null subject, selects the unknown validator.
   */
  override fun getValidatorHelper(outputs: OutputMap): OnboardingValidator =
    when (outputs["_country"].subject?.string_value) {
      CountryCode.CA.name -> caBankValidator(outputs)
      CountryCode.US.name -> usBankValidator(outputs)
      else -> unknownBankValidator()
    }

  private fun caBankValidator(outputs: OnboardingComponentItem.OutputMap): OnboardingValidator =
    OnboardingValidator(
        valid = {
          val institutionNumber = outputs[INSTITUTION]
          val transitNumber = outputs[TRANSIT]
          val accountNumber = outputs[ACCOUNT]
          // The account number format depends on the entered institution number.
          val institutionNumberValue = institutionNumber.subject?.string_value ?: ""
          institutionNumber.check {
            InstitutionNumberUtil.isPrimaryInstitutionNumber(CA, it!!.string_value)
          } && transitNumber.check {
            InstitutionNumberUtil.isSecondaryInstitutionNumber(CA, it!!.string_value)
          } && accountNumber.check {
            // A missing institution subject passes an empty string here, so the account number is
            // checked against an empty institution number.
            InstitutionNumberUtil.isAccountNumber(institutionNumberValue, it!!.string_value)
          }
        },
        present = {
          outputs[INSTITUTION].isPresent() &&
              outputs[TRANSIT].isPresent() &&
              outputs[ACCOUNT].isPresent()
        },
        other = defaultOtherValidator())

  private fun usBankValidator(outputs: OutputMap): OnboardingValidator =
      OnboardingValidator(
          valid = {
            outputs[ROUTING].check { RoutingNumberUtil.isRoutingTransitNumber(it!!.string_value) } &&
                outputs[ACCOUNT].isPresent()
          },
          present = { outputs[ROUTING].isPresent() && outputs[ACCOUNT].isPresent() },
          other = defaultOtherValidator())

  /**
   * Passes no valid or present lambdas, so OnboardingValidator's own defaults decide those.
   */
  private fun unknownBankValidator(): OnboardingValidator = OnboardingValidator(other = defaultOtherValidator())

  private fun defaultOtherValidator(): (Validator) -> Boolean = { true }

  private operator fun OutputMap.get(fieldType: FieldType) =
    this[fieldType.outputName]

  /**
   * These names key both panel memory in getField and the outputs in fieldOutput, so a new
   * FieldType needs its own branch here.
   */
  private val FieldType.outputName: String
    get() = when (this) {
          ROUTING -> "routing_number"
          INSTITUTION -> "institution_number"
          TRANSIT -> "transit_number"
          ACCOUNT -> "account_number"
        }

}
