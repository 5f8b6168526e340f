/*
 * Holds an uploaded dispute file and looks up its category's display label from a list of options.
 */
package com.squareup.disputes

import com.squareup.protos.client.irf.Option

data class FileUpload(
  val category: String,
  val id: String,
  val filename: String
) {

  var formattedCategory: String = ""


  fun setUpFormattedCategory(options: List<Option>) {
    // Throws if no option's value equals category; formattedCategory stays empty until this runs.
    val option = options.find { it.value == category }!!
    formattedCategory = option.option_label
  }
}
