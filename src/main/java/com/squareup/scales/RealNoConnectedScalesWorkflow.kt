package com.squareup.scales

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.WorkflowAction
import javax.inject.Inject

/**
 * No props or connected scales to show so simply renders a screen and exits when back is pressed.
 */
@ContributesBinding(ActivityScope::class, boundType = NoConnectedScalesWorkflow::class)
class RealNoConnectedScalesWorkflow @Inject constructor(
) : StatelessWorkflow<Unit, Unit, NoConnectedScalesScreen>(),
    NoConnectedScalesWorkflow {

  override fun render(
    props: Unit,
    context: RenderContext
  ): NoConnectedScalesScreen {

    // Back press goes through the action sink so that the output reaches the parent, which maps it
    // to its own Exit.
    return NoConnectedScalesScreen(onBackPressed = { context.actionSink.send(Action.Exit) })
  }

  private sealed class Action : WorkflowAction<Unit, Nothing, Unit>() {

    object Exit : Action() {
      override fun Updater.apply() {
        setOutput(Unit)
      }
    }
  }
}
