package com.squareup.setupguide

import com.squareup.protos.checklist.common.ActionItemName
import com.squareup.receiving.SuccessOrFailure

import io.reactivex.Observable
import io.reactivex.Single

/**
 * The Setup Guide cache, which keeps track of the action item status.
 */
interface SetupGuideCache {
  fun refresh() : Single<SuccessOrFailure<Map<ActionItemName, ActionItemStatus>>>
  /**
   * Reports whether the item's status counts as completed.
   */
  fun isCompleted(actionItemName: ActionItemName): Observable<Boolean>

  /**
   * Marks the given action items as completed.
   */
  fun markAsCompleted(actionItemNames: List<ActionItemName>)

  /**
   * Marks an action item as just completed.
   */
  fun markAsJustCompleted(actionItemName: ActionItemName)

  /**
   * Emits true if any action items are not marked as completed.
   */
  fun getHasIncompleteItem(): Observable<Boolean>

  fun getActionItemMap(): Observable<Map<ActionItemName, ActionItemStatus>>

  enum class ActionItemStatus {
    // SetupGuideCacheConverter stores these constants by name, so renaming one breaks status
    // values that are already saved.
    COMPLETED,
    JUST_COMPLETED,
    INCOMPLETE
  }
}
