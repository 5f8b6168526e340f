package com.squareup.applet

import com.squareup.permissions.Permission

/**
 * Who may open a section of an applet. A section is shown only when [determineVisibility] says so,
 * and it is guarded by the permissions of [getPermissions]; an empty set guards nothing.
 */
open class SectionAccess {
  open fun determineVisibility(): Boolean = true

  open fun getPermissions(): Set<Permission> = emptySet()
}
