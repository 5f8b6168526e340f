package com.squareup.user

import com.squareup.CountryCode
import com.squareup.accountstatus.PersistentAccountStatusService
import javax.inject.Inject

/**
 * The signed-in merchant's country as the last account status gives it (the user's locale). Read
 * afresh on each call, so a new status is seen at once.
 */
class MerchantAccountStatusCountryCodeProvider @Inject constructor(
  private val persistentAccountStatusService: PersistentAccountStatusService
) : MerchantCountryCodeProvider {
  override val countryCode: CountryCode
    get() = checkNotNull(
      CountryCode.parseCountryCode(persistentAccountStatusService.status.user?.locale?.country_code)
    ) { "No merchant country in the account status" }
}
