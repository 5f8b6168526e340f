/*
 * Declares the EditItemCategorySelectionScreen subcomponent, scoped to that screen, which a parent
 * component exposes through editItemCategorySelection().
 */
package com.squareup.ui.items

import com.squareup.dagger.SingleIn

import dagger.Subcomponent

@SingleIn(EditItemCategorySelectionScreen::class)
@Subcomponent
interface RealEditItemCategorySelectionScreenComponent : EditItemCategorySelectionScreen
.Component {

  interface ParentComponent {
    fun editItemCategorySelection(): RealEditItemCategorySelectionScreenComponent
  }
}
