// Stand-in for React Native's merged native library mapping, handed to the SoLoader stand-in.
package com.facebook.react.soloader

object OpenSourceMergedSoMapping
