/*
 * Possible results the activate-virtual-card step reports, each a stateless singleton case.
 */
package com.squareup.balance.squarecard.order.activatevirtual

internal sealed class ActivateVirtualSquareCardOutput {
  object VirtualCardActivated : ActivateVirtualSquareCardOutput()
  object FinishLater : ActivateVirtualSquareCardOutput()
  object GooglePayIsUnavailable : ActivateVirtualSquareCardOutput()
}
