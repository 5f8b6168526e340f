package com.squareup.crm.customers.search.lite

import com.squareup.workflow1.Workflow

/** Searches the directory for a contact to pick, or creates one from the search text. */
interface LiteContactSearchWorkflow :
    Workflow<LiteContactSearchProps, LiteContactSearchOutput, LiteContactSearchRendering>
