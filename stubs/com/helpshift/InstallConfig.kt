// Stand-in for the Helpshift SDK's install options (com.helpshift.InstallConfig).
package com.helpshift

class InstallConfig private constructor(
  val enableInAppNotification: Boolean,
  val enableLogging: Boolean,
  val extras: Map<String, Any>
) {
  class Builder {
    private var enableInAppNotification = true
    private var enableLogging = false
    private var extras: Map<String, Any> = emptyMap()

    fun setEnableInAppNotification(enable: Boolean): Builder =
      apply { enableInAppNotification = enable }

    fun setEnableLogging(enable: Boolean): Builder = apply { enableLogging = enable }

    fun setExtras(extras: Map<String, Any>): Builder = apply { this.extras = extras.toMap() }

    fun build(): InstallConfig = InstallConfig(enableInAppNotification, enableLogging, extras)
  }
}
