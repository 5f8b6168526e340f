/*
 * Supplies app-wide Dagger bindings that mark this build as not a Reader SDK app: no application
 * id, and a false flag under both qualifiers that ask for it.
 */
package com.squareup.common.application

import com.squareup.IsReaderSdkApp
import com.squareup.ReaderSdkApplicationId
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.cardreader.dagger.IsReaderSdkAppForDipper
import com.squareup.dagger.AppScope
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(AppScope::class)
class NotReaderSdkModule {
  /**
   * The id is null rather than an empty string, so injection sites must accept String?.
   */
  @Provides @ReaderSdkApplicationId fun applicationId(): String? = null
  @Provides @IsReaderSdkApp fun isReaderSdk(): Boolean = false

  /** The same flag, as the card reader code asks for it. */
  @Provides @IsReaderSdkAppForDipper fun isReaderSdkForDipper(): Boolean = false
}
