// Part of the back-end stand-in: the session's own calls besides signing in. `GET /mp/status`
// answers whether the session the request names is still signed in (an ended one gets 401, as
// every authenticated route does). `MultipassAppService/AppUpdateDeviceId` records that the
// session's device asked to update its device id. `/1.0/multipass/create-otk` makes a one-time key
// for the signed-in account (16 random bytes), kept with the account until it is used on the web.
// `AuthService/GetDeviceSettings` (before sign-in) answers the device settings the stand-in keeps:
// whether the market sign-in screens are used (off unless set).
package com.squareup.fakeserver

import com.squareup.protos.multipass.service.CreateOtkRequest
import com.squareup.protos.multipass.service.CreateOtkResponse
import com.squareup.protos.multipass.service.OneTimeKey
import com.squareup.protos.register.api.GetDeviceSettingsRequest
import com.squareup.protos.register.api.GetDeviceSettingsResponse
import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.security.SecureRandom

object SessionEndpoints : Endpoints {
  class Store {
    private val deviceIdUpdates = HashMap<String, Int>()
    private val oneTimeKeys = HashMap<ByteString, String>()
    private val random = SecureRandom()

    /** Whether devices are told to use the market sign-in screens. */
    @Volatile var useMarketLogin: Boolean = GetDeviceSettingsResponse.DEFAULT_USE_MARKET_LOGIN

    @Synchronized
    fun deviceIdUpdated(account: String) {
      deviceIdUpdates[account] = deviceIdUpdates(account) + 1
    }

    /** How many times [account]'s devices asked to update their device id. */
    @Synchronized
    fun deviceIdUpdates(account: String): Int = deviceIdUpdates[account] ?: 0

    /** A new one-time key for [account]. */
    @Synchronized
    fun newOneTimeKey(account: String): ByteString {
      val key = ByteArray(16).also { random.nextBytes(it) }.toByteString()
      oneTimeKeys[key] = account
      return key
    }

    /** The account of the one-time key [key], which is used up; null for an unknown or used key. */
    @Synchronized
    fun useOneTimeKey(key: ByteString): String? = oneTimeKeys.remove(key)

    /** The one-time keys of [account] not yet used. */
    @Synchronized
    fun oneTimeKeys(account: String): List<ByteString> = oneTimeKeys.filterValues { it == account }.keys.toList()
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("GET", "/mp/status", authenticated = true) {
      Reply.json(mapOf("success" to true))
    }
    server.route(
      "POST", "/services/squareup.multipass.external.MultipassAppService/AppUpdateDeviceId",
      authenticated = true
    ) { request ->
      store(server).deviceIdUpdated(request.session!!.account)
      Reply.json(mapOf("success" to true))
    }
    server.route("POST", "/1.0/multipass/create-otk", authenticated = true) { request ->
      request.proto(CreateOtkRequest.ADAPTER)
      val key = store(server).newOneTimeKey(request.session!!.account)
      protoReply(CreateOtkResponse.ADAPTER, CreateOtkResponse.Builder().one_time_key(OneTimeKey(key)).build())
    }
    server.route("POST", "/services/squareup.register.api.AuthService/GetDeviceSettings") { request ->
      request.proto(GetDeviceSettingsRequest.ADAPTER)
      protoReply(
        GetDeviceSettingsResponse.ADAPTER,
        GetDeviceSettingsResponse.Builder().use_market_login(store(server).useMarketLogin).build()
      )
    }
  }
}
