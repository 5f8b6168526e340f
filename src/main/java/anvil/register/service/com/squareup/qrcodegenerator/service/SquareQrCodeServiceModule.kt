/*
 * Makes SquareQrCodeService injectable app-wide, built by the ServiceCreator bound under
 * RetrofitUnauthenticated and kept once per AppScope component.
 */
package anvil.register.service.com.squareup.qrcodegenerator.service

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitUnauthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.qrcodegenerator.service.SquareQrCodeService
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(AppScope::class)
object SquareQrCodeServiceModule {
  /**
   * The qualifier on the parameter picks the RetrofitUnauthenticated ServiceCreator binding.
   */
  @Provides
  @SingleIn(AppScope::class)
  fun provideSquareQrCodeService(
    @RetrofitUnauthenticated serviceCreator: ServiceCreator
  ): SquareQrCodeService {
    return serviceCreator.create(SquareQrCodeService::class.java)
  }
}
