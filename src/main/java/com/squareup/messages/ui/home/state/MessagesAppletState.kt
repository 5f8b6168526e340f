package com.squareup.messages.ui.home.state

import android.os.Parcelable
import com.squareup.messages.ui.home.workers.MessagesAppletWorkerKey
import kotlinx.parcelize.Parcelize

/**
 * State of the messages applet.
 */
internal sealed class MessagesAppletState : Parcelable {

  /**
   * The applet is checking if the required permissions have been granted.
   */
  @Parcelize object CheckingPermissions : MessagesAppletState()

  /**
   * Showing the overview and the detail of the currently selected
   * [com.squareup.messages.ui.home.state.MessagesAppletDetailState].
   *
   * [workerKeys] is a set of [MessagesAppletWorkerKey]s kept alongside the overview and detail states.
   */
  @Parcelize
  data class ShowingOverviewDetail(
    val overviewState: MessagesAppletOverviewState = MessagesAppletOverviewState.ShowingActiveConversations,
    val detailState: MessagesAppletDetailState = MessagesAppletDetailState.NoConversationSelected,
    val workerKeys: Set<MessagesAppletWorkerKey> = emptySet(),
  ) : MessagesAppletState()
}
