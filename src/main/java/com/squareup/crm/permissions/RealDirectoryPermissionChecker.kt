/*
 * Answers customer-directory permission questions by putting a per-permission feature flag in
 * front of the employee permission enforcer. Each permission is mapped to one of two
 * granular-permissions flags in a static table. When a permission's flag is off, the experimental
 * check treats it as granted and the access check falls back to a legacy permission. When the flag
 * is on, or a permission has no flag, the enforcer decides. The Listener-based public methods wrap
 * the listener in an enforcer callback and delegate to private overloads that take that callback.
 */
package com.squareup.crm.permissions

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.crm.permissions.DirectoryPermissionChecker.Listener
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.Permission
import com.squareup.permissions.Permission.CUSTOMER_ATTACHMENT_CREATE
import com.squareup.permissions.Permission.CUSTOMER_ATTACHMENT_DELETE
import com.squareup.permissions.Permission.CUSTOMER_ATTACHMENT_READ
import com.squareup.permissions.Permission.CUSTOMER_ATTACHMENT_UPDATE
import com.squareup.permissions.Permission.CUSTOMER_BULK
import com.squareup.permissions.Permission.CUSTOMER_CARDONFILE_CREATE
import com.squareup.permissions.Permission.CUSTOMER_CARDONFILE_DELETE
import com.squareup.permissions.Permission.CUSTOMER_CARDONFILE_READ
import com.squareup.permissions.Permission.CUSTOMER_CONTACT_INFO_READ
import com.squareup.permissions.Permission.CUSTOMER_CREATE
import com.squareup.permissions.Permission.CUSTOMER_CUSTOMFIELD_DEFINITION_CREATE
import com.squareup.permissions.Permission.CUSTOMER_CUSTOMFIELD_DEFINITION_DELETE
import com.squareup.permissions.Permission.CUSTOMER_CUSTOMFIELD_DEFINITION_READ
import com.squareup.permissions.Permission.CUSTOMER_CUSTOMFIELD_DEFINITION_UPDATE
import com.squareup.permissions.Permission.CUSTOMER_DELETE
import com.squareup.permissions.Permission.CUSTOMER_DIRECTORY_ACCESS
import com.squareup.permissions.Permission.CUSTOMER_FEEDBACK_ACCESS
import com.squareup.permissions.Permission.CUSTOMER_FILTER_READ
import com.squareup.permissions.Permission.CUSTOMER_FILTER_WRITE
import com.squareup.permissions.Permission.CUSTOMER_GROUP_CREATE
import com.squareup.permissions.Permission.CUSTOMER_GROUP_DELETE
import com.squareup.permissions.Permission.CUSTOMER_GROUP_MEMBER_ADD_AND_REMOVE
import com.squareup.permissions.Permission.CUSTOMER_GROUP_READ
import com.squareup.permissions.Permission.CUSTOMER_GROUP_UPDATE
import com.squareup.permissions.Permission.CUSTOMER_MERGE
import com.squareup.permissions.Permission.CUSTOMER_MESSAGE_CREATE
import com.squareup.permissions.Permission.CUSTOMER_NOTE_CREATE
import com.squareup.permissions.Permission.CUSTOMER_NOTE_DELETE
import com.squareup.permissions.Permission.CUSTOMER_NOTE_READ
import com.squareup.permissions.Permission.CUSTOMER_NOTE_UPDATE
import com.squareup.permissions.Permission.CUSTOMER_UPDATE
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.CRM_GRANULAR_PERMISSIONS_V1
import com.squareup.settings.server.Features.Feature.CRM_GRANULAR_PERMISSIONS_V2
import javax.inject.Inject

/**
 * Bound as the DirectoryPermissionChecker implementation, with one shared instance per activity
 * scope.
 */
