package com.squareup.cardreaders

/** What [ReaderReadinessWorkflow] checks readiness for: the connected reader's type. */
data class ReaderReadinessInput(val cardreaderType: CardreaderType)
