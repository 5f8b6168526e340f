/*
 * Builds OrderItemSelectionMosaicRenderingInput for Dagger from a provider of the subtitle
 * formatter.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.ui.orderhub.util.text.LineItemSubtitleFormatter

import dagger.internal.Factory

import javax.inject.Provider

class OrderItemSelectionMosaicRenderingInput_Factory(
  private val lineItemSubtitleFormatter: Provider<LineItemSubtitleFormatter>
) : Factory<OrderItemSelectionMosaicRenderingInput> {
  /**
   * Fetches a formatter from the provider on each call and passes it to newInstance, so every get
   * returns a new input.
   */
  override fun `get`(): OrderItemSelectionMosaicRenderingInput =
      newInstance(lineItemSubtitleFormatter.`get`())

  public companion object {
    // Only stores the provider; the formatter is not read until get runs.
    @JvmStatic
    public fun create(lineItemSubtitleFormatter: Provider<LineItemSubtitleFormatter>):
        OrderItemSelectionMosaicRenderingInput_Factory =
        OrderItemSelectionMosaicRenderingInput_Factory(lineItemSubtitleFormatter)

    // Builds the input directly from a formatter already in hand.
    @JvmStatic
    public fun newInstance(lineItemSubtitleFormatter: LineItemSubtitleFormatter):
        OrderItemSelectionMosaicRenderingInput = OrderItemSelectionMosaicRenderingInput(lineItemSubtitleFormatter)
  }
}
