package com.squareup.resourcemanagement

/** The resource to create (a new one) or to edit (an existing one). */
data class ManageResourceProps(val resource: Resource)
