// Stand-in for Purchasely's Google Play store module (io.purchasely:google-play, an outside
// billing service): the store the app names at start-up; it reaches nothing.
package io.purchasely.google

import io.purchasely.ext.Store

class GoogleStore : Store
