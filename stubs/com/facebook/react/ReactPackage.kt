// Stand-in for React Native's bridge (the host program).
package com.facebook.react

import com.facebook.react.bridge.*

interface ReactPackage {
  // Only this method here; React Native's ReactPackage also requires createViewManagers.
  fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule>
}
