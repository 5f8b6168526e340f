/*
 * Builds checklist requests, sends them through ChecklistService, and converts each reply into a
 * Single of SuccessOrFailure for callers.
 */
package com.squareup.setupguide

import com.squareup.protos.checklist.common.ActionItemName
import com.squareup.protos.checklist.service.CompleteActionItemRequest
import com.squareup.protos.checklist.service.CompleteActionItemResponse
import com.squareup.protos.checklist.service.GetChecklistRequest
import com.squareup.protos.checklist.service.GetChecklistResponse
import com.squareup.protos.checklist.service.Variant
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import javax.inject.Inject

class ChecklistServiceHelper @Inject constructor(private val service: ChecklistService) {
  /**
   * Every request is flagged as mobile, and only the variant comes from the caller.
   */
  fun getChecklist(variant: Variant): Single<SuccessOrFailure<GetChecklistResponse>> {
    return service.getChecklist(
        GetChecklistRequest.Builder()
            .is_mobile(true)
            .variant(variant)
            .build()
    ).successOrFailure()
  }

  /**
   * The request carries only the item name. CompleteActionItemStandardResponse decides success
   * from the reply's status flag.
   */
  fun completeActionItem(name: ActionItemName): Single<SuccessOrFailure<CompleteActionItemResponse>> {
    val request = CompleteActionItemRequest.Builder().name(name).build()
    return service.completeActionItem(request).successOrFailure()
  }
}
