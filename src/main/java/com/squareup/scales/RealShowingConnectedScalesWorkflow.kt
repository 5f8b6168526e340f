/*
 * Renders the connected scales from its props as a screen, without keeping any state. The screen's
 * callback sends Exit through the action sink, which emits Unit to the parent. It is bound as the
 * ShowingConnectedScalesWorkflow implementation in activity scope.
 */
package com.squareup.scales

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow1.Sink
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.WorkflowAction
import javax.inject.Inject

@ContributesBinding(scope = ActivityScope::class, boundType = ShowingConnectedScalesWorkflow::class)
class RealShowingConnectedScalesWorkflow @Inject constructor() :
  StatelessWorkflow<ShowingConnectedScalesProps, Unit, ShowingConnectedScalesScreen>(),
  ShowingConnectedScalesWorkflow {

  sealed class Action : WorkflowAction<ShowingConnectedScalesProps, Nothing, Unit>() {
    object Exit : Action() {
      override fun Updater.apply() {
        setOutput(Unit)
      }
    }
  }

  override fun render(
    props: ShowingConnectedScalesProps,
    context: RenderContext
  ): ShowingConnectedScalesScreen {
    // The sink is taken during render so that the screen's callback can send Exit later, after
    // render has returned.
    val sink: Sink<Action> = context.actionSink
    return ShowingConnectedScalesScreen(props.connectedScales) {
      sink.send(Action.Exit)
    }
  }
}
