/*
 * Empty rendering shown as the progress layer while variations are fetched.
 */
package com.squareup.items.assignitemoptions.fetchallvariations

import com.squareup.workflow.pos.legacy.LayerRendering

class FetchInProgressScreen : LayerRendering
