@file:JvmName("RenderTypesKt")

package com.squareup.print.payload

import com.squareup.print.payload.ReceiptPayload.RenderType

/**
 * Whether the receipt's header says if it is for a purchase or a refund: only the ordinary
 * receipt does; a gift receipt and a formal receipt leave it out.
 */
fun RenderType.showsTransactionType(): Boolean = this == RenderType.RECEIPT
