// Stand-in for reCAPTCHA's action of Google Play services (not served by Maven Central): the name
// of what the user is doing that the token is for.
package com.google.android.gms.recaptcha

class RecaptchaAction(val action: String)
