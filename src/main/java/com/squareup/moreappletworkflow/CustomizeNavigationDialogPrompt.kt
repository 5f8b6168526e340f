package com.squareup.moreappletworkflow

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A mediator that vends request and click event flows for the custom navigation dialog prompt.
 *
 * Actions passed to [requestAction] are emitted on [requestAction], and events passed to
 * [clickEvent] are emitted on [clickEvent].
 */
@SingleIn(ActivityScope::class)
class CustomizeNavigationDialogPrompt @Inject constructor() {
  enum class RequestAction {
    ShowDialog,
    HideDialog;
  }

  enum class ClickEvent {
    DismissClick,
    CustomizeClick;
  }

  /**
   * With no replay, actions sent before anything collects are lost; one buffer slot lets tryEmit
   * succeed while a collector is busy.
   */
  private val _requestActions = MutableSharedFlow<RequestAction>(extraBufferCapacity = 1)
  val requestAction: Flow<RequestAction> = _requestActions

  private val _clickEvents = MutableSharedFlow<ClickEvent>(extraBufferCapacity = 1)
  val clickEvent: Flow<ClickEvent> = _clickEvents

  fun requestAction(action: RequestAction) {
    // The result is ignored, so the action is dropped if the buffer slot is still full.
    _requestActions.tryEmit(action)
  }

  fun clickEvent(event: ClickEvent) {
    _clickEvents.tryEmit(event)
  }
}
