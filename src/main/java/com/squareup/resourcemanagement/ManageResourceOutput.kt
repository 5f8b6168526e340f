/*
 * Lists the three outcomes a resource edit can report: saved, deleted or closed.
 */
package com.squareup.resourcemanagement

sealed class ManageResourceOutput {
  object Saved : ManageResourceOutput()
  object Deleted : ManageResourceOutput()
  object Closed : ManageResourceOutput()
}
