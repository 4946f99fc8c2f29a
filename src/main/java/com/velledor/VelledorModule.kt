/*
 * Registers a React Native module called Velledor. Its only bridge method multiplies two numbers
 * and resolves the promise with the product.
 */
package com.velledor

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class VelledorModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  override fun getName(): String {
    return NAME
  }

  // Example method
  @ReactMethod
  fun multiply(a: Double, b: Double, promise: Promise) {
    promise.resolve(a * b)
  }

  companion object {
    /**
     * JavaScript uses this name to reach the module.
     */
    const val NAME = "Velledor"
  }
}
