package com.squareup.accountstatus

/** What the server holds for the account beside its status: the server-side permissions it has. */
class AccountData(val serverPermissions: List<ServerPermission>)

/** One server-side permission of the account, by name, and whether it is switched on. */
class ServerPermission(
  val name: String,
  val enablement_status: EnablementStatus?
)

/** Whether a server-side permission is switched on for the account. */
enum class EnablementStatus {
  ENABLED,
  DISABLED
}
