/*
 * Chooses enrollment screen copy from the merchant's country code and the customer's claimable
 * points. The title switches between points-bearing and zero-points wording, with a US variant
 * that depends on the consent version and a UK variant for GB and IE. The sign-up label and the
 * reward-terms button follow their own country rules.
 */
package com.squareup.loyalty.enrollment

import com.squareup.CountryCode
import com.squareup.loyalty.LoyaltyTermsOfServiceResolver
import com.squareup.loyalty.PointsTermsFormatter
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentEntryScreen.LoyaltyEnrollmentEntryScreenData.ViewRewardTermsButton
import com.squareup.loyalty.enrollment.impl.R
import com.squareup.settings.server.Features
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Res
import java.util.Locale
import javax.inject.Inject

class EnrollmentCopyResolver @Inject constructor(
    private val merchantCountryCodeProvider: MerchantCountryCodeProvider,
    private val pointsTermsFormatter: PointsTermsFormatter,
    private val features: Features
) {

  fun getEnrollmentTitle(
    claimablePoints: Int,
    termsOfServiceWithCopy: LoyaltyTermsOfServiceResolver.TermsOfServiceWithCopy,
    res: Res,
    locale: Locale
  ): String {
    // With points, for example 50 in the US under consent version 3, the v3 title is formatted
    // with 50; under version 2 the default title is used instead.
    return if (claimablePoints > 0) {
      pointsTermsFormatter.formatPhrase(
          claimablePoints.toLong(),
          when (merchantCountryCodeProvider.countryCode) {
            CountryCode.US -> {
              val tosVersion = termsOfServiceWithCopy.consent.version
              if (tosVersion >= 3) {
                R.string.loyalty_enrollment_screen_title_us_v3
              } else {
                R.string.loyalty_enrollment_screen_title
              }
            }
            CountryCode.GB,
            CountryCode.IE -> R.string.loyalty_enrollment_screen_title_uk
            else -> R.string.loyalty_enrollment_screen_title
          },
          res,
          locale
      )
    } else {
      // Zero or negative points take this branch: GB and IE get a fixed string, and every other
      // country gets a pluralized zero-points title.
      when (merchantCountryCodeProvider.countryCode) {
        CountryCode.GB,
        CountryCode.IE -> res.getString(R.string.loyalty_enrollment_screen_title_zero_points_separate_screens_uk)
        else -> pointsTermsFormatter.plural(
            R.string.loyalty_enrollment_screen_title_zero_points,
            res
        )
      }
    }
  }

  fun getSignUpButtonCopy(res: Res): String {
    return when (merchantCountryCodeProvider.countryCode) {
      // Only GB gets the UK label here; IE uses the default label, unlike the title.
      CountryCode.GB -> res.getString(R.string.loyalty_enrollment_button_sign_up_uk)
      else -> res.getString(R.string.loyalty_enrollment_button_sign_up)
    }
  }

  fun getViewRewardTermsButton(
    claimablePoints: Int,
    res: Res
  ): LoyaltyEnrollmentEntryScreen.LoyaltyEnrollmentEntryScreenData.ViewRewardTermsButton {
    // The button is hidden whenever points are positive or the country is US; for example, 0
    // points in GB shows it enabled with its label.
    return if (claimablePoints > 0 ||
        merchantCountryCodeProvider
            .countryCode == CountryCode.US
    ) {
      ViewRewardTermsButton.Gone
    } else {
      ViewRewardTermsButton.Enabled(
          res.getString(R.string.loyalty_enrollment_view_reward_terms_button)
      )
    }
  }
}
