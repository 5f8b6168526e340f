package com.squareup.identifiers.ipos

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.identifiers.AppIdentifiers
import com.squareup.identifiers.UserAgentBetaSuffixAppender
import javax.inject.Inject

/** Release variant that returns prod identifiers. */
@ContributesBinding(
    scope = AppScope::class,
    boundType = AppIdentifiers::class,
)
/**
 * The user agent is computed once, when this binding is constructed. A later flavor change is not
 * reflected in the stored identifier.
 */
class ReleaseIposAppIdentifiers @Inject constructor(
    betaSuffix: UserAgentBetaSuffixAppender
) : BaseIposAppIdentifiers() {

  /**
   * Unique string identifying our app (and variant), used for the User Agent header.
   */
  override val userAgentIdentifier: String = betaSuffix.maybeAppendSuffix("com.squareup.invoices")
}
