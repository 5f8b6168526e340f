// Stand-in for the Helpshift SDK's user (com.helpshift.HelpshiftUser): who logs in to support.
package com.helpshift

/**
 * A support user made from an identifier and email, with optional auth token and name.
 */
class HelpshiftUser private constructor(
  val identifier: String?,
  val email: String?,
  val authToken: String?,
  val name: String?
) {
  class Builder(private val identifier: String?, private val email: String?) {
    private var authToken: String? = null
    private var name: String? = null

    fun setAuthToken(authToken: String?): Builder = apply { this.authToken = authToken }

    fun setName(name: String?): Builder = apply { this.name = name }

    fun build(): HelpshiftUser = HelpshiftUser(identifier, email, authToken, name)
  }
}
