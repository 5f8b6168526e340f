/*
 * Gives the graph an injectable EditGroupWorkflow; the class adds no members of its own.
 */
package com.squareup.crm.groups.edit

import javax.inject.Inject

class RealEditGroupWorkflow @Inject constructor() : EditGroupWorkflow
