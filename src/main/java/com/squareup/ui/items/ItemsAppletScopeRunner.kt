/*
 * Mortar-scoped runner that resumes editing or discards category and modifier set changes.
 */
package com.squareup.ui.items

import mortar.Scoped

interface ItemsAppletScopeRunner : Scoped {
  fun resumeEditing()

  fun discardCategoryUnsavedChanges()

  fun discardModifierSetChanges()
}
