package com.squareup.loader

/** What a loader renders: the phase it is in and the items loaded so far, in order. */
data class LoaderWorkflowData<ItemType>(
  val currentPhase: LoaderWorkflowPhase,
  val data: List<ItemType>
)
