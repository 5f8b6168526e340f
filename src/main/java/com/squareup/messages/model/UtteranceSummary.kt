/*
 * Orders utterances by spokenAtMillis and then id, and bases equals and hashCode on those two
 * fields only.
 */
package com.squareup.messages.model

import android.os.Parcelable
import androidx.core.util.ObjectsCompat
import com.squareup.protos.messenger.v2.Medium
import com.squareup.util.ComparisonChain

sealed class UtteranceSummary : Parcelable, Comparable<UtteranceSummary> {
  abstract val id: Long
  abstract val text: String
  abstract val spokenAtMillis: Long
  abstract val medium: Medium?
  abstract val transcriptId: Long?

  // Newest first; ties broken by descending id.
  override fun compareTo(other: UtteranceSummary): Int {
    return ComparisonChain.start()
      .compare(other.spokenAtMillis, this.spokenAtMillis)
      .compare(other.id, this.id)
      .result()
  }

  override fun equals(other: Any?): Boolean {
    // Text, medium and transcriptId are ignored, so equal results match the ordering and the hash
    // in hashCode.
    return (other is UtteranceSummary) && compareTo(other) == 0
  }

  override fun hashCode(): Int {
    return ObjectsCompat.hash(id, spokenAtMillis)
  }
}
