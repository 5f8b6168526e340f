/*
 * Suspends until the compression Single emits its one result, using kotlinx-coroutines-rx2 await,
 * which rethrows the Single's error if it fails.
 */
package com.squareup.businessinformation.edit

import com.squareup.camerahelper.ImageCompressor
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

internal suspend fun Single<ImageCompressor.CompressionResult>.awaitCompression() = await()
