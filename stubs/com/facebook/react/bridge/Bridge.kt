// Stand-in for React Native's bridge (the host program).
package com.facebook.react.bridge

annotation class ReactMethod

/**
 * Only resolve is declared; React Native's Promise also has reject methods, which this stub cannot
 * express.
 */
fun interface Promise {
  fun resolve(value: Any?)
}

class WritableNativeMap : HashMap<String, Any?>() {
  fun putString(key: String, value: String?) = put(key, value)

  fun putBoolean(key: String, value: Boolean) = put(key, value)
}
