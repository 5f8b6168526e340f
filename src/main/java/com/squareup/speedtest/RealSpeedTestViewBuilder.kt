/*
 * Supplies the speed test view builder by binding the speed test layout to the speed test screen
 * key.
 */
package com.squareup.speedtest

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.speedtest.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/** Shows speed test screens. */
@ContributesBinding(
    boundType = SpeedTestViewBuilder::class,
    scope = ActivityScope::class
)
/**
 * The initialiser creates a SpeedTestCoordinator from the argument it is given each time it runs.
 */
class RealSpeedTestViewBuilder @Inject constructor() : BasePosViewBuilder(
    BasePosViewBuilder.bindLayout(
        key = SpeedTestScreen.KEY,
        layoutId = R.layout.tmn_speed_test,
        initialiser = {
            SpeedTestCoordinator(it)
        })
), SpeedTestViewBuilder
