/*
 * Supplies an empty registry as the activity-scoped TimecardsViewRegistry by delegating every
 * ViewRegistry member to a registry built with no factories.
 */
package com.squareup.ui.timecards.workflow

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow1.ui.ViewRegistry

@ContributesBinding(ActivityScope::class, boundType = TimecardsViewRegistry::class)
object NoopTimecardsViewRegistry : TimecardsViewRegistry,
    ViewRegistry by ViewRegistry() {

}
