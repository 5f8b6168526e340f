/*
 * Describes a card row with texts, an icon, an action and error and progress flags.
 */
package com.squareup.messages.ui.conversation.data

import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel

public interface ContextualCardRow<T> {
  public val title: TextModel<CharSequence>

  public val subtitle: TextModel<CharSequence>

  public val message: TextModel<CharSequence>?

  public val description: TextModel<CharSequence>?

  public val icon: DrawableModel

  public val actionText: TextModel<CharSequence>

  public val isErrored: Boolean

  public val isActionEnabled: Boolean

  public val isProgressVisible: Boolean

  public val onActionClicked: () -> Unit

  /**
   * Returns the implementing row type `T` with only the progress flag changed, so progress can be
   * toggled without rebuilding the row.
   */
  public fun withProgressVisible(isProgressVisible: Boolean): T
}
