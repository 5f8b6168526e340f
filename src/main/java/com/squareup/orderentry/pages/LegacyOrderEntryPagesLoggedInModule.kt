/*
 * Wires the legacy order entry pages into the logged-in Dagger graph. It adds the pages service to
 * the set of jail keeper services and keeps the last selected page as an enum preference in
 * logged-in settings. It also provides a JSON bundle key for the page list cache, serialized with
 * the Wire Gson under "page-lists".
 */
package com.squareup.orderentry.pages

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.BundleKey
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope
import com.squareup.gson.WireGson
import com.squareup.jailkeeper.services.JailKeeperService
import com.squareup.settings.LoggedInSettings
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

private const val PAGE_LIST_CACHE_KEY = "page-lists"

@ContributesTo(LoggedInScope::class)
@Module
abstract class LegacyOrderEntryPagesLoggedInModule {
  @Binds @IntoSet abstract fun bindOrderEntryPagesAsJailKeeperService(
    orderEntryPages: LegacyOrderEntryPages
  ): JailKeeperService

  companion object {
    private const val LAST_HOME_PAGE = "last-home-page"

    @Provides fun provideCurrentPagePreference(
      @LoggedInSettings rxSharedPreferences: RxSharedPreferences
    ): Preference<LegacyOrderEntryPageKey> {
      // The preference is stored under "last-home-page" and yields FAV1 when nothing has been
      // stored yet.
      return rxSharedPreferences.getEnum(
          LAST_HOME_PAGE,
          LegacyOrderEntryPageKey.FAV1,
          LegacyOrderEntryPageKey::class.java
      )
    }

    @Provides fun providePageListCacheBundleKey(
      @WireGson gson: Gson
    ): BundleKey<RealLegacyOrderEntryPages.PageListCache> = BundleKey.json(
        gson, PAGE_LIST_CACHE_KEY, RealLegacyOrderEntryPages.PageListCache::class.java
    )
  }
}
