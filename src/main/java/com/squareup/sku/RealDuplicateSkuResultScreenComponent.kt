/*
 * Dagger subcomponent for the duplicate SKU result screen, obtained from a parent through
 * duplicateSkuResultScreen().
 */
package com.squareup.sku

import dagger.Subcomponent

@Subcomponent internal interface RealDuplicateSkuResultScreenComponent :
    DuplicateSkuResultScreen.Component {

  interface ParentComponent {
    fun duplicateSkuResultScreen(): RealDuplicateSkuResultScreenComponent
  }
}
