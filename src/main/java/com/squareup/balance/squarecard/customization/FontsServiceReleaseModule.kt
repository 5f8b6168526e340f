/*
 * Contributed to AppScope, this module includes FontsServiceMainModule and binds its @RealService
 * FontsService as the unqualified FontsService.
 */
package com.squareup.balance.squarecard.customization

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RealService
import com.squareup.balance.squarecard.customization.font.FontsService
import com.squareup.dagger.AppScope
import dagger.Binds
import dagger.Module

@Module(includes = [FontsServiceMainModule::class])
@ContributesTo(AppScope::class)
abstract class FontsServiceReleaseModule {
  /**
   * Code that injects FontsService without a qualifier receives the real, app-scoped instance.
   */
  @Binds abstract fun bindFontsService(@RealService realService: FontsService): FontsService
}
