// Stand-in for React Native's native feature-flag interop: the engine that reads the flags can't
// load on a JVM.
package com.facebook.react.internal.featureflags

object ReactNativeFeatureFlagsCxxInterop {
    @JvmStatic
    fun override(provider: Any) {}
}
