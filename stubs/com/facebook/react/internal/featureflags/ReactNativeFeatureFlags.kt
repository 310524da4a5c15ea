// Stand-in for React Native's native feature-flag interop and the flag sets of each release level:
// the engine that reads the flags can't load on a JVM.
package com.facebook.react.internal.featureflags

object ReactNativeFeatureFlagsCxxInterop {
    fun override(provider: Any) {}
}

class ReactNativeFeatureFlagsOverrides_RNOSS_Experimental_Android

class ReactNativeFeatureFlagsOverrides_RNOSS_Canary_Android

class ReactNativeFeatureFlagsOverrides_RNOSS_Stable_Android
