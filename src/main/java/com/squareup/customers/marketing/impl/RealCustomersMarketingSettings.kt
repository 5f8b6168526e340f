/*
 * Answers marketing opt-in questions by combining feature flags, the account status response,
 * loyalty settings and the merchant country. Each method reads its inputs on every call and caches
 * nothing. The status response comes from its provider each time.
 */
package com.squareup.customers.marketing.impl

import com.squareup.CountryCode
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.customers.marketing.CustomersMarketingSettings
import com.squareup.dagger.LoggedInScope
import com.squareup.loyalty.LoyaltySettings
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.settings.server.Features
import com.squareup.user.MerchantCountryCodeProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Marketing opt-in settings, derived from feature flags,
 * the account status marketing settings and the loyalty settings.
 */
@ContributesBinding(LoggedInScope::class)
class RealCustomersMarketingSettings @Inject constructor(
    private val loyaltySettings: LoyaltySettings,
    private val statusResponseProvider: Provider<AccountStatusResponse>,
    private val features: Features,
    private val merchantCountryCodeProvider: MerchantCountryCodeProvider
) : CustomersMarketingSettings {
    /**
     * All three conditions must hold. If marketing_settings or sms_invitation_enabled is null,
     * that condition counts as false. An active loyalty program turns SMS opt-in off. Because the
     * checks short-circuit, later inputs are not read once one check fails.
     */
    override fun isSmsMarketingOptInProgramEnabled() =
        features.isEnabled(Features.Feature.X2_ALLOW_SMS_MARKETING_OPT_IN) &&
            (statusResponseProvider.get().marketing_settings?.sms_invitation_enabled ?: false) &&
            !loyaltySettings.isLoyaltyProgramActive
    /**
     * Only merchants in GB can need the explicit checkbox, and only while CAN_SHOW_MARKETING is
     * enabled. Every other country returns false.
     */
    override fun requireExplicitCheckboxForEmailMarketingOptIn() =
        when (merchantCountryCodeProvider.countryCode) {
            CountryCode.GB -> features.isEnabled(Features.Feature.CAN_SHOW_MARKETING)
            else -> false
        }
}
