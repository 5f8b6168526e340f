package com.squareup.help.messages

import com.squareup.util.ForegroundActivityProvider
import io.reactivex.Observable
import javax.inject.Inject

/** Which kind of the app's activities is in the foreground, if any. */
sealed class ForegroundedActivity {
  /** The support messages activity is in the foreground. */
  object ForegroundIsHelpshiftActivity : ForegroundedActivity()

  /** Another activity of the app is in the foreground. */
  object ForegroundIsOtherActivity : ForegroundedActivity()

  /** No activity of the app is in the foreground. */
  object NoForegroundActivity : ForegroundedActivity()
}

/** Tells whether the support messages activity, another activity or none is in the foreground. */
class ForegroundedActivityListener @Inject constructor(
  private val foregroundActivityProvider: ForegroundActivityProvider
) {
  /** The current value first, then each change. */
  val foregroundedActivity: Observable<ForegroundedActivity>
    get() = foregroundActivityProvider.resumedActivity()
      .map { resumed ->
        when (resumed.valueOrNull) {
          null -> ForegroundedActivity.NoForegroundActivity
          is HelpshiftMessagesActivity -> ForegroundedActivity.ForegroundIsHelpshiftActivity
          else -> ForegroundedActivity.ForegroundIsOtherActivity
        }
      }
      .distinctUntilChanged()
}
