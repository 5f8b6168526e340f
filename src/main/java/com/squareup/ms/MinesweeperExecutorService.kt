package com.squareup.ms

import java.util.concurrent.ExecutorService

/**
 * The executor the minesweeper work runs on, as its own type so the graph hands this one (and no
 * other executor) to the minesweeper code. Every call goes to [delegate].
 */
class MinesweeperExecutorService(
  private val delegate: ExecutorService
) : ExecutorService by delegate
