package com.squareup.onlinestore.settings.v2.createlinkv2

import com.squareup.onlinestore.repository.CheckoutLink

/** Events the [CreateLinkV2Workflow] can output. */
sealed interface CreateLinkV2Output {

  /** Denotes the flow was canceled. */
  object Canceled : CreateLinkV2Output

  /** Denotes the flow finished with [checkoutLink]. */
  data class Success(val checkoutLink: CheckoutLink) : CreateLinkV2Output
}
