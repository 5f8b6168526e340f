/*
 * Builds ConversationSheetRenderer instances. The action factory is resolved from its provider on
 * each get(), while the photo gallery provider is wrapped in DoubleCheck.lazy, so the renderer
 * gets a Lazy that defers creating the workflow until first use.
 */
package com.squareup.messages.ui.conversation.renderers

import com.squareup.messages.ui.conversation.ConversationActionFactory
import com.squareup.messages.ui.photogallery.PhotoGalleryWorkflow
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import javax.inject.Provider

public class ConversationSheetRenderer_Factory(
  private val actionFactory: Provider<ConversationActionFactory>,
  private val photoGalleryWorkflow: Provider<PhotoGalleryWorkflow>
) : Factory<ConversationSheetRenderer> {
  /**
   * A new Lazy is made for each get(), so two renderers share one gallery workflow only if the
   * provider itself is scoped.
   */
  public override fun `get`(): ConversationSheetRenderer = newInstance(
      actionFactory.get(),
      DoubleCheck.lazy(photoGalleryWorkflow)
  )

  public companion object {
    // Only stores the providers; nothing is resolved yet.
    @JvmStatic
    public fun create(
      actionFactory: Provider<ConversationActionFactory>,
      photoGalleryWorkflow: Provider<PhotoGalleryWorkflow>
    ): ConversationSheetRenderer_Factory = ConversationSheetRenderer_Factory(
        actionFactory,
        photoGalleryWorkflow
    )

    // Takes an already built Lazy, letting callers control when the workflow is created.
    @JvmStatic
    public fun newInstance(
      actionFactory: ConversationActionFactory,
      photoGalleryWorkflow: Lazy<PhotoGalleryWorkflow>
    ): ConversationSheetRenderer = ConversationSheetRenderer(
        actionFactory,
        photoGalleryWorkflow
    )
  }
}
