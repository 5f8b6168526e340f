// Stand-in for the workflow UI library (com.squareup.workflow1.ui.modal): AlertScreen, an alert
// dialog's rendering, and AlertContainerScreen, a rendering with alerts over it.
package com.squareup.workflow1.ui.modal

/** An alert: [title], [message] and [buttons]; each click or cancel goes to [onEvent]. */
data class AlertScreen(
  val buttons: Map<Button, String> = emptyMap(),
  val message: String = "",
  val title: String = "",
  val cancelable: Boolean = true,
  val onEvent: (Event) -> Unit
) {
  enum class Button {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
  }

  sealed class Event {
    data class ButtonClicked(val button: Button) : Event()

    object Canceled : Event()
  }
}

/** [beneathModals] with the alerts [modals] over it. */
data class AlertContainerScreen<B : Any>(
  override val beneathModals: B,
  override val modals: List<AlertScreen> = emptyList()
) : HasModals<B, AlertScreen>
