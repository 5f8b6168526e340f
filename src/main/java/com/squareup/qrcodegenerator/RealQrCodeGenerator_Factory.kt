/*
 * Dagger factory that builds RealQrCodeGenerator from providers for its five dependencies. Each
 * get call resolves every provider and passes the values to newInstance, so each call yields a new
 * generator. create wraps providers into a factory, while newInstance builds directly from
 * resolved values.
 */
package com.squareup.qrcodegenerator

import com.squareup.qrcodegenerator.service.SquareQrCodeService
import com.squareup.util.bitmap.BitmapConverter
import dagger.internal.Factory
import io.reactivex.Scheduler
import javax.inject.Provider

class RealQrCodeGenerator_Factory(
  private val qrCodeService: Provider<SquareQrCodeService>,
  private val bitmapConverter: Provider<BitmapConverter>,
  private val rpcScheduler: Provider<Scheduler>,
  private val computationScheduler: Provider<Scheduler>,
  private val cache: Provider<QrCodeCache>
) : Factory<RealQrCodeGenerator> {
  override fun `get`(): RealQrCodeGenerator {
    return newInstance(
        qrCodeService.get(), bitmapConverter.get(), rpcScheduler.get(), computationScheduler.get(),
        cache.get())
  }

  companion object {
    @JvmStatic
    fun create(
      qrCodeService: Provider<SquareQrCodeService>,
      bitmapConverter: Provider<BitmapConverter>,
      rpcScheduler: Provider<Scheduler>,
      computationScheduler: Provider<Scheduler>,
      cache: Provider<QrCodeCache>
    ): RealQrCodeGenerator_Factory = RealQrCodeGenerator_Factory(
        qrCodeService, bitmapConverter, rpcScheduler, computationScheduler, cache)

    /**
     * The arguments pass straight through in constructor order; the two Scheduler parameters share
     * a type, so swapping rpcScheduler and computationScheduler would still compile.
     */
    @JvmStatic
    fun newInstance(
      qrCodeService: SquareQrCodeService,
      bitmapConverter: BitmapConverter,
      rpcScheduler: Scheduler,
      computationScheduler: Scheduler,
      cache: QrCodeCache
    ): RealQrCodeGenerator = RealQrCodeGenerator(
        qrCodeService, bitmapConverter, rpcScheduler, computationScheduler, cache)
  }
}
