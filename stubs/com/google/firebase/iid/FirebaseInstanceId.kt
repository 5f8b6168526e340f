// Stand-in for Firebase Instance ID (Google's push registration service, which needs a Firebase
// project and Google Play services that this build has neither of): each instance mints its own
// id and registration token on this device (random UUIDs), kept until deleteInstanceId() drops
// them; the next request mints new ones. Nothing is sent over the network.
package com.google.firebase.iid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseInstanceId private constructor(val app: FirebaseApp) {
  private var result: InstanceIdResult? = null

  /** The registration of this app instance: its token, minted on the first request. */
  val instanceId: Task<InstanceIdResult>
    get() = Tasks.forResult(synchronized(this) { result ?: Result(UUID.randomUUID().toString(), UUID.randomUUID().toString()).also { result = it } })

  /** Drops this instance's registration and token. */
  fun deleteInstanceId() = synchronized(this) { result = null }

  private class Result(override val id: String, override val token: String) : InstanceIdResult

  companion object {
    private val instances = HashMap<String, FirebaseInstanceId>()

    /** One instance per Firebase app. */
    @JvmStatic
    fun getInstance(app: FirebaseApp): FirebaseInstanceId =
      synchronized(instances) { instances.getOrPut(app.name) { FirebaseInstanceId(app) } }
  }
}
