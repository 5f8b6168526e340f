// Part of the back-end stand-in: the deposit schedule. Each signed-in account's schedule is kept
// as last saved; an account that never saved one has the default schedule: every day, Monday
// first, deposited in one to two business days with the close of day at 17:00 on that day.
package com.squareup.fakeserver

import com.squareup.protos.client.depositsettings.DayOfWeekDepositSettings
import com.squareup.protos.client.depositsettings.DepositInterval
import com.squareup.protos.client.depositsettings.DepositSettings
import com.squareup.protos.client.depositsettings.GetDepositSettingsRequest
import com.squareup.protos.client.depositsettings.GetDepositSettingsResponse
import com.squareup.protos.client.depositsettings.SetDepositSettingsRequest
import com.squareup.protos.client.depositsettings.SetDepositSettingsResponse
import com.squareup.protos.common.time.DayTime
import com.squareup.protos.common.time.LocalTime

object DepositSettingsEndpoints : Endpoints {
  const val DEFAULT_CUTOFF_HOUR = 17

  val defaultSettings: DepositSettings = DepositSettings(
    (1..7).map { day ->
      DayOfWeekDepositSettings(
        day,
        DepositInterval(DayTime(day, LocalTime(DEFAULT_CUTOFF_HOUR, 0)), false)
      )
    },
    false,
    false,
    LocalTime(DEFAULT_CUTOFF_HOUR, 0)
  )

  class Store {
    private val settings = HashMap<String, DepositSettings>()

    @Synchronized
    fun settings(account: String): DepositSettings = settings[account] ?: defaultSettings

    @Synchronized
    fun save(account: String, saved: DepositSettings) {
      settings[account] = saved
    }
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/deposits/get-deposit-settings", authenticated = true) { request ->
      request.proto(GetDepositSettingsRequest.ADAPTER)
      protoReply(
        GetDepositSettingsResponse.ADAPTER,
        GetDepositSettingsResponse(store(server).settings(request.session!!.account))
      )
    }
    server.route("POST", "/1.0/deposits/set-deposit-settings", authenticated = true) { request ->
      val set = request.proto(SetDepositSettingsRequest.ADAPTER)
      val account = request.session!!.account
      set.deposit_settings?.let { store(server).save(account, it) }
      protoReply(
        SetDepositSettingsResponse.ADAPTER,
        SetDepositSettingsResponse(store(server).settings(account))
      )
    }
  }
}
