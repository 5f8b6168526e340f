// Stand-in for reCAPTCHA's result of Google Play services (not served by Maven Central): the token
// to send to the server.
package com.google.android.gms.recaptcha

class RecaptchaResultData(val tokenResult: String)
