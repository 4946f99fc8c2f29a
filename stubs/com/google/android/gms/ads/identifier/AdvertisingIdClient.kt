// Stand-in for Google Play services (an ad service): the device's advertising ID and flag from its settings.
package com.google.android.gms.ads.identifier

import android.content.Context
import android.provider.Settings.Secure
import com.google.android.gms.common.GooglePlayServicesNotAvailableException

object AdvertisingIdClient {
  /**
   * Reads two settings on any thread; Play services' version throws IllegalStateException on the
   * main thread and may throw IOException or GooglePlayServicesRepairableException, which this
   * stub never does.
   */
  fun getAdvertisingIdInfo(context: Context): Info {
    val resolver = context.contentResolver
    val id = Secure.getString(resolver, "advertising_id") ?: throw GooglePlayServicesNotAvailableException()
    return Info(id, Secure.getInt(resolver, "limit_ad_tracking", 0) == 1)
  }

  class Info(val id: String, val isLimitAdTrackingEnabled: Boolean)
}
