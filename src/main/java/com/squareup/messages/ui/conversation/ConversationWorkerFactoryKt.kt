/*
 * Top-level constants for the conversation code: distinct string keys labelling workers, a
 * one-minute duration in milliseconds and an utterance count.
 */
@file:JvmName("ConversationWorkerFactoryKt")

package com.squareup.messages.ui.conversation

/**
 * 60 seconds times 1,000 milliseconds gives 60,000.
 */
const val ONE_MINUTE_IN_MILLISECONDS = 60_000L
const val CONVERSATION_WITH_CUSTOMER_TOKEN_WORKER_KEY =
  "conversation-with-customer-token-worker"
const val CONVERSATION_WITH_TRANSCRIPT_ID_WORKER_KEY =
  "conversation-with-transcript-id-worker"
const val INITIAL_UTTERANCES_WORKER = "initial-utterances-worker"
const val NEXT_UTTERANCES_PAGE_WORKER = "next-utterances-page-worker"
const val LATEST_UTTERANCES_WORKER_PREFIX = "latest-utterances-worker"
const val NOTIFICATIONS_WORKER = "notifications-worker"
const val REQUEST_SMS_MARKETING_CONSENT_WORKER = "request-sms-marketing-conset-worker"
const val MULTIPASS_WORKER_KEY = "multipass-worker"
const val REFRESH_CURRENT_TIME_WORKER_KEY_PREFIX = "refresh-current-time-worker"
const val MEDIUMS_FOR_NEW_CONVERSATION_WORKER = "mediums-for-new-conversation-worker"
const val LATEST_NUMBER_OF_UTTERANCES = 5
