/*
 * Shows a loading spinner while a worker fetches three things at the same time: card customization
 * settings from the bizbank service, onboarding auth settings from the repository, and whether
 * two-factor enrollment is required. parseToOutput folds the three results into a single output,
 * which becomes the workflow's output. If the user goes back during loading, the workflow outputs
 * FetchingCancelled instead. The workflow has no props and no state, so every render builds the
 * same spinner and asks for the same worker.
 */
package com.squareup.balance.squarecard.order.prep.fetchcardcustomization

import com.squareup.address.Address
import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.balance.onboarding.auth.OnboardingAuthRepository
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.AuthPassedSuccessfully
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.GenericFailure
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.IneligibleUser
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.RequiresAuthVerification
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.RequiresAuthVerification.KycOnboardingData
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.RequiresAuthVerification.KycRequirements
import com.squareup.balance.onboarding.auth.Persona
import com.squareup.balance.squarecard.customization.CardCustomizationPayload
import com.squareup.balance.squarecard.customization.CardCustomizationSettings
import com.squareup.balance.squarecard.impl.R
import com.squareup.balance.squarecard.order.SquareCardSettings
import com.squareup.balance.squarecard.order.prep.FailureReason
import com.squareup.balance.squarecard.order.prep.fetchcardcustomization.CardOrderingFetchCustomizationOutput.FetchingFailed
import com.squareup.balance.squarecard.order.prep.fetchcardcustomization.CardOrderingFetchCustomizationOutput.FetchingSucceeded
import com.squareup.balance.twofactorauth.BalanceEnrollTwoFactorChecker
import com.squareup.balance.twofactorauth.BalanceEnrollTwoFactorChecker.TwoFactorCheckResult
import com.squareup.protos.bbqualifier.KybPersonaName
import com.squareup.protos.client.bizbank.GetCustomizationSettingsRequest
import com.squareup.protos.client.bizbank.GetCustomizationSettingsResponse
import com.squareup.protos.client.bizbank.IdvState
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.util.ProtoDates
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.await

