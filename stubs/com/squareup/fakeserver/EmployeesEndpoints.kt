// Part of the back-end stand-in: the team members (employees) of each signed-in account, which the
// app's employee cache fetches while the account's team uses passcodes or tracks time. Every
// account has its owner as its first member (active, the account owner); tests add others through
// the store and may give them passcodes. The members are listed a page at a time: the cursor is the
// index of the page's first member, and the last page has none.
package com.squareup.fakeserver

import com.squareup.encryption.Pbkdf2Generator
import com.squareup.server.account.status.EmployeesEntity
import com.squareup.server.account.status.EmployeesEntity.PasscodeOnlyCredential
import com.squareup.server.employees.EmployeesResponse
import java.security.SecureRandom
import java.util.Base64

object EmployeesEndpoints : Endpoints {
  class Store {
    private val members = HashMap<String, MutableList<EmployeesEntity>>()

    /** The team members of [account], its owner first. */
    @Synchronized
    fun members(account: String): List<EmployeesEntity> = team(account).toList()

    /** Adds an active team member named [firstName] [lastName] to [account]; returns its token. */
    @Synchronized
    fun add(account: String, firstName: String, lastName: String): String {
      val team = team(account)
      val token = "employee-${team.size + 1}"
      team += member(token, firstName, lastName, owner = false)
      return token
    }

    /**
     * Gives member [token] of [account] [passcode], hashed as the app hashes an owner passcode
     * (PBKDF2 over a random base64 salt), and the [permissions] that come with it.
     */
    @Synchronized
    fun passcode(account: String, token: String, passcode: String, vararg permissions: String) {
      val team = team(account)
      val index = team.indexOfFirst { it.token == token }
      val salt = Base64.getEncoder().encodeToString(ByteArray(32).also { SecureRandom().nextBytes(it) })
      val hash = Base64.getEncoder().encodeToString(Pbkdf2Generator.derive(passcode, salt, 1, 32))
      team[index] = team[index].newBuilder()
        .passcode_only_credential(PasscodeOnlyCredential.Builder().hashed_passcode(hash).salt(salt).iterations(1).build())
        .permissions(permissions.toList())
        .build()
    }

    private fun team(account: String): MutableList<EmployeesEntity> = members.getOrPut(account) {
      mutableListOf(member("employee-1", account.substringBefore('@').replaceFirstChar { it.uppercase() }, "", owner = true))
    }

    private fun member(token: String, firstName: String, lastName: String, owner: Boolean) =
      EmployeesEntity.Builder()
        .token(token)
        .first_name(firstName)
        .last_name(lastName)
        .active(true)
        .is_account_owner(owner)
        .is_owner(owner)
        .build()
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("GET", "/1.0/employees", authenticated = true) { request ->
      val members = store(server).members(request.session!!.account)
      val from = request.queryParam("cursor")?.toIntOrNull()?.coerceIn(0, members.size) ?: 0
      val limit = request.queryParam("limit")?.toIntOrNull()?.coerceAtLeast(1) ?: members.size
      val to = minOf(members.size, from + limit)
      Reply.json(EmployeesResponse(members.subList(from, to), if (to < members.size) to.toString() else null))
    }
  }
}
