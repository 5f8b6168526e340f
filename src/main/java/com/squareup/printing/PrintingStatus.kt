package com.squareup.printing

/**
 * Responses from SquarePrintingManager.
 */
enum class PrintingStatus {
  /**
   * Also what the no-op manager returns for every print request.
   */
  CANCELLED,
  FINISHED
}
