package com.squareup.messages.ui.home

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.inversion.OverviewDetailLayoutRunner
import com.squareup.dagger.ActivityScope
import com.squareup.messages.ui.conversation.ConversationViewBuilder
import com.squareup.ui.crm.edit.EditCustomerViewBuilder
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.OverridingPosViewBuilder
import javax.inject.Inject

/**
 * Combines the conversation and edit-customer view builders with a base builder that uses
 * OverviewDetailLayoutRunner, bound as MessagesViewBuilder in the activity scope.
 */
@ContributesBinding(scope = ActivityScope::class, boundType = MessagesViewBuilder::class)
class RealMessagesViewBuilder @Inject constructor(
  conversationViewFactory: ConversationViewBuilder,
  editCustomerViewFactory: EditCustomerViewBuilder
) : OverridingPosViewBuilder(
    conversationViewFactory,
    editCustomerViewFactory,
    BasePosViewBuilder(OverviewDetailLayoutRunner)
), MessagesViewBuilder
