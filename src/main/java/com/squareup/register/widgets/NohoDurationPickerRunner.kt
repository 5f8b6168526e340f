package com.squareup.register.widgets

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.container.goBackPast
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.widgets.pos.R
import flow.Flow
import io.reactivex.Observable
import javax.inject.Inject
import org.threeten.bp.Duration

/**
 * An helper class for displaying the [NohoDurationPickerDialogScreen].
 */
@SingleIn(ActivityScope::class)
open class NohoDurationPickerRunner @Inject constructor(private val flow: Flow) {

  /**
   * The dialog reads these index fields; showDurationPickerDialog sets them and
   * onDurationPickedFromDialog reads them back.
   */
  internal var dialogTitle: Int = R.string.duration_title
  internal var hourIndex = 0
  internal var minuteIndex = 0
  private var token: Long = 0
  internal var allowZeroDuration = true

  private val durationPicked = PublishRelay.create<DurationAndToken>()

  /**
   * @param dialogTitle Custom title resource for the duration picker
   * @param durationAndToken The initial duration value
   * @param allowZeroDuration Whether or not zero duration is a valid duration
   */
  fun showDurationPickerDialog(
    dialogTitle: Int,
    durationAndToken: DurationAndToken,
    allowZeroDuration: Boolean = true
  ) {
    this@NohoDurationPickerRunner.dialogTitle = dialogTitle
    this@NohoDurationPickerRunner.allowZeroDuration = allowZeroDuration

    // Only whole hours go here; the rest of the hour goes into minuteIndex.
    hourIndex = durationAndToken.duration.toHours().toInt()

    // Truncate the minutes within the hour down to a 5-minute increment.
    minuteIndex = (durationAndToken.duration.toMinutes() % 60 / 5).toInt()
    // The token is handed back unchanged with the picked duration, so a caller can match the
    // result to its request.
    token = durationAndToken.token

    flow.set(NohoDurationPickerDialogScreen())
  }

  internal fun onDialogCancelled() {
    flow.goBackPast(NohoDurationPickerDialogScreen::class.java)
  }

  internal fun onDurationPickedFromDialog() {
    val duration =
        Duration.ofHours(hourIndex.toLong()).plusMinutes(minuteIndex.toLong() * 5)
    durationPicked.accept(DurationAndToken(duration, token))
  }

  /**
   * PublishRelay does not replay, so a subscriber added after a pick misses it.
   */
  open fun datePicked(): Observable<DurationAndToken> {
    return durationPicked
  }

  data class DurationAndToken(val duration: Duration, val token: Long)
}
