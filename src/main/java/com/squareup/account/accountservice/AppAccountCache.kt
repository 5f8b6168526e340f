package com.squareup.account.accountservice

/** The account data the app keeps between runs. */
interface AppAccountCache {
  /** Forgets the cached account and session, for [reason]. */
  fun clearCache(reason: ClearCacheReason = ClearCacheReason.Default)
}
