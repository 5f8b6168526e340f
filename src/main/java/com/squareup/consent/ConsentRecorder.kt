package com.squareup.consent

/** Records the consent the user gave through the app's own banner. */
interface ConsentRecorder {
  /** The user allowed every category of data collection. */
  fun provideConsentForAllCategories()
}
