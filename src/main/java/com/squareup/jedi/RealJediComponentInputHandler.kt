package com.squareup.jedi

import android.content.Context
import com.squareup.protos.jedi.service.Input
import com.squareup.protos.jedi.service.InputKind
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * JediComponentInputHandler that delegates to a JediWorkflowScreen and keeps track of text inputs.
 *
 * The text of onTextInput() and onRequiredTextInput() is stored in {currentTextInputs}. It also
 * keeps track of whether all required text inputs reach their minimum length so that we can make
 * the button enabled at the appropriate time.
 */
class RealJediComponentInputHandler(
  private val screen: JediWorkflowScreen
) : JediComponentInputHandler {
  /**
   * Starts true, so the button is enabled before any required input reports.
   */
  private val requiredTextInputsUpdated = BehaviorSubject.createDefault(true)
  /**
   * Keyed by component name. A later entry for the same component replaces the earlier text.
   */
  private val currentTextInputs: MutableMap<String, String> = mutableMapOf()
  private val requiredTextStatus: MutableMap<String, Boolean> = mutableMapOf()

  override fun onLink(context: Context, link: String) {
    screen.onLinkTapped(link)
  }

  override fun onCall(phoneLink: String) {
    screen.onLinkTapped(phoneLink)
  }

  override fun onMessageUs() {
    screen.onMessagingTapped(Unit)
  }

  override fun onTextInput(componentName: String, text: String) {
    currentTextInputs[componentName] = text
  }

  override fun onRequiredTextInput(componentName: String, text: String, minLength: Int) {
    currentTextInputs[componentName] = text
    // For example, minLength 3 with "ab" marks this component unmet.
    requiredTextStatus[componentName] = text.length >= minLength
    // all() over an empty map is true, so a screen with no required inputs keeps the button
    // enabled.
    requiredTextInputsUpdated.onNext(requiredTextStatus.values.all { it })
  }

  override fun canPressButton(): Observable<Boolean> {
    return requiredTextInputsUpdated
  }

  /**
   * When a Help component button is pressed, call onJediInput with the press and all text
   * inputs to continue the Jedi workflow.
   */
  override fun onButtonPressInput(
    componentName: String?,
    sessionToken: String?,
    transitionId: String?
  ) {
    // The press input comes first, followed by every text input gathered since the last press.
    val inputs = listOf(
        Input.Builder()
            .name(componentName)
            .kind(InputKind.BUTTON_PRESS)
            .value(true.toString())
            .build()
    ) + getTextInputsAndClear()
    val input = JediInput(
        sessionToken = sessionToken,
        transitionId = transitionId,
        inputs = inputs
    )
    screen.onJediInput(input)
  }

  override fun onSearchResultButtonPressInput(
    componentName: String?,
    linkPanelToken: String,
    sessionToken: String?,
    transitionId: String?
  ) {
    // Sends only the panel token. Stored text inputs are neither sent nor cleared here.
    val input = JediInput(sessionToken = sessionToken,
        transitionId = transitionId,
        panelToken = linkPanelToken)

    screen.onJediInput(input)
  }

  /**
   * Return all text inputs and reset all the states.
   */
  private fun getTextInputsAndClear(): List<Input> {
    val textInputList = currentTextInputs.map {
      Input.Builder()
          .name(it.key)
          .kind(InputKind.TEXT)
          .value(it.value)
          .build()
    }
    // Both maps are cleared here, but canPressButton keeps its last emitted value until the next
    // required input.
    currentTextInputs.clear()
    requiredTextStatus.clear()
    return textInputList.toList()
  }
}
