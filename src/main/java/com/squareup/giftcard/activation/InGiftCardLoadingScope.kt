package com.squareup.giftcard.activation

import com.squareup.ui.main.RegisterTreeKey

/**
 * Screens which exist inside [GiftCardLoadingScope]'s graph.
 */
abstract class InGiftCardLoadingScope(
  /**
   * This key's parent, the [GiftCardLoadingScope].
   */
  open val parentKeyOfScope: RegisterTreeKey
) : RegisterTreeKey() {
  /**
   * Final so every screen in this scope reports parentKeyOfScope as its parent and cannot override
   * it.
   */
  final override fun getParentKey(): Any {
    return parentKeyOfScope
  }
}
