package com.squareup.qrcodegenerator

import com.squareup.qrcodegenerator.service.QrCodeResult
import com.squareup.workflow1.Worker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.await

/** Generates one QR code image; two workers for the same url and appearance do the same work. */
class QrCodeWorker(
  private val qrCodeGenerator: QrCodeGenerator,
  private val url: String,
  private val appearance: QrCodeAppearance
) : Worker<QrCodeResult> {
  override fun run(): Flow<QrCodeResult> = flow {
    emit(qrCodeGenerator.generate(url, appearance).await())
  }

  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is QrCodeWorker && otherWorker.url == url && otherWorker.appearance == appearance
}
