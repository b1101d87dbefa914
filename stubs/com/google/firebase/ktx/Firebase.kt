// Stand-in for Firebase's Kotlin entry point (com.google.firebase:firebase-common-ktx), which is not
// served: only the members the app calls. The analytics and crashlytics stand-ins hang off it.
package com.google.firebase.ktx

object Firebase
