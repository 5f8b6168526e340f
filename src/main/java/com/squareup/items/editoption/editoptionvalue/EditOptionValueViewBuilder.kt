/*
 * Binds this screen to EditOptionValueLayoutRunner's layout binding.
 */
package com.squareup.items.editoption.editoptionvalue

import com.squareup.workflow.pos.BasePosViewBuilder

object EditOptionValueViewBuilder : BasePosViewBuilder(
    EditOptionValueLayoutRunner.EditOptionValueLayoutBinding
)
