package com.squareup.authenticator.services.featureproxy

import kotlin.Lazy

/**
 * Use this class as a proxy for retrieving feature flags.
 */
interface AccountsFeatureProxy {

  /**
   * Returns true if Market login is enabled, false otherwise.
   */
  var marketLoginIsEnabled: Lazy<Boolean>
}
