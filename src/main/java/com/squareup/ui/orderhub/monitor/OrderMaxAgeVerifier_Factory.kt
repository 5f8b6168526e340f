/*
 * Supplies OrderMaxAgeVerifier instances for dependency injection from providers of a date
 * formatter, account status settings and the current time. create stores the providers. get
 * resolves all three on every call and passes them to newInstance, which runs the constructor, so
 * each get returns a new verifier.
 */
package com.squareup.ui.orderhub.monitor

import com.squareup.settings.server.AccountStatusSettings
import com.squareup.time.CurrentTime
import com.squareup.ui.orderhub.util.text.DateAndTimeFormatter
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "RedundantVisibilityModifier",
    "unused",
)
public class OrderMaxAgeVerifier_Factory(
  private val dateAndTimeFormatter: Provider<DateAndTimeFormatter>,
  private val accountStatusSettings: Provider<AccountStatusSettings>,
  private val currentTime: Provider<CurrentTime>,
) : Factory<OrderMaxAgeVerifier> {
  /**
   * Resolves each provider again on every call, in constructor order, and keeps no instance
   * between calls.
   */
  override fun `get`(): OrderMaxAgeVerifier = newInstance(dateAndTimeFormatter.get(),
      accountStatusSettings.get(), currentTime.get())

  public companion object {
    @JvmStatic
    public fun create(
      dateAndTimeFormatter: Provider<DateAndTimeFormatter>,
      accountStatusSettings: Provider<AccountStatusSettings>,
      currentTime: Provider<CurrentTime>,
    ): OrderMaxAgeVerifier_Factory = OrderMaxAgeVerifier_Factory(dateAndTimeFormatter,
        accountStatusSettings, currentTime)

    // Constructs a verifier directly from resolved dependencies, with arguments in the same order
    // as the constructor.
    @JvmStatic
    public fun newInstance(
      dateAndTimeFormatter: DateAndTimeFormatter,
      accountStatusSettings: AccountStatusSettings,
      currentTime: CurrentTime,
    ): OrderMaxAgeVerifier = OrderMaxAgeVerifier(dateAndTimeFormatter, accountStatusSettings,
        currentTime)
  }
}
