package com.squareup.crm.groups.edit

/** The customer groups workflow the activity graph binds; nothing in this app runs it yet. */
interface EditGroupWorkflow
