/*
 * Pushes a TutorialState into a TutorialView and shows it at an anchor view. Button taps,
 * dismissal and content taps become events posted to TutorialCore, and the step line comes from
 * the state's step counts.
 */
package com.squareup.tutorialv2

import android.view.View
import com.squareup.phrase.Phrase
import com.squareup.tutorialv2.view.TutorialView

/**
 * Configures each view that receives events from the user.
 *
 * Anything configured here should be
 * derived from information contained within the incoming [state].
 */
fun TutorialView.showState(
  core: TutorialCore,
  anchor: View,
  state: TutorialState
) {
  // A text id of -1 means no button. The secondary button appears only when the primary one does,
  // and a button whose text id is set needs a non-null event, or tapping it throws.
  if (state.primaryButtonTextId != -1) {
    setPrimaryButton(state.primaryButtonTextId) {
      core.post(state.primaryButtonEvent!!)
    }
    if (state.secondaryButtonTextId != -1) {
      setSecondaryButton(state.secondaryButtonTextId) {
        core.post(state.secondaryButtonEvent!!)
      }
    } else {
      hideSecondaryButton()
    }
  } else {
    hidePrimaryButton()
    hideSecondaryButton()
  }

  setViewBackgroundColor(state.backgroundColor)
  if (state.backgroundDrawable != null) {
    setViewBackgroundDrawable(state.backgroundDrawable!!)
  }
  setCloseButtonColor(state.closeButtonColor)

  setContentText(state.content(viewResources))
  setStepsText(state.stepsText(anchor))
  setOnInteractionListener(object : TutorialView.OnInteractionListener {
    override fun onDismissed() {
      // Dismissing asks the core to exit instead of hiding the view here.
      core.postExitRequest()
    }

    override fun onTapped() {
      core.post("Tutorial content tapped")
    }
  })

  show(anchor, state.tooltipPosition)
}

/**
 * For step 2 of 5, the tutorial_progress pattern is filled with step=2 and step_count=5; a state
 * without a step yields an empty line.
 */
fun TutorialState.stepsText(view: View): CharSequence {
  if (!hasStep()) {
    return ""
  }
  return Phrase.from(view, com.squareup.tutorialv2.impl.R.string.tutorial_progress)
      .put("step", step)
      .put("step_count", stepCount)
      .format()
}
