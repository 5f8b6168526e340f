/*
 * Lets the Android messaging service receive its injected fields.
 */
package com.squareup.firebase.fcm

interface FcmComponent {

  fun inject(service: FcmService)
}