@ContributesBinding(ActivityScope::class)
@SingleIn(ActivityScope::class)
class RealDirectoryPermissionChecker @Inject constructor(
  private val features: Features,
  private val employeePermissionEnforcer: EmployeePermissionEnforcer
) : DirectoryPermissionChecker {

  override fun runWhenExperimentalPermissionGranted(
    permission: Permission?,
    listener: Listener
  ) {
    // Resolves to the private overload because asWhen returns an enforcer callback rather than a
    // Listener.
    runWhenExperimentalPermissionGranted(permission, asWhen(listener))
  }

  override fun runWhenAccessGranted(
    experimentalPermission: Permission,
    legacyPermission: Permission,
    listener: Listener
  ) {
    runWhenAccessGranted(experimentalPermission, legacyPermission, asWhen(listener))
  }

  /**
   * Example: CUSTOMER_NOTE_READ maps to the V2 flag, so with V2 disabled this returns true without
   * asking the enforcer, and with V2 enabled the enforcer's answer is returned. A permission in
   * neither set has no flag and always goes to the enforcer.
   */
  override fun isExperimentalPermissionGranted(permission: Permission): Boolean {
    val feature = PERMISSIONS_FLAGS[permission]
    return when {
      // A disabled flag means the granular permission is not enforced, so access is reported as
      // granted.
      feature != null && !features.isEnabled(feature) -> true
      else -> employeePermissionEnforcer.hasPermission(permission)
    }
  }

  private fun runWhenExperimentalPermissionGranted(
    permission: Permission?,
    handler: EmployeePermissionEnforcer.When
  ) {
    val feature = PERMISSIONS_FLAGS[permission]
    when {
      // A null permission means nothing needs checking, so the handler succeeds immediately.
      permission == null -> handler.success()
      // Permissions with no flag are always enforced directly.
      feature == null -> employeePermissionEnforcer.runWhenAccessGranted(permission, handler)
      // Mirrors isExperimentalPermissionGranted: a disabled flag grants access without consulting
      // the enforcer.
      !features.isEnabled(feature) -> handler.success()
      else -> employeePermissionEnforcer.runWhenAccessGranted(permission, handler)
    }
  }

  private fun runWhenAccessGranted(
    experimentalPermission: Permission,
    legacyPermission: Permission,
    handler: EmployeePermissionEnforcer.When
  ) {
    // Only the experimental permission's flag is looked up; the legacy permission is never checked
    // against the table.
    val feature = PERMISSIONS_FLAGS[experimentalPermission]
    when {
      // Example: for CUSTOMER_CREATE with the V1 flag off, or for an experimental permission with
      // no flag, the enforcer checks the legacy permission instead; with V1 on, it checks
      // CUSTOMER_CREATE.
      feature == null || !features.isEnabled(feature) -> employeePermissionEnforcer.runWhenAccessGranted(
          legacyPermission,
          handler
      )

      else -> employeePermissionEnforcer.runWhenAccessGranted(experimentalPermission, handler)
    }
  }

  /**
   * Adapts a Listener to the enforcer's callback type: success is forwarded, and the enforcer's
   * failure reaches the listener as access denied. The enforcer has no callback for a request.
   */
  private fun asWhen(listener: Listener) = object : EmployeePermissionEnforcer.When() {
    override fun success() {
      return listener.success()
    }

    override fun failure() {
      return listener.whenAccessDenied()
    }

    // Not an override, so the adapted listener's whenAccessRequested is reached only through a
    // direct call on this object.
    fun whenAccessRequested() {
      return listener.whenAccessRequested()
    }
  }

  companion object {
    /**
     * Permissions gated by the V1 flag.
     */
    private val P0_PERMISSIONS = setOf(
        CUSTOMER_DIRECTORY_ACCESS,
        CUSTOMER_FEEDBACK_ACCESS,
        CUSTOMER_CONTACT_INFO_READ,
        CUSTOMER_CREATE,
        CUSTOMER_UPDATE,
        CUSTOMER_DELETE,
        CUSTOMER_MERGE,
        CUSTOMER_BULK,
        CUSTOMER_GROUP_READ,
        CUSTOMER_GROUP_CREATE,
        CUSTOMER_GROUP_UPDATE,
        CUSTOMER_GROUP_DELETE,
        CUSTOMER_GROUP_MEMBER_ADD_AND_REMOVE,
        CUSTOMER_CARDONFILE_READ,
        CUSTOMER_CARDONFILE_CREATE,
        CUSTOMER_CARDONFILE_DELETE
    )

    /**
     * Permissions gated by the V2 flag.
     */
    private val P1_PERMISSIONS = setOf(
        CUSTOMER_CUSTOMFIELD_DEFINITION_READ,
        CUSTOMER_CUSTOMFIELD_DEFINITION_CREATE,
        CUSTOMER_CUSTOMFIELD_DEFINITION_UPDATE,
        CUSTOMER_CUSTOMFIELD_DEFINITION_DELETE,
        CUSTOMER_ATTACHMENT_READ,
        CUSTOMER_ATTACHMENT_CREATE,
        CUSTOMER_ATTACHMENT_UPDATE,
        CUSTOMER_ATTACHMENT_DELETE,
        CUSTOMER_NOTE_READ,
        CUSTOMER_NOTE_CREATE,
        CUSTOMER_NOTE_UPDATE,
        CUSTOMER_NOTE_DELETE,
        CUSTOMER_MESSAGE_CREATE,
        CUSTOMER_FILTER_READ,
        CUSTOMER_FILTER_WRITE
    )

    /**
     * Built once with the companion object. The two sets share no permission, so the map merge
     * with + overrides no entry and each listed permission maps to exactly one flag.
     */
    private val PERMISSIONS_FLAGS = P0_PERMISSIONS.associateWith {
      CRM_GRANULAR_PERMISSIONS_V1
    } + P1_PERMISSIONS.associateWith {
      CRM_GRANULAR_PERMISSIONS_V2
    }
  }
}
