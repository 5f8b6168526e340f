// Stand-in for tart.legacy's AppUpdateData: how this start differs from the last one (new install,
// update, OS update, reboot, crash), from what Perfs keeps in its preferences.
package tart.legacy

sealed class AppUpdateData {
  class NoAppUpdateDataYet : AppUpdateData()

  class RealAppUpdateData(
    val status: AppUpdateStartStatus,
    val updatedOsSinceLastStart: Boolean,
    val rebootedSinceLastStart: Boolean,
    val crashedInLastProcess: Boolean,
    val elapsedRealtimeSinceCrash: Long?,
  ) : AppUpdateData()

  enum class AppUpdateStartStatus {
    FIRST_START_AFTER_CLEAR_DATA,
    FIRST_START_AFTER_FRESH_INSTALL,
    FIRST_START_AFTER_UPGRADE,
    NORMAL_START,
  }
}
