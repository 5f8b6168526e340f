/*
 * Gives the graph an injectable ChooseGroupsWorkflow; the class adds no members of its own.
 */
package com.squareup.crm.groups.choose

import javax.inject.Inject

class RealChooseGroupsWorkflow @Inject constructor() : ChooseGroupsWorkflow
