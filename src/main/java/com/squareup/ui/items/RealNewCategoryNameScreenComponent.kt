/*
 * Subcomponent scoped to NewCategoryNameScreen; its ParentComponent declares newCategoryName,
 * which creates it.
 */
package com.squareup.ui.items

import com.squareup.dagger.SingleIn
import dagger.Subcomponent

@SingleIn(NewCategoryNameScreen::class)
@Subcomponent
interface RealNewCategoryNameScreenComponent : NewCategoryNameScreen.Component {

  interface ParentComponent {

    fun newCategoryName(): RealNewCategoryNameScreenComponent
  }
}
