package com.squareup.loader

import com.squareup.workflow1.Workflow

/**
 * Loads a paginated list for its props' input, page by page as the props ask; its output is the
 * phase it reaches, its rendering the items loaded so far.
 */
interface LoaderWorkflow<InputType, ItemType> :
  Workflow<LoaderWorkflowProps<InputType>, LoaderWorkflowPhase, LoaderWorkflowData<ItemType>>
