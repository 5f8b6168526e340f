/*
 * Shows a date in a text field and edits it through the date picker dialog. A tap sends the
 * current date (or today) and the bounds to LegacyNohoDatePickerRunner under this view's token.
 * While attached, the view listens to the picks for that token, shows each one and passes it to
 * the listener. The runner and currentTime are injected when the view is attached.
 */
package com.squareup.register.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.squareup.dagger.Components
import com.squareup.time.CurrentTime
import io.reactivex.disposables.Disposable
import java.text.DateFormat
import java.util.Calendar
import javax.inject.Inject
import org.threeten.bp.LocalDate

/**
 * A field showing a date; a tap opens the date picker dialog through
 * [LegacyNohoDatePickerRunner], and the date picked there is shown and reported to the listener.
 */
class LegacyNohoDatePickerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

  interface Component {
    fun inject(view: LegacyNohoDatePickerView)
  }

  @Inject lateinit var runner: LegacyNohoDatePickerRunner
  @Inject lateinit var currentTime: CurrentTime

  /** How the date is written in the field. */
  val dateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)

  var date: LocalDate? = null
    set(value) {
      field = value
      // A null date shows an empty field; otherwise the date is formatted from a Calendar set to
      // that day at local midnight.
      text = value?.let { dateFormat.format(it.toCalendar().time) }.orEmpty()
    }

  var minDate: LocalDate? = null
  var maxDate: LocalDate? = null

  /** Offers a clear button in the dialog, which sets a null date. */
  var allowClear: Boolean = false

  private var listener: ((LocalDate?) -> Unit)? = null
  private var picks: Disposable? = null
  /**
   * Unique among the view ids generated in this process, so the runner's pick stream is narrowed
   * to the dialogs this view opened.
   */
  private val token = View.generateViewId().toLong()

  init {
    isFocusable = true
    isClickable = true
    setOnClickListener {
      // Falls back to today and to the companion's bounds when no date or limit is set.
      runner.showDatePicker(
        LegacyNohoDatePickerRunner.DatePickerArgs(
          token = token,
          currentDate = date ?: currentTime.localDate(),
          minDate = minDate ?: DEFAULT_MIN_DATE,
          maxDate = maxDate ?: DEFAULT_MAX_DATE,
          allowClear = allowClear
        )
      )
    }
  }

  fun setOnDateSelectedListener(listener: (LocalDate?) -> Unit) {
    this.listener = listener
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (!isInEditMode) {
      Components.component(context, Component::class.java).inject(this)
      // Subscribes on each attach and disposes on detach, so a pick that arrives while the view is
      // detached is neither shown nor reported.
      picks = runner.datePicked(token).subscribe { picked ->
        date = picked.date
        listener?.invoke(picked.date)
      }
    }
  }

  override fun onDetachedFromWindow() {
    picks?.dispose()
    picks = null
    super.onDetachedFromWindow()
  }

  private fun LocalDate.toCalendar(): Calendar = Calendar.getInstance().apply {
    // clear() drops the time fields. Calendar months count from 0, so March (monthValue 3) is set
    // as 2.
    clear()
    set(year, monthValue - 1, dayOfMonth)
  }

  private companion object {
    val DEFAULT_MIN_DATE: LocalDate = LocalDate.of(1900, 1, 1)
    val DEFAULT_MAX_DATE: LocalDate = LocalDate.of(2100, 12, 31)
  }
}
