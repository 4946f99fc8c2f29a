// Stand-in for React Native's bridge (the host program).
package com.facebook.react.bridge;

/**
 * Extends ContextWrapper directly; React Native's class goes through ReactContext, which this stub
 * skips.
 */
public class ReactApplicationContext extends android.content.ContextWrapper {
  public ReactApplicationContext(android.content.Context context) {
    super(context);
  }
}
