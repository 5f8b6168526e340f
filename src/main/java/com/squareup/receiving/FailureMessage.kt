package com.squareup.receiving

import android.os.Parcelable
import com.squareup.protos.client.Status
import kotlinx.parcelize.Parcelize

/**
 * A failure to show: its [title], [body], and whether the user may [retryable] try again.
 * Parcelable so that a screen state holding one can be saved and restored.
 */
@Parcelize
data class FailureMessage(
  val title: String,
  val body: String,
  val retryable: Boolean
) : Parcelable {
  /**
   * The parts of a failure message that a response supplies; a part left null is filled in by
   * [FailureMessageFactory].
   */
  data class Parts @JvmOverloads constructor(
    val title: String? = null,
    val body: String? = null,
    val retryable: Boolean? = null
  ) {
    /** The localized title and description of a response's status. */
    constructor(status: Status?) : this(status?.localized_title, status?.localized_description)

    fun withTitle(title: String?): Parts = copy(title = title)

    fun withBody(body: String?): Parts = copy(body = body)
  }
}
