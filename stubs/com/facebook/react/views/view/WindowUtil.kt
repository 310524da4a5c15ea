// Stand-in for React Native's edge-to-edge switch: the renderer that reads it doesn't run on a JVM.
@file:JvmName("WindowUtil")

package com.facebook.react.views.view

fun setEdgeToEdgeFeatureFlagOn() {}
