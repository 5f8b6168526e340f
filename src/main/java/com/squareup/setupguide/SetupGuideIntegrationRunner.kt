/*
 * Declares one operation that checks an action item's status and runs doIfCompleted when the item
 * is complete. The work is returned as a Completable, and @CheckReturnValue flags callers that
 * drop it.
 */
package com.squareup.setupguide

import com.squareup.protos.checklist.common.ActionItemName
import com.squareup.ui.main.RegisterTreeKey
import io.reactivex.Completable
import io.reactivex.annotations.CheckReturnValue

interface SetupGuideIntegrationRunner {
  /**
   * Check [ActionItemName] current status, and perform [doIfCompleted] if completed.
   */
  @CheckReturnValue fun handleCompletion(
    name: ActionItemName,
    parentTreeKey: RegisterTreeKey,
    doIfCompleted: () -> Unit
  ): Completable
}
