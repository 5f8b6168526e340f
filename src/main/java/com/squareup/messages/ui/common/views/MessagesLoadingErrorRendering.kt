/*
 * Shows a loading error as a layer. The title and description text models are resolved against the
 * root view's context and written into the two text views of the inflated binding.
 */
package com.squareup.messages.ui.common.views

import com.squareup.messages.ui.common.views.databinding.MessagesLoadingErrorBinding
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewFactory

data class MessagesLoadingErrorRendering(
  val title: TextModel<CharSequence>,
  val description: TextModel<CharSequence>,
) : LayerViewRendering<MessagesLoadingErrorRendering> {
  override val viewFactory: ViewFactory<MessagesLoadingErrorRendering> =
    LayoutRunner.bind(MessagesLoadingErrorBinding::inflate) { rendering, _ ->
      errorTitle.text = rendering.title.evaluate(root.context)
      errorDescription.text = rendering.description.evaluate(root.context)
    }
}
