/*
 * Makes WidevineDrmId the object supplied wherever DrmId is injected in the app scope.
 */
package com.squareup.drmid

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import dagger.Binds
import dagger.Module

@Module
@ContributesTo(AppScope::class)
abstract class DrmIdModule {

  @Binds abstract fun bindDrmId(widevineDrmId: WidevineDrmId): DrmId
}
