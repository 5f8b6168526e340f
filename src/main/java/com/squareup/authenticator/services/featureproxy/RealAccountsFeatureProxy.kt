/*
 * Serves the Market login flag from a locally stored map of booleans and refreshes that map from
 * the server each time the app scope is entered. On entry a coroutine fetches device settings on
 * the RPC dispatcher and, on a handled success, writes use_market_login into the stored map; a
 * failure leaves the map as it was. The lazy flag is computed on first read and then kept, so a
 * refresh that lands after that read does not change it unless the property is reassigned.
 */
package com.squareup.authenticator.services.featureproxy

import com.f2prateek.rx.preferences2.Preference
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.asCoroutineScope
import com.squareup.protos.register.api.GetDeviceSettingsRequest
import com.squareup.protos.register.api.GetDeviceSettingsResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.toMutableMap
import com.squareup.thread.Rpc
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mortar.MortarScope
import mortar.Scoped

/**
 * Concrete implementation of [AccountsFeatureProxy] backed by shared preferences.
 *
 * [UnauthenticatedFeatureFlags] shared preferences are updated on entering scope.
 */
@ContributesBinding(AppScope::class, boundType = AccountsFeatureProxy::class, ignoreQualifier = true)
@ContributesMultibinding(AppScope::class, boundType = Scoped::class)
@ForScope(AppScope::class)
@SingleIn(AppScope::class)
class RealAccountsFeatureProxy @Inject constructor(
  private val accountsFeatureProxyService: AccountsFeatureProxyService,
  @UnauthenticatedFeatureFlags private val sharedPrefs: Preference<Map<String, Boolean>>,
  @Rpc private val coroutineDispatcher: CoroutineDispatcher
) : AccountsFeatureProxy, Scoped {

  /**
   * Falls back to the proto default when the key is absent, for example on first launch when the
   * stored map is still the empty default.
   */
  override var marketLoginIsEnabled: Lazy<Boolean> = lazy {
    sharedPrefs.get()[USE_MARKET_LOGIN] ?: GetDeviceSettingsResponse.DEFAULT_USE_MARKET_LOGIN
  }

  /**
   * Read-modify-write on the whole map: copies the stored map, lets the caller mutate the copy,
   * then stores it and returns it.
   */
  private fun editMap(
    pref: Preference<Map<String, Boolean>>,
    update: (MutableMap<String, Boolean>) -> Unit
  ): Map<String, Boolean> {
    val map = pref.toMutableMap()
    update(map)
    // Storing replaces the whole previous value, so untouched keys survive only because the copy
    // started from the stored map.
    pref.set(map)
    return map
  }

  override fun onEnterScope(scope: MortarScope) {
    scope.asCoroutineScope().launch {
      val response = getDeviceSettings()
      // Only a handled success updates the stored map; any failure keeps the last value the server
      // sent.
      if (response is SuccessOrFailure.HandleSuccess) {
        editMap(sharedPrefs) { prefsMap ->
          prefsMap.put(USE_MARKET_LOGIN, response.response.use_market_login)
        }
      }
    }
  }

  private suspend fun getDeviceSettings(): SuccessOrFailure<GetDeviceSettingsResponse> {
    // Runs the request on the RPC-qualified dispatcher rather than on the scope's own context.
    return withContext(coroutineDispatcher) {
      accountsFeatureProxyService.getDeviceSettings(GetDeviceSettingsRequest()).awaitSuccessOrFailure()
    }
  }

  /**
   * Nothing is held that needs releasing on exit.
   */
  override fun onExitScope() {}
}

/**
 * Key shared by the server write and the lazy read; renaming it leaves values saved under the old
 * key unread.
 */
const val USE_MARKET_LOGIN = "use_market_login"
