package com.squareup.ui.crm.edit

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the customer editor. */
interface EditCustomerViewBuilder : PosViewBuilder
