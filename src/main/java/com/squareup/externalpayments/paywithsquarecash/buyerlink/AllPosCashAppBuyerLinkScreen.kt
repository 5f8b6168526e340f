/*
 * Wraps a PosCashAppBuyerLinkScreen so that it can render as a layer.
 */
package com.squareup.externalpayments.paywithsquarecash.buyerlink

import com.squareup.workflow.pos.legacy.LayerRendering

internal data class AllPosCashAppBuyerLinkScreen(
  val screen: PosCashAppBuyerLinkScreen
) : LayerRendering
