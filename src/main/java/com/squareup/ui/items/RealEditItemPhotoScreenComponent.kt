/*
 * Declares the Dagger subcomponent for EditItemPhotoScreen, scoped to that screen.
 */
package com.squareup.ui.items

import com.squareup.dagger.SingleIn
import dagger.Subcomponent

/**
 * @see RealEditItemScopeComponent
 *
 * Dagger subcomponent for [EditItemPhotoScreen].
 */
@Subcomponent
@SingleIn(EditItemPhotoScreen::class)
interface RealEditItemPhotoScreenComponent :
  EditItemPhotoScreen.Component {

  /**
   * A parent that extends this interface gets editItemPhoto(), which creates the photo screen's
   * child component.
   */
  interface ParentComponent {
    fun editItemPhoto(): RealEditItemPhotoScreenComponent
  }
}
