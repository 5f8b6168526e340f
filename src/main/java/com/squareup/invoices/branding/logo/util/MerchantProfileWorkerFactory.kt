package com.squareup.invoices.branding.logo.util

import com.squareup.invoices.branding.logo.LogoType
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.MerchantProfileResponse
import com.squareup.workflow1.Worker

/**
 * Creates [Worker]s that interact with merchant profile endpoints.
 */
interface MerchantProfileWorkerFactory {
  /** [run] performs the fetch and emits the result. */
  fun createFetchWorker(): Worker<SuccessOrFailure<MerchantProfileResponse>>

  /** [run] performs the upload for a color logo and emits the response. */
  fun createUploadWorker(cardColor: Int): Worker<SuccessOrFailure<MerchantProfileResponse>>

  /** [run] performs the upload for an image logo and emits the response. */
  fun createUploadWorker(
    logoContentUri: String,
    logoType: LogoType
  ): Worker<SuccessOrFailure<MerchantProfileResponse>>

  /** [run] performs the removal and emits the response. */
  fun createRemoveWorker(logoType: LogoType):
    Worker<SuccessOrFailure<MerchantProfileResponse>>
}
