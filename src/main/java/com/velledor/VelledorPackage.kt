/*
 * Hands the React Native host two native modules, built fresh on each call and sharing the given
 * context.
 */
package com.velledor

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class VelledorPackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
    listOf(VelledorModule(reactContext), ReactNativeIdfaAaidModule(reactContext))
}
