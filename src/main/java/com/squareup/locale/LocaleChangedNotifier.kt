package com.squareup.locale

import io.reactivex.Observable
import java.util.Locale

/** The device's locale, and its changes as the user picks another language. */
interface LocaleChangedNotifier {
  /** The locale now. */
  val currentLocale: Locale

  /** The current locale at once, then each new one. */
  val locale: Observable<Locale>
}
