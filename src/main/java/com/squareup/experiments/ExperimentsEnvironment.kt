package com.squareup.experiments

import java.util.concurrent.TimeUnit

/** Which experiments server to ask. */
enum class Environment {
  Production,
  Staging
}

/** What experiments may target a device by. */
data class DeviceAttributes(
  val countryCode: String,
  val locale: String
) {
  val country: String get() = countryCode
}

/** Whether and how often the client fetches experiments again while the app runs. */
sealed class PeriodicRefreshPolicy {
  object Disabled : PeriodicRefreshPolicy()

  data class WithInterval(
    val timeInterval: Long,
    val intervalUnit: TimeUnit
  ) : PeriodicRefreshPolicy() {
    val duration: Long get() = timeInterval
    val unit: TimeUnit get() = intervalUnit
  }
}

interface PeriodicRefreshPolicyProvider {
  fun getPolicy(): PeriodicRefreshPolicy
}

/** Never fetches again once started. */
object AlwaysDisabledRefreshPolicy : PeriodicRefreshPolicyProvider {
  override fun getPolicy(): PeriodicRefreshPolicy = PeriodicRefreshPolicy.Disabled
}
