// Stand-in for AppMetrica analytics, a hosted service: activation sends nothing.
package io.appmetrica.analytics

import android.content.Context

object AppMetrica {
    /**
     * Activation does nothing in this stub, unlike the real SDK, which starts collecting and
     * sending reports.
     */
    fun activate(context: Context, config: AppMetricaConfig) {}
}

class AppMetricaConfig private constructor(apiKey: String) {
    class Builder(private val apiKey: String) {
        /**
         * Each setting is ignored here; the built config keeps only the key.
         */
        fun withSessionsAutoTrackingEnabled(enabled: Boolean) = this
        fun withLocationTracking(enabled: Boolean) = this
        fun withAdvIdentifiersTracking(enabled: Boolean) = this
        fun withRevenueAutoTrackingEnabled(enabled: Boolean) = this
        fun withCrashReporting(enabled: Boolean) = this
        fun withNativeCrashReporting(enabled: Boolean) = this
        fun withMaxReportsInDatabaseCount(count: Int) = this
        fun build() = AppMetricaConfig(apiKey)
    }

    companion object {
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}
