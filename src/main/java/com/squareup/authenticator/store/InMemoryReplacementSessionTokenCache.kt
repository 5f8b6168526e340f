/*
 * Holds at most one replacement session token in memory for the app-wide singleton and gives it
 * out once through the clear call.
 */
package com.squareup.authenticator.store

import com.squareup.account.SecretString
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
internal class InMemoryReplacementSessionTokenCache @Inject constructor() :
  ReplacementSessionTokenCache {
  var replacementSessionToken: SecretString? = null
  /**
   * Returns the token held before the call, then sets the field to null, so a repeat call returns
   * null until the public property is assigned again.
   */
  override fun clearReplacementSessionToken(): SecretString? =
    replacementSessionToken.also { replacementSessionToken = null }
}
