package com.squareup.permissions.analytics

import javax.inject.Qualifier

/** The team management logger (and its client) that logs to CDP. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class TeamManagementCdp

/** The team management logger that logs to eventstream v2. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class TeamManagementEventStreamV2
