package com.squareup.jedi

import android.os.Parcelable
import com.squareup.jedi.JediHelpScreenData.JediHelpErrorScreenData
import com.squareup.jedi.JediHelpScreenData.JediHelpPanelScreenData
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * States for Jedi workflow.
 */
sealed class JediWorkflowState : Parcelable {

  /**
   * Ordered with the most recent panel last, so the end of the list is the panel on screen.
   */
  abstract val screenDataStack: List<JediHelpPanelScreenData>

  /**
   * Null when the stack is empty, as it always is in UninitializedState.
   */
  val currentScreenData: JediHelpPanelScreenData?
    get() = screenDataStack.lastOrNull()

  @Parcelize
  data class UninitializedState(val panelToken: String?) : JediWorkflowState() {
    // Not written to the parcel. Only panelToken is saved, and the empty list is rebuilt when the
    // state is restored.
    @IgnoredOnParcel
    override val screenDataStack: List<JediHelpPanelScreenData> = emptyList()
  }

  /**
   * The Jedi workflow is in a loading state.
   */
  @Parcelize
  data class InLoadingState(
    val jediInput: JediInput,
    override val screenDataStack: List<JediHelpPanelScreenData>
  ) : JediWorkflowState()

  /**
   * The Jedi workflow is in a normal showing state.
   */
  @Parcelize
  data class InShowingState(
    override val screenDataStack: List<JediHelpPanelScreenData>
  ) : JediWorkflowState()

  /**
   * The Jedi workflow has a search term.
   */
  @Parcelize
  data class InSearchingState(
    val searchTerm: String,
    override val screenDataStack: List<JediHelpPanelScreenData>
  ) : JediWorkflowState()

  /**
   * The Jedi workflow has a error to display.
   */
  @Parcelize
  data class InErrorState(
    val errorScreenData: JediHelpErrorScreenData,
    override val screenDataStack: List<JediHelpPanelScreenData>
  ) : JediWorkflowState()
}
