package com.squareup.ui.help.about

/** A license a library in [AndroidLibraries] is published under: its name and its text's link. */
enum class License(
  val licenseName: String,
  val url: String
) {
  APACHE_2_0("Apache License 2.0", "https://www.apache.org/licenses/LICENSE-2.0"),
  BSD_3_CLAUSE("BSD 3-Clause License", "https://opensource.org/licenses/BSD-3-Clause"),
  CC_BY_1_0("Creative Commons Attribution 1.0", "https://creativecommons.org/licenses/by/1.0/"),
  MIT("MIT License", "https://opensource.org/licenses/MIT")
}
