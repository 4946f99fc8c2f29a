// Stand-in for React Native's bridge (the host program).
package com.facebook.react.bridge;

public interface NativeModule {
  /**
   * Only getName here; React Native's NativeModule also declares invalidate.
   */
  String getName();
}
