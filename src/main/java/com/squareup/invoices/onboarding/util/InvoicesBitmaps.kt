package com.squareup.invoices.onboarding.util

import android.graphics.Bitmap
import com.squareup.thread.Computation
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject

/** Utility class for common bitmap operations. */
class InvoicesBitmaps @Inject constructor(
  /** Scheduler to use when performing the bitmap operations. Use a computation scheduler. */
  @Computation private val computationScheduler: Scheduler
) {
  /**
   * Scale a bitmap on the computation scheduler. Emits an error if the scaling fails.
   *
   * @param bitmap the bitmap to scale. Must not be null.
   * @param targetWidth the number of pixels wide to scale the bitmap. Must be > 0.
   * @param targetHeight the number of pixels high to scale the bitmap. Must be > 0.
   * @return A Single<Bitmap> with the scaled bitmap or an error.
   */
  fun scaleBitmap(
    bitmap: Bitmap,
    targetWidth: Int,
    targetHeight: Int
  ): Single<Bitmap> {
    // fromCallable defers scaling until subscription, so an exception from createScaledBitmap
    // (such as for a width or height of 0) arrives as onError instead of being thrown to the
    // caller.
    return Single.fromCallable({
      // Passing false turns off bilinear filtering when sampling.
      Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false)
    }).subscribeOn(computationScheduler)
  }
}
