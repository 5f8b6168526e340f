/*
 * Adds to the logged-in Dagger component a method that fills MessageUnitResolutionTask's injected
 * fields.
 */
package com.squareup.communications.tasks

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope

@ContributesTo(LoggedInScope::class)
interface CommunicationsTasksComponent {
  fun inject(task: MessageUnitResolutionTask)
}
