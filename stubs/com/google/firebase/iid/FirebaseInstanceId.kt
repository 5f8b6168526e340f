// Stand-in for Firebase Instance ID (Google's push registration service, which needs a Firebase
// project and Google Play services that this build has neither of): no token can be had, so
// asking for one fails.
package com.google.firebase.iid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.IOException

class FirebaseInstanceId private constructor(val app: FirebaseApp) {
  /** The registration of this app instance; it fails, as no push service is reachable. */
  val instanceId: Task<InstanceIdResult>
    get() = Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))

  /** Drops this instance's registration: there is none to drop. */
  fun deleteInstanceId() = Unit

  companion object {
    private val instances = HashMap<String, FirebaseInstanceId>()

    /** One instance per Firebase app. */
    @JvmStatic
    fun getInstance(app: FirebaseApp): FirebaseInstanceId =
      synchronized(instances) { instances.getOrPut(app.name) { FirebaseInstanceId(app) } }
  }
}
