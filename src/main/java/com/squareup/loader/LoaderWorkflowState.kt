package com.squareup.loader

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The state that is saved when the workflow back-stack is saved or restored
 *
 * @param data a list of returned [ItemType]
 * @param loadingPhase the phase of loading. For example, [LoaderWorkflowPhase.Loading]
 * @param paginationToken the next page token
 */
@Parcelize
data class LoaderWorkflowState<ItemType : Parcelable>(
  val data: List<ItemType> = listOf(),
  val loadingPhase: LoaderWorkflowPhase = LoaderWorkflowPhase.Idle(false),
  val paginationToken: String? = null
) : Parcelable
