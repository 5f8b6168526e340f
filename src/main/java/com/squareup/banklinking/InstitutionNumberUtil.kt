package com.squareup.banklinking

import com.squareup.CountryCode

/**
 * Checks of the bank numbers that identify a bank and its branch: the primary institution number
 * (a US routing number, Canada's institution number, Japan's bank code) and the secondary one
 * (Canada's transit number, Japan's branch code; other countries have none), and the account
 * number.
 */
object InstitutionNumberUtil {
  private const val CA_INSTITUTION_LENGTH = 3
  private const val CA_TRANSIT_LENGTH = 5
  private const val JP_BANK_CODE_LENGTH = 4
  private const val JP_BRANCH_CODE_LENGTH = 3
  private const val MIN_ACCOUNT_LENGTH = 7
  private const val MAX_ACCOUNT_LENGTH = 12

  fun isPrimaryInstitutionNumber(
    countryCode: CountryCode,
    number: String?
  ): Boolean = when (countryCode) {
    CountryCode.CA -> isDigits(number, CA_INSTITUTION_LENGTH)
    CountryCode.JP -> isDigits(number, JP_BANK_CODE_LENGTH)
    CountryCode.US -> isDigits(number, RoutingNumberUtil.ROUTING_TRANSIT_NUMBER_LENGTH) &&
      RoutingNumberUtil.isRoutingTransitNumber(number!!)
    else -> !number.isNullOrBlank()
  }

  fun isSecondaryInstitutionNumber(
    countryCode: CountryCode,
    number: String?
  ): Boolean = when (countryCode) {
    CountryCode.CA -> isDigits(number, CA_TRANSIT_LENGTH)
    CountryCode.JP -> isDigits(number, JP_BRANCH_CODE_LENGTH)
    else -> true
  }

  /** The longest account number the institution numbered [institutionNumber] issues. */
  @Suppress("UNUSED_PARAMETER")
  fun accountNumberMaxLength(institutionNumber: String?): Int = MAX_ACCOUNT_LENGTH

  /** Whether [accountNumber] is all digits, of a length the institution issues. */
  fun isAccountNumber(
    institutionNumber: String?,
    accountNumber: String?
  ): Boolean {
    if (accountNumber == null || accountNumber.any { !it.isDigit() }) return false
    return accountNumber.length in MIN_ACCOUNT_LENGTH..accountNumberMaxLength(institutionNumber)
  }

  private fun isDigits(
    number: String?,
    length: Int
  ) = number != null && number.length == length && number.all { it.isDigit() }
}
