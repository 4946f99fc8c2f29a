/*
 * Gives React Native the device's advertising ID, read through Google Play services on a
 * background thread. The result is a map with the id and a flag for limited ad tracking. Both
 * bridge methods run the same code path. If anything fails, the promise still resolves rather than
 * rejecting, with a null id and the flag set to true.
 */
package com.velledor

import android.util.Log

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableNativeMap
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException

class ReactNativeIdfaAaidModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * The module name is also used as the log tag in the error handlers below.
     */
    override fun getName() = "ReactNativeIdfaAaid"

    /**
     * JavaScript reads these map keys; id may be null.
     */
    private fun createResponse(id: String?, isAdTrackingLimited: Boolean): WritableNativeMap {
        return WritableNativeMap().apply {
            putString("id", id)
            putBoolean("isAdTrackingLimited", isAdTrackingLimited)
        }
    }

    @ReactMethod
    fun getAdvertisingInfo(promise: Promise) {
        getAdvertisingInfoAndCheckAuthorization(false, promise)
    }

    @ReactMethod
    fun getAdvertisingInfoAndCheckAuthorization(check: Boolean, promise: Promise) {
        // getAdvertisingIdInfo blocks and must not run on the main thread, so the work runs on a
        // new thread and the promise is resolved from there.
        Thread {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(reactContext)
                if (adInfo.isLimitAdTrackingEnabled) {
                    promise.resolve(createResponse(adInfo.id, true))
                } else {
                    promise.resolve(createResponse(adInfo.id, false))
                }
            } catch (e: GooglePlayServicesNotAvailableException) {
                // The two Play services exceptions are caught before the general Exception, so
                // each one logs its own message.
                Log.e(name, "Google Play Services not available: ${e.message}")
                promise.resolve(createResponse(null, true))
            } catch (e: GooglePlayServicesRepairableException) {
                Log.e(name, "Google Play Services needs repair: ${e.message}")
                promise.resolve(createResponse(null, true))
            } catch (e: Exception) {
                Log.e(name, "Error getting advertising ID: ${e.message}")
                promise.resolve(createResponse(null, true))
            }
        }.start()
    }
}
