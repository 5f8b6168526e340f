/*
 * Restores the lite contact profile state from a saved snapshot, or starts a fresh one, and
 * renders a profile screen for the contact token given in props. The screen's event handler emits
 * a Closed output to the parent.
 */
package com.squareup.crm.profile

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = LiteContactProfileWorkflow::class)
class RealLiteContactProfileWorkflow @Inject constructor(
) : StatefulWorkflow<LiteContactProfileProps, LiteContactProfileState, LiteContactProfileOutput, LiteContactProfileRendering>(),
    LiteContactProfileWorkflow {
  override fun initialState(
    props: LiteContactProfileProps,
    snapshot: Snapshot?
  ): LiteContactProfileState {
    // A saved snapshot is read back as the parcelable state written by snapshotState; with no
    // snapshot, a default state is built.
    return snapshot?.toParcelable() ?: LiteContactProfileState()
  }

  override fun snapshotState(state: LiteContactProfileState): Snapshot {
    return state.toSnapshot()
  }

  override fun render(
    renderProps: LiteContactProfileProps,
    renderState: LiteContactProfileState,
    context: RenderContext
  ): LiteContactProfileRendering {
    // The rendering is chosen by phase; the Loading branch builds the screen from the props'
    // contact token alone.
    return when (renderState.phase) {
      is LiteContactProfileState.WorkflowPhase.Loading -> LiteContactProfileRendering(
          profileRendering = LiteContactProfileScreen(
              renderProps.contactToken,
              context.eventHandler { setOutput(LiteContactProfileOutput.Closed) }
          )
      )
    }
  }
}
