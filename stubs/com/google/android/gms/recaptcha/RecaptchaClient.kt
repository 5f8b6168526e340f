// Stand-in for the reCAPTCHA client of Google Play services (not served by Maven Central). The
// stand-in answers on this device: init opens a handle for a site key, execute hands back a token
// for an action on an open handle, close closes the handle.
package com.google.android.gms.recaptcha

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

interface RecaptchaClient {
  fun init(siteKey: String): Task<RecaptchaHandle>

  fun execute(handle: RecaptchaHandle, action: RecaptchaAction): Task<RecaptchaResultData>

  fun close(handle: RecaptchaHandle): Task<Boolean>
}

internal object LocalRecaptchaClient : RecaptchaClient {
  private val open = mutableSetOf<String>()

  override fun init(siteKey: String): Task<RecaptchaHandle> = synchronized(open) {
    if (siteKey.isBlank()) return failure("No site key")
    val handle = RecaptchaHandle(siteKey, UUID.randomUUID().toString())
    open += handle.handleId
    Tasks.forResult(handle)
  }

  override fun execute(
    handle: RecaptchaHandle,
    action: RecaptchaAction
  ): Task<RecaptchaResultData> = synchronized(open) {
    if (handle.handleId !in open) return failure("Handle is not open")
    Tasks.forResult(RecaptchaResultData("${action.action}:${handle.siteKey}:${UUID.randomUUID()}"))
  }

  override fun close(handle: RecaptchaHandle): Task<Boolean> = synchronized(open) {
    Tasks.forResult(open.remove(handle.handleId))
  }

  private fun <T> failure(message: String): Task<T> =
    Tasks.forException(ApiException(Status(CommonStatusCodes.ERROR, message)))
}
