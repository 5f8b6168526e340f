/*
 * Turns merchant profile state into the read-only business information screen, formatting phone,
 * address, social handles and yes/no flags on each render. Nothing is kept between renders. Back
 * emits a plain back output, while edit packages the current profile fields into a BusinessInfo
 * and emits that.
 */
package com.squareup.businessinformation.view

import com.squareup.CountryCode
import com.squareup.address.AddressFormatter
import com.squareup.businessinformation.BusinessInfo
import com.squareup.businessinformation.impl.R
import com.squareup.businessinformation.view.ViewBusinessInformationOutput.BackFromViewBusinessInformation
import com.squareup.businessinformation.view.ViewBusinessInformationOutput.EditFromViewBusinessInformation
import com.squareup.merchantprofile.MerchantProfileState
import com.squareup.text.PhoneNumberHelperFactory
import com.squareup.workflow1.StatelessWorkflow
import java.util.Locale
import javax.inject.Inject

class ViewBusinessInformationWorkflow @Inject constructor(
  private val phoneNumberHelperFactory: PhoneNumberHelperFactory
) : StatelessWorkflow<MerchantProfileState,
    ViewBusinessInformationOutput,
    ViewBusinessInformationScreen>() {

  override fun render(
    renderProps: MerchantProfileState,
    context: RenderContext
  ): ViewBusinessInformationScreen {
    // Takes the country part of the preferred language tag, so en-CA gives CA; it is null when
    // parsing yields no code, which the helper choice below checks.
    val deviceCountryCode =
      CountryCode.parseCountryCode(Locale.forLanguageTag(renderProps.preferredLanguage).country)

    // Prefer the business address country; fall back to the preferred language's country.
    val phoneNumberHelper = if (renderProps.address.country != null) {
      phoneNumberHelperFactory.create(renderProps.address.country!!)
    } else if (deviceCountryCode != null) {
      phoneNumberHelperFactory.create(deviceCountryCode)
    } else {
      // With neither country known there is no helper, so the phone field renders as an empty
      // string rather than unformatted digits.
      null
    }

    // Arguments are positional and must follow the screen's constructor order; the flags become
    // yes/no string resources and twitter and instagram get an @ prefix.
    return ViewBusinessInformationScreen(
        renderProps.profileImageUrl,
        renderProps.businessName,
        renderProps.nickname,
        renderProps.description,
        booleanToYesOrNo(renderProps.isMobileBusiness),
        AddressFormatter.toTwoLineDisplayString(renderProps.address),
        phoneNumberHelper?.format(renderProps.contactInfo.phone) ?: "",
        renderProps.contactInfo.email,
        renderProps.contactInfo.website,
        addAtSymbol(renderProps.contactInfo.twitter),
        renderProps.contactInfo.facebook,
        addAtSymbol(renderProps.contactInfo.instagram),
        renderProps.featuredImageUrl,
        booleanToYesOrNo(renderProps.photoOnReceipt),
        renderProps.preferredLanguageDisplayName,
        context.eventHandler {
          setOutput(BackFromViewBusinessInformation)
        },
        context.eventHandler {
          // Built when the event fires from the props captured by this render, holding the raw
          // phone and handles rather than their display forms.
          val info = BusinessInfo(
              renderProps.appearInMarket,
              renderProps.businessName,
              renderProps.nickname,
              renderProps.profileImageUrl,
              renderProps.featuredImageUrl,
              renderProps.featuredImageWidth,
              renderProps.featuredImageHeight,
              renderProps.localLogo,
              renderProps.isMobileBusiness,
              renderProps.cardColor,
              renderProps.address,
              renderProps.contactInfo.phone,
              renderProps.contactInfo.email,
              renderProps.contactInfo.website,
              renderProps.contactInfo.twitter,
              renderProps.contactInfo.facebook,
              renderProps.contactInfo.instagram,
              renderProps.description,
              renderProps.publishItems,
              renderProps.photoOnReceipt,
              renderProps.pendingFeaturedImage,
              renderProps.pendingFeaturedImageWidth,
              renderProps.pendingFeaturedImageHeight,
              renderProps.timeZone,
              renderProps.preferredLanguage
          )
          setOutput(EditFromViewBusinessInformation(info))
        }
    )
  }

  /**
   * Maps a flag to a string resource id, so true gives R.string.yes_text.
   */
  private fun booleanToYesOrNo(input: Boolean) =
    if (input) R.string.yes_text else R.string.no_text

  private fun addAtSymbol(original: String): String {
    // For example, jane becomes @jane, @jane stays as it is, and an empty handle stays empty so no
    // lone @ is shown.
    return if (original.isEmpty() || original[0] == '@') {
      original
    } else {
      "@$original"
    }
  }
}
