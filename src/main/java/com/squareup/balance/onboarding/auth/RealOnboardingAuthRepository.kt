/*
 * Works out which onboarding authentication state a unit is in by querying the KYB service. When
 * the KYB feature flag is off, the result is null and no request is made. Otherwise the
 * verification status picks the outcome. Only a PENDING status triggers a second request, whose
 * personas and business data become the inputs for the verification flow. A failed request, an
 * unlisted status or a missing business each yield GenericFailure.
 */
package com.squareup.balance.onboarding.auth

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.core.server.kyb.KybService
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.AuthPassedSuccessfully
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.GenericFailure
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.IneligibleUser
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.MissingOwnerName
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.RequiresAuthVerification
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.RequiresAuthVerification.KybOnboardingData
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.RequiresAuthVerification.KycOnboardingData
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.RequiresAuthVerification.KycRequirements
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.VerificationFailure
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.VerificationInProgress
import com.squareup.dagger.ActivityScope
import com.squareup.protos.bbqualifier.GetKybDataRequest
import com.squareup.protos.bbqualifier.GetKybVerificationDataRequest
import com.squareup.protos.bbqualifier.GetKybVerificationDataResponse
import com.squareup.protos.bbqualifier.KybPersonRole.SQ_ACCOUNT_HOLDER
import com.squareup.protos.bbqualifier.KybPersona
import com.squareup.protos.bbqualifier.VerificationStatus
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.user.UserToken
import javax.inject.Inject

/**
 * Contributed as the OnboardingAuthRepository binding in the activity scope; the unit token
 * identifies the unit in both KYB requests.
 */
@ContributesBinding(ActivityScope::class)
class RealOnboardingAuthRepository @Inject constructor(
  private val kybService: KybService,
  private val features: Features,
  @UserToken private val unitToken: String,
) : OnboardingAuthRepository {
  /**
   * A null result means only that the feature flag is off; every non-null state comes from
   * fetchFromKybService.
   */
  override suspend fun onboardingAuthSettings(): OnboardingAuthSettings? {
    if (!isKybEnabled()) {
      return null
    }
    return fetchFromKybService()
  }

  private suspend fun fetchFromKybService(): OnboardingAuthSettings {
    val response =
      kybService.getKybVerificationData(GetKybVerificationDataRequest(unitToken)).awaitSuccessOrFailure()

    // A failure response maps straight to GenericFailure, and any kyb_status other than the four
    // listed also does.
    when (response) {
      is SuccessOrFailure.HandleSuccess -> when (response.response.kyb_status) {
          VerificationStatus.PASSED -> return AuthPassedSuccessfully
          VerificationStatus.PENDING -> return retrieveAuthVerificationData(response.response)
          VerificationStatus.SUBMITTED -> return VerificationInProgress
          VerificationStatus.FAILED -> return when {
            // A null retryable counts as false, so a FAILED status without the flag ends in
            // IneligibleUser rather than VerificationFailure.
            response.response.retryable ?: false -> VerificationFailure
            else -> IneligibleUser
          }
          else -> return GenericFailure
      }
      is SuccessOrFailure.ShowFailure -> return GenericFailure
    }
  }

  /**
   * Builds the RequiresAuthVerification state by combining requirement flags from the status
   * response with personas and business from a getKybData call.
   */
  private suspend fun retrieveAuthVerificationData(
    verificationData: GetKybVerificationDataResponse,
  ): OnboardingAuthSettings {
    // Absent flags read as false, so owner info or SSN is required only when the server sends
    // true.
    val kycRequirements = KycRequirements(
      needsOwnerInfo = verificationData.account_owner_required ?: false,
      needsSsnInfo = verificationData.account_owner_ssn_required ?: false
    )
    val dataResponse = kybService.getKybData(
      GetKybDataRequest(unitToken, limit_to_active_personas = true)
    ).awaitSuccessOrFailure()

    when (dataResponse) {
      is SuccessOrFailure.HandleSuccess -> {
        // The first persona whose roles include SQ_ACCOUNT_HOLDER supplies the KYC data. For
        // personas [director, account holder], the second is picked. If none matches,
        // MissingOwnerName is returned before the business is checked.
        val kycOnboardingData =
          dataResponse.response.kyb_personas.firstOrNull { it.roles.contains(SQ_ACCOUNT_HOLDER) }
            ?.let(KybPersona::toKybPersonaModel)
            ?.let(::KycOnboardingData)
            ?: return MissingOwnerName

        // Every persona, including the account holder, is mapped again here; a null business
        // returns GenericFailure from within the argument list.
        val kybOnboardingData = KybOnboardingData(
          personas = dataResponse.response.kyb_personas.map(KybPersona::toKybPersonaModel),
          business = dataResponse.response.business ?: return GenericFailure
        )
        return RequiresAuthVerification(
          kycRequirements = kycRequirements,
          isKybEnabled = isKybEnabled(),
          kycOnboardingData = kycOnboardingData,
          kybOnboardingData = kybOnboardingData
        )
      }
      is SuccessOrFailure.ShowFailure -> return GenericFailure
    }
  }

  /**
   * Read afresh on every call instead of being cached.
   */
  private fun isKybEnabled() =
    features.isEnabled(Feature.BBQUALIFIER_ENABLE_KYB_VERIFICIATION_PROCESS)
}
