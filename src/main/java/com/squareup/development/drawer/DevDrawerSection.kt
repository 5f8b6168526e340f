/*
 * Describes one dev drawer section as a layout resource, the coordinator bound to it, a title and
 * a rank.
 */
package com.squareup.development.drawer

import androidx.annotation.LayoutRes
import com.squareup.coordinators.Coordinator

interface DevDrawerSection {
  enum class Rank {
    APP_INFO,
    NETWORK_LOGIN,
    HAIRBALL_MISC,
    CONNECTIVITY,
    FEATURES,
    LEAK_CANARY,
    ANALYTICS,
    EMV,
    SWIPE,
    CARDREADERS,
    PUSH,
    HAIRBALL_MAIN,
    SCALES,
    BARCODE_SCANNERS,
    CASH_DRAWERS,
    CASH_APP,
    SQUID_EXTRAS,
    T2_EXTRAS,
    X2_EXTRAS,
    SIGN_IN_APP_ENDPOINTS,
    LAST
  }

  @get:LayoutRes val layoutContentId: Int
  val coordinator: Coordinator
  val title: String
  /**
   * Defaults to LAST, the final Rank constant, unless a section overrides it.
   */
  val rank: Rank get() = Rank.LAST
}
