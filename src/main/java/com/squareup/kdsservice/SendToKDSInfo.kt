package com.squareup.kdsservice

import android.os.Parcelable

/**
 * A parent class for information specifying what needs to be sent from a KDS sender and
 * received by a KDS receiver.
 */
sealed class SendToKDSInfo : Parcelable
