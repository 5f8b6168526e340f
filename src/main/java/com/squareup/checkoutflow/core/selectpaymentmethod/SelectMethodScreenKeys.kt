/*
 * Builds and recognizes the keys for the two select-method screens. Each per-tender key is a copy
 * of the base PRIMARY or SECONDARY key with the tender index as its sub-name. The is-checks test a
 * key with castOrNull against the base key.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.workflow.pos.legacy.Screen
import kotlin.jvm.JvmStatic

object SelectMethodScreenKeys {
  val PRIMARY = Screen.Key<SelectMethod.ScreenData, SelectMethod.Event>("${this::class.java.name}-PRIMARY")
  val SECONDARY = Screen.Key<SelectMethod.ScreenData, SelectMethod.Event>("${this::class.java.name}-SECONDARY")

  @JvmStatic fun primaryScreenKey(tenderIndex: Int) =
    PRIMARY.copy(subName = tenderIndex.toString())

  @JvmStatic fun secondaryScreenKey(tenderIndex: Int) =
    SECONDARY.copy(subName = tenderIndex.toString())

  @JvmStatic fun isPrimaryScreenKey(key: Screen.Key<*, *>) = key.castOrNull(PRIMARY) != null
  @JvmStatic fun isSecondaryScreenKey(key: Screen.Key<*, *>) = key.castOrNull(SECONDARY) != null
  @JvmStatic fun matchesSelectMethodScreenKey(key: Screen.Key<*, *>) =
    isPrimaryScreenKey(key) || isSecondaryScreenKey(key)
}
