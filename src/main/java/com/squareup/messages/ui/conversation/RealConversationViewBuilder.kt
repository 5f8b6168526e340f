/*
 * Assembles the view builder for the conversation screen. The photo gallery builder and the
 * toolbar dialog builder are passed to OverridingPosViewBuilder ahead of a base builder. That base
 * builder holds four bindings: the utterance list, the confirming-action dialog, the error dialog
 * and the main layout runner.
 */
package com.squareup.messages.ui.conversation

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.common.toolbar.dialog.ToolbarDialogViewBuilder
import com.squareup.dagger.ActivityScope
import com.squareup.messages.ui.common.views.MessagesConfirmingActionDialogFactory
import com.squareup.messages.ui.common.views.MessagesErrorDialogFactory
import com.squareup.messages.ui.conversation.view.ConversationMainLayoutRunner
import com.squareup.messages.ui.conversation.view.UtteranceListLayoutRunner
import com.squareup.messages.ui.photogallery.PhotoGalleryViewBuilder
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.OverridingPosViewBuilder
import javax.inject.Inject

/**
 * Anvil binds this class in activity scope as ConversationViewBuilder, so injection sites asking
 * for that interface get this class. Each factory argument is wrapped in its Binding once, at
 * construction.
 */
@ContributesBinding(ActivityScope::class, boundType = ConversationViewBuilder::class)
class RealConversationViewBuilder @Inject constructor(
  photoGalleryViewBuilder: PhotoGalleryViewBuilder,
  toolbarDialogViewFactory: ToolbarDialogViewBuilder,
  utteranceListLayoutRunnerFactory: UtteranceListLayoutRunner.Factory,
  messagesConfirmingActionDialogFactory: MessagesConfirmingActionDialogFactory.Factory,
  messagesErrorDialogFactory: MessagesErrorDialogFactory.Factory
) : OverridingPosViewBuilder(
    photoGalleryViewBuilder,
    toolbarDialogViewFactory,
    BasePosViewBuilder(
        UtteranceListLayoutRunner.Binding(utteranceListLayoutRunnerFactory),
        MessagesConfirmingActionDialogFactory.Binding(messagesConfirmingActionDialogFactory),
        MessagesErrorDialogFactory.Binding(messagesErrorDialogFactory),
        ConversationMainLayoutRunner.Companion
    )
    ),
    ConversationViewBuilder
