/*
 * Tracks the primary system locale and exposes it as a stream. The stream emits the current locale
 * on subscription and again each time the system broadcasts a locale change.
 */
package com.squareup.locale

import android.app.Application
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.Main
import com.squareup.util.rx2.registerForIntents
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.Locale
import javax.inject.Inject

@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
class RealLocaleChangedNotifier @Inject constructor(
  context: Application,
  @Main private val mainScheduler: Scheduler
) : LocaleChangedNotifier {

  override val currentLocale: Locale
    // Returns the primary system locale; LocaleList is only
    // available on >= Android Nougat.
    get() {
      return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // Resources.getSystem() carries the device configuration, not the configuration of an
        // app-level context such as the one LocaleOverrideFactory creates.
        Resources.getSystem().configuration.locales.get(0)
      } else {
        @Suppress("DEPRECATION")
        Resources.getSystem().configuration.locale
      }
    }

  /**
   * startWith emits the locale read at subscription, ahead of any broadcast. Each broadcast is
   * mapped after observeOn, so the locale is re-read on the main scheduler and not taken from the
   * intent.
   */
  override val locale: Observable<Locale> =
    context.registerForIntents(Intent.ACTION_LOCALE_CHANGED)
        .observeOn(mainScheduler)
        .map { currentLocale }
        .startWith(Observable.fromCallable { currentLocale })
}
