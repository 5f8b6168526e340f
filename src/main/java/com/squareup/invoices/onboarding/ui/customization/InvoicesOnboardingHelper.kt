/*
 * Applies the merchant's onboarding choices to a merchant profile state and sends a snapshot of
 * that state to the profile updater, while also building the sample data for the customization
 * preview. uploadOnboardingData hands the state to loadFrom, which changes it in place, then
 * snapshots it, uploads it and delivers completion or error on the main scheduler. The card color
 * is written as soon as uploadOnboardingData is called, but a chosen logo is only attached inside
 * the returned chain. A logo is first scaled to the merchant logo dimensions and then written to a
 * temp file.
 */
package com.squareup.invoices.onboarding.ui.customization

import com.squareup.invoices.onboarding.ui.LogoResult
import com.squareup.invoices.onboarding.ui.OnboardingData
import com.squareup.invoices.onboarding.ui.customization.InvoicesCustomizationScreen.InvoiceCustomizationPreviewData
import com.squareup.invoices.onboarding.util.InvoicesBitmaps
import com.squareup.merchantprofile.MerchantProfileState
import com.squareup.merchantprofile.MerchantProfileUpdater
import com.squareup.money.MoneyBuilder
import com.squareup.protos.common.CurrencyCode
import com.squareup.thread.Main
import com.squareup.util.Clock
import com.squareup.util.Images
import com.squareup.util.Optional
import com.squareup.util.Res
import com.squareup.util.TempPhotoDir
import com.squareup.widgets.pos.R

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

import java.io.File

import javax.inject.Inject

class InvoicesOnboardingHelper @Inject constructor(
  private val merchantProfileUpdater: MerchantProfileUpdater,
  private val invoicesBitmaps: InvoicesBitmaps,
  @Main private val mainScheduler: Scheduler,
  @TempPhotoDir private val tempPhotoDir: File?,
  private val defaultCurrencyCode: CurrencyCode,
  private val clock: Clock,
  res: Res
) {

  /**
   * Target size for an uploaded logo, read once from dimension resources when the helper is built.
   */
  private val targetWidth = res.getDimensionPixelSize(R.dimen.merchant_logo_width)
  private val targetHeight = res.getDimensionPixelSize(R.dimen.merchant_logo_height)

  fun uploadOnboardingData(
    onboardingData: OnboardingData,
    merchantProfileState: MerchantProfileState
  ): Completable {
    // Only completion matters to callers; the updater's result is dropped by ignoreElement, and
    // observeOn moves the terminal signal onto the main scheduler.
    return loadFrom(merchantProfileState, onboardingData)
        .map(MerchantProfileState::toSnapshot)
        .flatMap { merchantProfileUpdater.updateProfile(it) }
        .ignoreElement()
        .observeOn(mainScheduler)
  }

  /**
   * Uses the clock's current calendar, a fixed amount of 10_000 in the default currency, and an
   * empty name when none is present.
   */
  fun getPreviewData(businessName: Optional<String>): InvoiceCustomizationPreviewData {
    return InvoiceCustomizationPreviewData(
        clock.gregorianCalenderInstance,
        MoneyBuilder.of(10_000L, defaultCurrencyCode),
        businessName.valueOrNull ?: ""
    )
  }

  private fun loadFrom(
    merchantProfileState: MerchantProfileState,
    onboardingData: OnboardingData
  ): Single<MerchantProfileState> {
    // An absent color leaves the state's existing card color untouched.
    if (onboardingData.colorInt.isPresent) {
      merchantProfileState.cardColor = onboardingData.colorInt.value
    }

    // Any logo result other than a bitmap, such as NoLogo, skips scaling and file writing and
    // passes the state through unchanged.
    return if (onboardingData.logo is LogoResult.LogoBitmap) {
      val scaledBitmap =
        invoicesBitmaps.scaleBitmap(
            onboardingData.logo.bitmap,
            targetWidth,
            targetHeight
        )

      scaledBitmap
          .flatMap { bitmap ->
            Single.fromCallable {
              // With a null tempPhotoDir, File.createTempFile falls back to the system temp
              // directory; the null suffix gives the file a ".tmp" ending.
              val logoFile = File.createTempFile("merchant-logo", null, tempPhotoDir)
              Images.writeToFile(bitmap, logoFile)
              // The state keeps both the written file and the scaled bitmap, so the snapshot taken
              // next sees the new logo.
              merchantProfileState.setLogo(logoFile, bitmap)
              merchantProfileState
            }
          }
    } else {
      Single.just(merchantProfileState)
    }
  }
}
