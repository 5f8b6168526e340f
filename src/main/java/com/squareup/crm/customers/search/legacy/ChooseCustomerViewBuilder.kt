package com.squareup.crm.customers.search.legacy

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the customer chooser (and of the customer editor it opens). */
interface ChooseCustomerViewBuilder : PosViewBuilder
