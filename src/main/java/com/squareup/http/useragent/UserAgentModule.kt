/*
 * Supplies the User-Agent that requests carry by feeding UserAgentBuilder the app's identifier,
 * build sha, version names, device description and Reader SDK bucket bin id, then building it for
 * the locale.
 */
package com.squareup.http.useragent

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import com.squareup.http.UserAgentBuilder
import com.squareup.identifiers.AppIdentifiers
import com.squareup.util.PosBuild
import com.squareup.util.PosSdkVersionName
import com.squareup.util.ProductVersionName
import dagger.Module
import dagger.Provides
import java.util.Locale

/** The User-Agent that the app's requests carry, built by [UserAgentBuilder]. */
@Module
@ContributesTo(AppScope::class)
object UserAgentModule {
  /**
   * Unscoped, so the string is rebuilt at each injection. The device description and bin id come
   * from whichever modules are installed, such as RealDeviceInformationModule and
   * NoReaderSdkBucketBinIdModule.
   */
  @Provides @UserAgent fun provideUserAgent(
    appIdentifiers: AppIdentifiers,
    posBuild: PosBuild,
    @ProductVersionName productVersionName: String,
    @PosSdkVersionName posSdkVersionName: String,
    @UserAgentDeviceInformation deviceInformation: String,
    @ReaderSdkBucketBinId readerSdkBucketBinId: String?,
    locale: Locale
  ): String = UserAgentBuilder()
      .userAgentId(appIdentifiers.userAgentIdentifier)
      .buildSha(posBuild.gitSha)
      .productVersionName(productVersionName)
      .posSdkVersionName(posSdkVersionName)
      .deviceInformation(deviceInformation)
      .readerSdkBucketBinId(readerSdkBucketBinId)
      .build(locale)
}
