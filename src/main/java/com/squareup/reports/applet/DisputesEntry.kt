/*
 * Disputes entry in the reports section list whose value text follows the dispute notification
 * stream, emitting the active disputes badge while it is true and an empty string otherwise.
 */
package com.squareup.reports.applet

import com.squareup.applet.AppletSectionsListEntry
import com.squareup.disputes.HandlesDisputes
import com.squareup.reports.applet.disputes.DisputesSection
import com.squareup.util.Res
import io.reactivex.Observable

class DisputesEntry(
  section: DisputesSection,
  res: Res,
  private val handlesDisputes: HandlesDisputes
) : AppletSectionsListEntry(section, R.string.reports_disputes, res) {

  override fun getValueTextObservable(): Observable<String> {
    return handlesDisputes.disputeNotification()
        .map { showNotification ->
          if (showNotification) res.getString(R.string.active_disputes_badge) else ""
        }
  }
}
