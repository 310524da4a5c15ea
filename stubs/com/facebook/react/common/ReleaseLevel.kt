// Stand-in for React Native's release level, which picks the default feature flags.
package com.facebook.react.common

enum class ReleaseLevel { EXPERIMENTAL, CANARY, STABLE }
