package com.squareup.smsservice

/**
 * The SMS back-end service, made by SmsServiceModule through the authenticated ServiceCreator.
 * No caller sends through it yet, so it declares no calls.
 */
interface SmsService
