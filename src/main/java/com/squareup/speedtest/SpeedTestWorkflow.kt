/*
 * Takes SpeedTestProps, emits SpeedTestOutput, and renders a screen for each PosLayering layer.
 */
package com.squareup.speedtest

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface SpeedTestWorkflow :
    Workflow<SpeedTestProps, SpeedTestOutput, Map<PosLayering, Screen<*, *>>>
