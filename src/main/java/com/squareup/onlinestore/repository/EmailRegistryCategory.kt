package com.squareup.onlinestore.repository

/**
 * The categories of email notification a merchant can switch on or off. No caller names one yet.
 */
enum class EmailRegistryCategory
