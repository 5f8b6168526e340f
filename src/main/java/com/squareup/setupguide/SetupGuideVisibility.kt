package com.squareup.setupguide

import io.reactivex.Observable

/**
 * Visibility for the Setup Guide on POS.
 */
interface SetupGuideVisibility {

  /**
   * Emits whether the Setup Guide entry point should be shown.
   */
  fun shouldShowSetupGuideEntryPoint(): Observable<Boolean>

  /**
   * Whether to show the Setup Guide entry point in the support section.
   */
  fun shouldShowSetupGuideInSupport(): Boolean
}
