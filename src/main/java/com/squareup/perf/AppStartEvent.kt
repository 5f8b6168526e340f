/*
 * Flattens one AppStartData snapshot into a flat set of public properties on an AppEvent tied to
 * the pos_android_startup_time catalog. Every property is computed once during construction,
 * either from appStart or from the isCrashing flag. A property is null when the measurement it
 * reads is absent. Custom milestones are looked up by string key in customFirstEvents, and each
 * stored value is read as a Pair whose first component is an elapsed uptime. Companion extension
 * functions handle some of these lookups, including the two that share the traversal key.
 */
package com.squareup.perf

import com.squareup.eventstream.v2.AppEvent
import tart.legacy.AppStart.AppStartData
import tart.legacy.AppUpdateData

/**
 * App start metrics logged to the pos_android_startup_time catalog.
 * The first traversal values come from the "navigation" custom first event.
 */
public class AppStartEvent(
  appStart: AppStartData,
  isCrashing: Boolean = false,
) : AppEvent(CATALOG_NAME) {

  /**
   * Each initializer runs once in the constructor and stores its value, so later changes to
   * appStart are not reflected in this event.
   */
  public val pos_android_startup_time_process_start_realtime_ms: Long =
    appStart.processStartRealtimeMillis
  public val pos_android_startup_time_process_start_uptime_ms: Long =
    appStart.processStartUptimeMillis
  /**
   * Properties below that are typed nullable pass through an absent measurement as null instead of
   * a default such as 0.
   */
  public val pos_android_startup_time_bind_application: Long? =
    appStart.handleBindApplicationElapsedUptimeMillis
  public val pos_android_startup_time_first_app_class_load_elapsed_uptime_ms: Long =
    appStart.firstAppClassLoadElapsedUptimeMillis
  public val pos_android_startup_time_perf_init_elapsed_ms: Long =
    appStart.perfsInitElapsedUptimeMillis
  public val pos_android_startup_time_importance: Int = appStart.importance
  public val pos_android_startup_time_importance_after_first_post: Int =
    appStart.importanceAfterFirstPost
  public val pos_android_startup_time_importance_reason_code: Int = appStart.importanceReasonCode
  public val pos_android_startup_time_importance_reason_pid: Int = appStart.importanceReasonPid
  /**
   * Only the enum constant's name is stored, so this field is null when no lifecycle state was
   * recorded.
   */
  public val pos_android_startup_time_last_lifecycle: String? = appStart.lastAppLifecycleState?.name
  public val pos_android_startup_time_last_lifecycle_elapsed_ms: Long? =
    appStart.lastAppLifecycleStateChangedElapsedTimeMillis
  public val pos_android_startup_time_last_alive_elapsed_ms: Long? =
    appStart.lastAppAliveElapsedTimeMillis
  /**
   * This and the next three fields read only the first entry of appTasks; when the list is empty,
   * all four are null.
   */
  public val pos_android_startup_time_first_app_task_top_activity: String? =
    appStart.appTasks.firstOrNull()?.topActivity
  public val pos_android_startup_time_first_app_task_elapsed_ms: Long? =
    appStart.appTasks.firstOrNull()?.elapsedSinceLastActiveRealtimeMillis
  public val pos_android_startup_time_first_app_task_num_activities: Int? =
    appStart.appTasks.firstOrNull()?.numActivities
  public val pos_android_startup_time_first_app_task_base_intent: String? =
    appStart.appTasks.firstOrNull()?.baseIntent
  public val pos_android_startup_time_class_loader_instantiated_elapsed_ms: Long? =
    appStart.classLoaderInstantiatedElapsedUptimeMillis
  public val pos_android_startup_time_app_instantiated_elapsed_ms: Long? =
    appStart.applicationInstantiatedElapsedUptimeMillis
  public val pos_android_startup_time_first_idle_elapsed_ms: Long? =
    appStart.firstIdleElapsedUptimeMillis
  public val pos_android_startup_time_first_component_instantiated_name: String? =
    appStart.firstComponentInstantiated?.componentName
  public val pos_android_startup_time_first_component_instantiated_elapsed_ms: Long? =
    appStart.firstComponentInstantiated?.elapsedUptimeMillis
  public val pos_android_startup_time_start_importance_reason_component: String? =
    appStart.startImportanceReasonComponent
  public val pos_android_startup_time_first_post_elapsed_ms: Long? = appStart.firstPostElapsedUptimeMillis
  public val pos_android_startup_time_first_post_front_elapsed_ms: Long? =
    appStart.firstPostAtFrontElapsedUptimeMillis
  public val pos_android_startup_time_first_activity_on_create_activity_name: String? =
    appStart.firstActivityOnCreate?.activityName
  public val pos_android_startup_time_first_activity_on_create_restored_state: Boolean? =
    appStart.firstActivityOnCreate?.restoredState
  public val pos_android_startup_time_first_activity_on_create_elapsed_ms: Long? =
    appStart.firstActivityOnCreate?.elapsedUptimeMillis
  /**
   * Unlike its neighbours, this field is a non-null String: Kotlin's toString on a null receiver
   * gives the text "null", so this field holds "null" when no first onCreate was recorded.
   */
  public val pos_android_startup_time_first_activity_on_create_intent: String =
    appStart.firstActivityOnCreate?.intent.toString()
  public val pos_android_startup_time_first_activity_on_start_activity_name: String? =
    appStart.firstActivityOnStart?.activityName
  public val pos_android_startup_time_first_activity_on_start_elapsed_ms: Long? =
    appStart.firstActivityOnStart?.elapsedUptimeMillis
  public val pos_android_startup_time_first_activity_on_resume_activity_name: String? =
    appStart.firstActivityOnResume?.activityName
  public val pos_android_startup_time_first_activity_on_resume_elapsed_ms: Long? =
    appStart.firstActivityOnResume?.elapsedUptimeMillis
  public val pos_android_startup_time_first_global_layout_activity_name: String? =
    appStart.firstGlobalLayout?.activityName
  public val pos_android_startup_time_first_global_layout_elapsed_uptime_ms: Long? =
    appStart.firstGlobalLayout?.elapsedUptimeMillis
  public val pos_android_startup_time_first_pre_draw_activity_name: String? =
    appStart.firstPreDraw?.activityName
  public val pos_android_startup_time_first_pre_draw_elapsed_uptime_ms: Long? =
    appStart.firstPreDraw?.elapsedUptimeMillis
  public val pos_android_startup_time_first_draw_activity_name: String? = appStart.firstDraw?.activityName
  public val pos_android_startup_time_first_draw_elapsed_uptime_ms: Long? =
    appStart.firstDraw?.elapsedUptimeMillis
  public val pos_android_startup_time_first_idle_after_first_draw_activity: String? =
    appStart.firstIdleAfterFirstDraw?.activityName
  public val pos_android_startup_time_first_idle_after_first_draw_elapsed_ms: Long? =
    appStart.firstIdleAfterFirstDraw?.elapsedUptimeMillis
  public val pos_android_startup_time_first_post_after_first_draw_activity: String? =
    appStart.firstPostAfterFirstDraw?.activityName
  public val pos_android_startup_time_first_post_after_first_draw_elapsed_ms: Long? =
    appStart.firstPostAfterFirstDraw?.elapsedUptimeMillis
  /**
   * The safe cast means any AppUpdateData that is not RealAppUpdateData leaves this field and the
   * next four null.
   */
  public val pos_android_startup_time_update_status: String? =
    (appStart.appUpdateData as? AppUpdateData.RealAppUpdateData)?.status?.name
  public val pos_android_startup_time_updated_os: Boolean? =
    (appStart.appUpdateData as? AppUpdateData.RealAppUpdateData)?.updatedOsSinceLastStart
  public val pos_android_startup_time_rebooted: Boolean? =
    (appStart.appUpdateData as? AppUpdateData.RealAppUpdateData)?.rebootedSinceLastStart
  public val pos_android_startup_time_crashed: Boolean? =
    (appStart.appUpdateData as? AppUpdateData.RealAppUpdateData)?.crashedInLastProcess
  public val pos_android_startup_time_crash_elapsed_ms: Long? =
    (appStart.appUpdateData as? AppUpdateData.RealAppUpdateData)?.elapsedRealtimeSinceCrash
  /**
   * This field and the after_Application_onCreate field further down go through private companion
   * helpers; the other custom-event fields do the same lookup inline.
   */
  public val pos_android_startup_time_before_app_create_elapsed_ms: Long? =
    appStart.getBeforeApplicationOnCreateElapsedUptimeMillis()
  /**
   * If a key is missing, the cast of null succeeds and the field is null. If the key maps to
   * something other than a Pair, the cast throws and construction fails. The Long type argument is
   * not checked at runtime, so a Pair with a non-Long first fails only when that component is
   * read.
   */
  public val pos_android_startup_time_after_inject_elapsed_ms: Long? =
    (appStart.customFirstEvents["after_inject"] as Pair<Long, *>?)?.first
  public val pos_android_startup_time_before_scope_elapsed_ms: Long? =
    (appStart.customFirstEvents["before_onEnterScope"] as Pair<Long, *>?)?.first
  public val pos_android_startup_time_before_auth_elapsed_ms: Long? =
    (appStart.customFirstEvents["before_onAuthenticated"] as Pair<Long, *>?)?.first
  public val pos_android_startup_time_after_auth_elapsed_ms: Long? =
    (appStart.customFirstEvents["after_onAuthenticated"] as Pair<Long, *>?)?.first
  public val pos_android_startup_time_after_scope_elapsed_ms: Long? =
    (appStart.customFirstEvents["after_onEnterScope"] as Pair<Long, *>?)?.first
  public val pos_android_startup_time_after_app_create_elapsed_ms: Long? =
    appStart.getAfterApplicationOnCreateElapsedUptimeMillis()
  /**
   * This field comes from the constructor parameter, not from appStart, and it is false unless the
   * caller passes true.
   */
  public val pos_android_startup_time_is_crashing: Boolean = isCrashing
  public val pos_android_startup_time_first_touch_activity_name: String? =
    appStart.firstTouchEvent?.activityName
  public val pos_android_startup_time_first_touch_elapsed_ms: Long? =
    appStart.firstTouchEvent?.elapsedUptimeMillis
  public val pos_android_startup_time_first_touch_sent_ms: Long? =
    appStart.firstTouchEvent?.eventSentElapsedMillis
  public val pos_android_startup_time_first_touch_raw_x: Float? = appStart.firstTouchEvent?.rawX
  public val pos_android_startup_time_first_touch_raw_y: Float? = appStart.firstTouchEvent?.rawY

  public val pos_android_startup_time_full_drawn_elapsed_ms: Long? =
    appStart.firstFrameAfterFullyDrawnElapsedUptimeMillis

  /**
   * This field is typed Any? because the second component of the stored pair is never cast to a
   * specific type.
   */
  public val pos_android_startup_time_first_traversal_top_name: Any? =
    appStart.getFirstTraversalTopName()
  public val pos_android_startup_time_first_traversal_top_elapsed_uptime_ms: Long? =
    appStart.getFirstTraversalTopElapsedUptimeMillis()

  public companion object {
    // This is the customFirstEvents key for the traversal milestone, and the two internal getters
    // share it. For example, a stored pair (1200L, "Home") yields 1200 for the elapsed field and
    // "Home" for the name field.
    private const val EVENT_NAME = "navigation"

    // This constant is passed to the AppEvent superclass, and every property name in this class
    // starts with the same text.
    private const val CATALOG_NAME = "pos_android_startup_time"

    // The helper returns the first component of the pair stored under before_Application_onCreate,
    // or null when the key is absent.
    private fun AppStartData.getBeforeApplicationOnCreateElapsedUptimeMillis(): Long? {
      val pair =
        customFirstEvents["before_Application_onCreate"] as Pair<Long, *>?
      return pair?.first
    }

    // This helper works like the one above but reads the after_Application_onCreate key.
    private fun AppStartData.getAfterApplicationOnCreateElapsedUptimeMillis(): Long? {
      val pair =
        customFirstEvents["after_Application_onCreate"] as Pair<Long, *>?
      return pair?.first
    }

    // This function is internal rather than private, so other code in the module can read the
    // traversal name without building an event. It casts to Pair<*, *>, so both components are
    // left untyped.
    internal fun AppStartData.getFirstTraversalTopName(): Any? {
      val pair = customFirstEvents[EVENT_NAME] as Pair<*, *>?
      return pair?.second
    }
    // This function reads the same entry as getFirstTraversalTopName but returns its first
    // component as a Long, so the two results always come from one stored pair.
    internal fun AppStartData.getFirstTraversalTopElapsedUptimeMillis(): Long? {
      val pair = customFirstEvents[EVENT_NAME] as Pair<Long, *>?
      return pair?.first
    }
  }
}
