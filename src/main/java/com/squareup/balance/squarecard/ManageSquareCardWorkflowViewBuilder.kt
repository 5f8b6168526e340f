package com.squareup.balance.squarecard

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Holds the set of view factories for screens present in the Manage Square Card workflow.
 * The implementation of this interface should provide all of the screen builders to the workflow.
 * `OverridingPosViewBuilder()` can be used as the super class of an implementation of this interface.
 */
interface ManageSquareCardWorkflowViewBuilder : PosViewBuilder
