/*
 * The two button kinds in transfer reports: collected and net total.
 */
package com.squareup.transferreports

enum class ButtonType { COLLECTED, NET_TOTAL }
