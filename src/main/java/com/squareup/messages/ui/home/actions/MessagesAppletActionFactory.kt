package com.squareup.messages.ui.home.actions

// Add a factory when the update action needs a WorkflowActionFactory proxy to clean up stale events.
//
// @see MessagesAppletWorkerActionFactory
