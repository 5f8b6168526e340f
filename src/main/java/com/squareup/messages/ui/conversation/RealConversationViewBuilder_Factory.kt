/*
 * Dagger factory for RealConversationViewBuilder that keeps one provider per constructor argument.
 * The five providers are stored and are not resolved until get() runs. At that point each one is
 * resolved and the results are passed to newInstance, which calls the injected constructor
 * directly. No instance is cached, so every get() builds a new RealConversationViewBuilder with
 * its own bindings.
 */
package com.squareup.messages.ui.conversation

import com.squareup.common.toolbar.dialog.ToolbarDialogViewBuilder
import com.squareup.messages.ui.common.views.MessagesConfirmingActionDialogFactory
import com.squareup.messages.ui.common.views.MessagesErrorDialogFactory
import com.squareup.messages.ui.conversation.view.UtteranceListLayoutRunner
import com.squareup.messages.ui.photogallery.PhotoGalleryViewBuilder
import dagger.internal.Factory
import javax.inject.Provider

class RealConversationViewBuilder_Factory(
  private val photoGalleryViewBuilder: Provider<PhotoGalleryViewBuilder>,
  private val toolbarDialogViewFactory: Provider<ToolbarDialogViewBuilder>,
  private val utteranceListLayoutRunnerFactory: Provider<UtteranceListLayoutRunner.Factory>,
  private val messagesConfirmingActionDialogFactory: Provider<MessagesConfirmingActionDialogFactory.Factory>,
  private val messagesErrorDialogFactory: Provider<MessagesErrorDialogFactory.Factory>
) : Factory<RealConversationViewBuilder> {
  /**
   * Resolves the providers left to right in constructor order, so a provider that fails to supply
   * a value aborts the build before any later provider is touched.
   */
  override fun get(): RealConversationViewBuilder {
    return newInstance(
        photoGalleryViewBuilder.get(), toolbarDialogViewFactory.get(),
        utteranceListLayoutRunnerFactory.get(), messagesConfirmingActionDialogFactory.get(),
        messagesErrorDialogFactory.get())
  }

  /**
   * Static entry points are marked JvmStatic so they can be called as plain static methods on the
   * factory class.
   */
  companion object {
    @JvmStatic
    fun create(
      photoGalleryViewBuilder: Provider<PhotoGalleryViewBuilder>,
      toolbarDialogViewFactory: Provider<ToolbarDialogViewBuilder>,
      utteranceListLayoutRunnerFactory: Provider<UtteranceListLayoutRunner.Factory>,
      messagesConfirmingActionDialogFactory: Provider<MessagesConfirmingActionDialogFactory.Factory>,
      messagesErrorDialogFactory: Provider<MessagesErrorDialogFactory.Factory>
    ): RealConversationViewBuilder_Factory = RealConversationViewBuilder_Factory(
        photoGalleryViewBuilder, toolbarDialogViewFactory, utteranceListLayoutRunnerFactory,
        messagesConfirmingActionDialogFactory, messagesErrorDialogFactory
        )

    /**
     * Builds the view builder straight from resolved dependencies. The arguments must follow the
     * constructor's parameter order.
     */
    @JvmStatic
    fun newInstance(
      photoGalleryViewBuilder: PhotoGalleryViewBuilder,
      toolbarDialogViewFactory: ToolbarDialogViewBuilder,
      utteranceListLayoutRunnerFactory: UtteranceListLayoutRunner.Factory,
      messagesConfirmingActionDialogFactory: MessagesConfirmingActionDialogFactory.Factory,
      messagesErrorDialogFactory: MessagesErrorDialogFactory.Factory
    ): RealConversationViewBuilder = RealConversationViewBuilder(
        photoGalleryViewBuilder, toolbarDialogViewFactory, utteranceListLayoutRunnerFactory,
        messagesConfirmingActionDialogFactory, messagesErrorDialogFactory
        )
  }
}
