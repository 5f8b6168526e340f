/*
 * Provides the app-wide message bar view registry as a single object that delegates every
 * ViewRegistry call to one registry built with no entries.
 */
package com.squareup.messagebar.v2.workflow

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.messagebar.v2.MessageBarViewRegistry
import com.squareup.workflow1.ui.ViewRegistry

/**
 * The object is bound only as MessageBarViewRegistry and not as a plain ViewRegistry.
 */
@ContributesBinding(AppScope::class, boundType = MessageBarViewRegistry::class)
object RealMessageBarViewRegistry
  : MessageBarViewRegistry, ViewRegistry by ViewRegistry()
