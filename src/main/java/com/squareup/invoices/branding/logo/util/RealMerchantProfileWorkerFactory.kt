/*
 * Builds workflow Workers that fetch, upload or remove merchant profile data and keep the shared
 * MerchantProfileState in step. Each method wraps an Rx Single from the updater or the image
 * compressor with asWorker. Fetching and card color upload write into state only after a
 * HandleSuccess response. Logo upload compresses the image first and sends a state snapshot with
 * just the logo or banner replaced; logo removal does the same with RemoveImage.
 */
package com.squareup.invoices.branding.logo.util

import android.net.Uri
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.camerahelper.ImageCompressor
import com.squareup.camerahelper.ImageCompressor.CompressionResult
import com.squareup.dagger.ActivityScope
import com.squareup.invoices.branding.logo.LogoType
import com.squareup.merchantprofile.MerchantProfileLocalImageWrapper
import com.squareup.merchantprofile.MerchantProfileState
import com.squareup.merchantprofile.MerchantProfileUpdater
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.MerchantProfileResponse
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.workflow1.Worker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.Single
import javax.inject.Inject

/**
 * Bound as the MerchantProfileWorkerFactory implementation in activity scope.
 */
@ContributesBinding(ActivityScope::class)
class RealMerchantProfileWorkerFactory @Inject constructor(
  private val updater: MerchantProfileUpdater,
  private val state: MerchantProfileState,
  private val settings: AccountStatusSettings,
  private val imageCompressor: ImageCompressor
) : MerchantProfileWorkerFactory {

  override fun createFetchWorker(): Worker<SuccessOrFailure<MerchantProfileResponse>> =
    updater.merchantProfile
      .doOnSuccess { res ->
        if (res is SuccessOrFailure.HandleSuccess) {
          // Only HandleSuccess reloads local state; any other result leaves state untouched and is
          // still passed on to the worker's consumer.
          state.loadFrom(
              res.response,
              settings.merchantProfileSettings
          )
        }
      }.asWorker()

  override fun createUploadWorker(
    logoContentUri: String,
    logoType: LogoType
  ): Worker<SuccessOrFailure<MerchantProfileResponse>> = imageCompressor
    .compress(Uri.parse(logoContentUri))
    .flatMap { compressionResult ->
      when (compressionResult) {
        is CompressionResult.Failed ->
          // If image compression fails, surface a client error.
          Single.just(SuccessOrFailure.ShowFailure(ReceivedResponse.Error.ClientError(null, 0)))
        is CompressionResult.Success -> {
          // The snapshot is taken inside flatMap, so it reflects state after compression ends
          // rather than when the worker was created.
          updater.updateProfile(
              when (logoType) {
                // FRAMED changes only the logo field, and every other snapshot field is sent
                // unchanged.
                LogoType.FRAMED -> {
                  state.toSnapshot().copy(
                      logo =
                      MerchantProfileLocalImageWrapper.Present(compressionResult.file)
                  )
                }

                // FULL changes only logoBanner.
                LogoType.FULL -> {
                  state.toSnapshot().copy(
                      logoBanner =
                      MerchantProfileLocalImageWrapper.Present(compressionResult.file)
                  )
                }
              }
          )
        }
      }
    }.asWorker()

  /**
   * The snapshot is read when this method is called, since updateProfile's argument is evaluated
   * eagerly, not when the worker runs.
   */
  override fun createUploadWorker(cardColor: Int): Worker<SuccessOrFailure<MerchantProfileResponse>> =
    updater
      .updateProfile(state.toSnapshot().copy(cardColor = cardColor))
      .doOnSuccess { res ->
        if (res is SuccessOrFailure.HandleSuccess) {
          // Set only on success, so a failed update keeps the previous color in local state.
          state.cardColor = cardColor
        }
      }
      .asWorker()

  /**
   * The snapshot is read at call time; this method does not write the removal back into state.
   */
  override fun createRemoveWorker(logoType: LogoType): Worker<SuccessOrFailure<MerchantProfileResponse>> =
    updater
      .updateProfile(
          when (logoType) {
            LogoType.FRAMED -> {
              state.toSnapshot().copy(
                  logo = MerchantProfileLocalImageWrapper.RemoveImage
              )
            }

            LogoType.FULL -> {
              state.toSnapshot().copy(
                  logoBanner = MerchantProfileLocalImageWrapper.RemoveImage
              )
            }
          }
      )
      .asWorker()
}
