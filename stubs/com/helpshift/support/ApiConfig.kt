// Stand-in for the Helpshift SDK's conversation options (com.helpshift.support.ApiConfig): the
// custom issue fields (key to type and value) and the extra flags a conversation opens with.
package com.helpshift.support

class ApiConfig private constructor(
  val customIssueFields: Map<String, Array<String>>,
  val extras: Map<String, Any>
) {
  class Builder {
    private var customIssueFields: Map<String, Array<String>> = emptyMap()
    private var extras: Map<String, Any> = emptyMap()

    fun setCustomIssueFields(customIssueFields: Map<String, Array<String>>): Builder =
      apply { this.customIssueFields = customIssueFields.toMap() }

    fun setExtras(extras: Map<String, Any>): Builder = apply { this.extras = extras.toMap() }

    fun build(): ApiConfig = ApiConfig(customIssueFields, extras)
  }
}
