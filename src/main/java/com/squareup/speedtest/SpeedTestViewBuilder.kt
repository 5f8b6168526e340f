/*
 * Adds no members beyond the PosViewBuilder contract.
 */
package com.squareup.speedtest

import com.squareup.workflow.pos.PosViewBuilder

interface SpeedTestViewBuilder : PosViewBuilder
