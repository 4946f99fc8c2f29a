// Stand-in for Google Play services (an ad service).
package com.google.android.gms.common

/**
 * No error code here, unlike Play services, whose constructor takes errorCode.
 */
class GooglePlayServicesNotAvailableException : Exception()

class GooglePlayServicesRepairableException : Exception()
