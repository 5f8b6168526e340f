/*
 * Binds an OnlineStoreAnalytics into logged-in scope whose three logging methods return at once,
 * so create-link, tap and view events passed in are never recorded.
 */
package com.squareup.onlinestore.analytics

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
class NoOpOnlineStoreAnalytics @Inject constructor() : OnlineStoreAnalytics {

  override fun logCreateLink(event: OnlineStoreCreateLinkEvent) {
    return
  }

  override fun logTap(event: OnlineStoreTapEvent) {
    return
  }

  override fun logView(event: OnlineStoreViewEvent) {
    return
  }
}
