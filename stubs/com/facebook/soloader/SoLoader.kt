// Stand-in for SoLoader: React Native's native libraries can't load on a JVM, so it loads none.
package com.facebook.soloader

import android.content.Context
import com.facebook.react.soloader.OpenSourceMergedSoMapping

object SoLoader {
    fun init(context: Context, mapping: OpenSourceMergedSoMapping) {}
}
