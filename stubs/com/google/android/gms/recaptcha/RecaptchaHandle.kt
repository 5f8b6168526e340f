// Stand-in for reCAPTCHA's handle of Google Play services (not served by Maven Central): a client
// opened for one site key.
package com.google.android.gms.recaptcha

class RecaptchaHandle(val siteKey: String, val handleId: String)
