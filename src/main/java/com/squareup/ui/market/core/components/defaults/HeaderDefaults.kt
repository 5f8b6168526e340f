package com.squareup.ui.market.core.components.defaults

import com.squareup.ui.market.core.components.properties.Header

object HeaderDefaults {

  /**
   * @param variant [Header.Variant] with a style we're interested in
   * @return [HeaderVariantDefaults] that corresponds to the given [variant]
   */
  fun get(variant: Header.Variant): HeaderVariantDefaults {
    // Parent, modal and multi-step headers allow unlimited title lines; modal compact and child
    // headers get one line.
    return when (variant) {
      Header.Variant.PARENT,
      Header.Variant.MODAL,
      Header.Variant.MULTI_STEP -> HeaderVariantDefaults.LargeVariantDefaults
      Header.Variant.MODAL_COMPACT,
      Header.Variant.CHILD -> HeaderVariantDefaults.CompactVariantDefaults
    }
  }

  /**
   * @param variant [Header.TitleLayoutMode] with a style we're interested in
   * @return [HeaderVariantDefaults] that corresponds to the given [variant]
   */
  fun get(variant: Header.TitleLayoutMode): HeaderVariantDefaults {
    // Exhaustive when: adding a layout mode fails compilation until it is mapped here.
    return when (variant) {
      Header.TitleLayoutMode.LARGE -> HeaderVariantDefaults.LargeVariantDefaults
      Header.TitleLayoutMode.COMPACT -> HeaderVariantDefaults.CompactVariantDefaults
    }
  }
}
