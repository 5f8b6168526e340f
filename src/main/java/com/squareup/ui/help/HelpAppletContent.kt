package com.squareup.ui.help

import com.squareup.analytics.RegisterTapName
import io.reactivex.Observable

/**
 * One row of the help applet's content lists (learn more, FAQ, troubleshooting, tutorials): a
 * title, an optional subtitle, the tap logged when it is clicked, an optional badge and, for a
 * static link, the string id of the URL it opens.
 */
abstract class HelpAppletContent(
  name: Int,
  subtext: String? = null,
  tap: RegisterTapName,
  badgeStringId: Int? = null,
  linkStringId: Int? = null
) {
  constructor(
    titleStringId: Int,
    subtitle: String?,
    tapName: RegisterTapName
  ) : this(titleStringId, subtitle, tapName, null, null)

  @JvmField val titleStringId: Int = name
  @JvmField val subtitle: String? = subtext
  @JvmField val registerTapName: RegisterTapName = tap
  @JvmField var badgeStringId: Int? = badgeStringId
  @JvmField val linkStringId: Int? = linkStringId

  /** Shown unless a subclass says otherwise. */
  open fun shouldDisplay(): Boolean = true

  /** Reads [shouldDisplay] when subscribed. */
  open fun shouldDisplayObservable(): Observable<Boolean> =
    Observable.fromCallable { shouldDisplay() }

  /** Recomputes [badgeStringId]; the badge given at construction stays by default. */
  open fun updateBadge() {
  }

  /** Static links are opened by the runner from [linkStringId]; other content acts here. */
  open fun onClick() {
  }
}
