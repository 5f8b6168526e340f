package com.squareup.ms

/**
 * A [Minesweeper] that runs no checks: never initialized, ignores what it is handed and keeps no
 * listeners.
 */
object NoopMinesweeper : Minesweeper {
  override fun isInitialized(): Boolean = false

  override fun onResume() = Unit

  override fun onPause() = Unit

  override fun updateTicketAsync() = Unit

  override fun passDataToMinesweeper(responseFrame: ByteArray) = Unit

  override fun addStatusListener(listener: NativeAppFunctionStatusListener) = Unit

  override fun removeStatusListener(listener: NativeAppFunctionStatusListener) = Unit
}
