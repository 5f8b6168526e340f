/*
 * Binds AssignStaffWorkflow in activity scope to a class that implements none of its members
 * itself.
 */
package com.squareup.staff.assign

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.util.Objects
import javax.inject.Inject

/**
 * Every member is delegated to the object built by Objects.allMethodsThrowUnsupportedOperation,
 * with a message that Resource Management is unavailable.
 */
@ContributesBinding(ActivityScope::class)
class NoopAssignStaffWorkflow @Inject constructor() : AssignStaffWorkflow by Objects.allMethodsThrowUnsupportedOperation(
    AssignStaffWorkflow::class.java,
    "Resource Management is not available on this vertical."
)
