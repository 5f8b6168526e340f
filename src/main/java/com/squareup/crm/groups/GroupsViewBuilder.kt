package com.squareup.crm.groups

import com.squareup.workflow.pos.PosViewBuilder

/** Shows the customer groups' renderings: choosing the groups of a customer and editing a group. */
interface GroupsViewBuilder : PosViewBuilder
