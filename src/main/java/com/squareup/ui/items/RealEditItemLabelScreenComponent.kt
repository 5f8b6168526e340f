/*
 * Declares the EditItemLabelScreen subcomponent, scoped to that screen and obtained from a parent
 * via editItemLabel().
 */
package com.squareup.ui.items

import com.squareup.dagger.SingleIn

import dagger.Subcomponent

@SingleIn(EditItemLabelScreen::class)
@Subcomponent
interface RealEditItemLabelScreenComponent : EditItemLabelScreen.Component {

  interface ParentComponent {
    fun editItemLabel(): RealEditItemLabelScreenComponent
  }
}
