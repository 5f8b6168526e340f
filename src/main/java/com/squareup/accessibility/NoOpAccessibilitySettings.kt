/*
 * Accessibility settings bound in the app scope that report magnification and TalkBack as off and
 * ignore every change, logging each call at debug level under LOG_TAG.
 */
package com.squareup.accessibility

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import io.reactivex.Observable
import javax.inject.Inject
import timber.log.Timber

/**
 * No-op implementation of AccessibilitySettings.
 */
@ContributesBinding(AppScope::class)
class NoOpAccessibilitySettings @Inject constructor() : AccessibilitySettings {
  /**
   * Observable.never emits nothing and never completes, so subscribers to TalkBack state get no
   * updates.
   */
  override val talkBackState: Observable<Boolean> = Observable.never()

  override fun isMagnificationEnabled(): Boolean {
    Timber.tag(LOG_TAG).d("Return false to isMagnificationEnabled.")
    return false
  }

  /**
   * The requested value is dropped; a later isMagnificationEnabled call still returns false.
   */
  override fun setMagnificationEnabled(isEnabled: Boolean) {
    Timber.tag(LOG_TAG).d("isMagnificationEnabled is no-op.")
  }

  override fun isTalkBackEnabled(): Boolean {
    Timber.tag(LOG_TAG).d("Return false to isTalkBackEnabled.")
    return false
  }

  override fun setTalkBackEnabled(isEnabled: Boolean) {
    Timber.tag(LOG_TAG).d("isTalkBackEnabled is no-op.")
  }

  companion object {
    const val LOG_TAG = "NoOpAccessibilitySettings"
  }
}