class CardOrderingFetchCustomizationWorkflow @Inject constructor(
  private val bizbankService: BizbankService,
  private val onboardingAuthRepository: OnboardingAuthRepository,
  private val balanceEnrollTwoFactorChecker: BalanceEnrollTwoFactorChecker
) : StatelessWorkflow<Unit, CardOrderingFetchCustomizationOutput, Screen<*, *>>() {
  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): Screen<*, *> {
    // The worker key is a constant empty string, so later renders keep the worker that is already
    // running rather than starting a second fetch.
    context.runningWorker(fetchOnboardingSettings(), "") { output ->
      action {
        setOutput(output)
      }
    }

    // The spinner only handles GoBack; any other event throws, because this screen is never
    // expected to send one.
    val screen = BizBankProgressScreen(
        BizBankProgressScreen.ScreenData.Loading(
          R.string.fetching_card_details_spinner_message
        )
    ) { event ->
      when (event) {
        BizBankProgressScreen.Event.GoBack -> context.actionSink.send(
            action {
              setOutput(CardOrderingFetchCustomizationOutput.FetchingCancelled)
            }
        )
        else -> error("$event is unexpected in this workflow")
      }
    }
    return screen.asLegacyScreen()
  }

  private fun fetchOnboardingSettings(): Worker<CardOrderingFetchCustomizationOutput> =
    Worker.from {
      // With coroutineScope, the three calls run concurrently, and the block finishes only when
      // all three have finished. If one of them throws, the others are cancelled and the worker
      // fails rather than producing an output.
      coroutineScope {
        val cardCustomizationSettings = async {
          val request = GetCustomizationSettingsRequest()
          // successOrFailure wraps the response so that a server or network failure arrives as
          // ShowFailure rather than as an exception; await suspends on the Rx result.
          bizbankService.getCustomizationSettings(request).successOrFailure().await()
        }
        val onboardingAuthSettingsAsync = async {
          onboardingAuthRepository.onboardingAuthSettings()
        }
        val twoFactorCheckResultAsync = async {
          balanceEnrollTwoFactorChecker.isRequired()
        }
        parseToOutput(
            cardCustomizationSettings.await(),
            twoFactorCheckResultAsync.await(),
            onboardingAuthSettingsAsync.await()
        )
      }
    }

  /**
   * The two-factor result is checked first. An ErrorRetrievingResult gives FetchingFailed(GENERIC)
   * even when the customization fetch succeeded. Only a SuccessResult lets the customization
   * result decide the output, and its isRequired flag is carried through into the settings.
   */
  fun parseToOutput(
    customizationSettings: SuccessOrFailure<GetCustomizationSettingsResponse>,
    twoFactorCheckResult: TwoFactorCheckResult,
    onboardingAuthSettings: OnboardingAuthSettings?
  ): CardOrderingFetchCustomizationOutput {
    return when (twoFactorCheckResult) {
      is TwoFactorCheckResult.SuccessResult -> {
        val requestTwoFactorAuthEnrollment = twoFactorCheckResult.isRequired
        when (customizationSettings) {
          is HandleSuccess -> handleSuccess(
              customizationSettings,
              requestTwoFactorAuthEnrollment,
              onboardingAuthSettings
          )
          is ShowFailure -> handleFailure(customizationSettings)
        }
      }
      is TwoFactorCheckResult.ErrorRetrievingResult -> {
        FetchingFailed(FailureReason.GENERIC)
      }
    }
  }

  private fun handleSuccess(
    success: HandleSuccess<GetCustomizationSettingsResponse>,
    requestTwoFactorAuthEnrollment: Boolean,
    onboardingAuthSettings: OnboardingAuthSettings?
  ): CardOrderingFetchCustomizationOutput {
    val customizationSettings =
      toCustomizationSettings(
          success.response,
          requestTwoFactorAuthEnrollment,
          onboardingAuthSettings
      )
    return when {
      // A response that maps to settings not valid for card ordering becomes NO_OWNER_NAME rather
      // than a success.
      !customizationSettings.isValidForCardOrdering ->
        FetchingFailed(FailureReason.NO_OWNER_NAME)
      else -> FetchingSucceeded(customizationSettings)
    }
  }

  private fun handleFailure(
    failure: ShowFailure<GetCustomizationSettingsResponse>
  ): CardOrderingFetchCustomizationOutput {
    // GENERIC stays the reason unless the failure carries a parsed response whose ineligibility
    // reason is EXHAUSTED_IDV_RETRIES or NOT_ELIGIBLE; both of those become INELIGIBLE_USER. A
    // null okayResponse or any other reason keeps GENERIC.
    var reason = FailureReason.GENERIC
    val okayBizbankResponse = failure.okayResponse
    if (okayBizbankResponse != null) {
      val ineligibilityReason = okayBizbankResponse.ineligibility_reason
      when (ineligibilityReason) {
        GetCustomizationSettingsResponse.IneligibilityReason.EXHAUSTED_IDV_RETRIES,
        GetCustomizationSettingsResponse.IneligibilityReason.NOT_ELIGIBLE
        -> reason = FailureReason.INELIGIBLE_USER
        else -> {
        }
      }
    }
    return FetchingFailed(reason)
  }

  private fun toOnboardingSettings(
    response: GetCustomizationSettingsResponse
  ): OnboardingAuthSettings {
    // Maps the identity-verification state: APPROVED means auth has passed, INCOMPLETE means
    // either ineligible or verification is needed, and every other value, including null, becomes
    // GenericFailure.
    return when (response.idv_state) {
      IdvState.APPROVED -> AuthPassedSuccessfully
      IdvState.INCOMPLETE -> {
        // A can_retry_idv that is null or false both count as no retry, so the user is treated as
        // ineligible.
        if (response.can_retry_idv != true) {
          IneligibleUser
        } else {
          // Owner info is always marked as needed. The !! operators mean this branch requires
          // idv_needs_ssn and owner_name to be present in the response; if either is null, a
          // NullPointerException is thrown.
          RequiresAuthVerification(
              kycRequirements = KycRequirements(
                  needsOwnerInfo = true,
                  needsSsnInfo = response.idv_needs_ssn!!
              ),
              kycOnboardingData = KycOnboardingData(
                  persona = Persona(
                      address = response.owner_address?.let {
                        // A missing owner address falls back to Address.EMPTY, while a missing
                        // birth date leaves dateOfBirth null.
                        Address.fromGlobalAddress(it)
                      } ?: Address.EMPTY,
                      dateOfBirth =
                        response.owner_birth_date?.let {
                          ProtoDates.getLocalDateForYearMonthDay(it)
                        },
                      name = toPersonaName(response.owner_name!!)
                  )
              )
          )
        }
      }
      else -> GenericFailure
    }
  }

  /**
   * Requires owner_name, business_name and both ink coverage values in the response; the !!
   * operators throw if any of them is null. The existing signature is optional, but when it is
   * present, both its image bytes and its MIME type must be set.
   */
  private fun toCustomizationSettings(
    response: GetCustomizationSettingsResponse,
    requestTwoFactorAuthEnrollment: Boolean,
    onboardingAuthSettings: OnboardingAuthSettings?
  ): SquareCardSettings {
    return SquareCardSettings(
        cardCustomizationSettings = CardCustomizationSettings(
            ownerName = response.owner_name!!,
            businessName = response.business_name!!,
            minInkLevel = response.min_ink_coverage!!,
            maxInkLevel = response.max_ink_coverage!!,
            existingSignature = response.existing_customization?.let {
              CardCustomizationPayload(it.image_bytes!!, it.mime_type!!)
            }
        ),
        authSettings = onboardingAuthSettings ?: toOnboardingSettings(response),
        requiresTwoFactorEnrollment = requestTwoFactorAuthEnrollment
    )
  }

  // The first word becomes the first name, all remaining words the last name.
  private fun toPersonaName(fullName: String?): KybPersonaName {
    if (fullName == null) return KybPersonaName()
    val names = fullName.split(" ")
    // Example: "Mary Ann Smith" splits into three words, giving first name "Mary" and last name
    // "Ann Smith", while "Cher" gives first name "Cher" and a null last name.
    val lastName = if (names.size <= 1) null else names.subList(1, names.size).joinToString(" ")
    return KybPersonaName(first_name = names.firstOrNull(), last_name = lastName)
  }
}
