package com.squareup.cardreaders

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope

/**
 * Empty binding for [EcrCustomTmsCache]; the stored value is never returned.
 */
@ContributesBinding(AppScope::class)
object NoOpEcrCustomTmsCache : EcrCustomTmsCache {
  private var ecrCustomTms: EcrCustomTms? = null

  override fun getEcrCustomTms(): EcrCustomTms? {
    return null
  }

  /**
   * The value is only kept here. Reads return null whatever was set, including after a non-null
   * set.
   */
  override fun setEcrCustomTms(ecrCustomTms: EcrCustomTms?) {
    this.ecrCustomTms = ecrCustomTms
  }
}
