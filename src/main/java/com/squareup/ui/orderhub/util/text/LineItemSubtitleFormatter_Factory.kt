/*
 * Supplies LineItemSubtitleFormatter instances for Dagger, reading the resources and per-unit
 * formatter from their providers on each request.
 */
package com.squareup.ui.orderhub.util.text

import com.squareup.quantity.PerUnitFormatter
import com.squareup.util.Res
import dagger.internal.Factory
import javax.inject.Provider

class LineItemSubtitleFormatter_Factory(
  private val res: Provider<Res>,
  private val perUnitFormatter: Provider<PerUnitFormatter>
) : Factory<LineItemSubtitleFormatter> {
  /**
   * Every call builds a new formatter from fresh provider values.
   */
  override fun get() =
    newInstance(res.get(), perUnitFormatter.get())

  companion object {
    @JvmStatic fun create(
      res: Provider<Res>,
      perUnitFormatter: Provider<PerUnitFormatter>
    ) = LineItemSubtitleFormatter_Factory(res, perUnitFormatter)

    // Builds one directly from dependencies that are already resolved.
    @JvmStatic
    fun newInstance(
      res: Res,
      perUnitFormatter: PerUnitFormatter
    ) = LineItemSubtitleFormatter(res, perUnitFormatter)
  }
}
