/*
 * Sets up the application process. In the main process only, it activates AppMetrica analytics and
 * push, registers the default push channel, and records state in AlvetoPushNotifications for the
 * JavaScript bridge. It then configures React Native: release level, native library loading,
 * feature-flag overrides and edge-to-edge. Expo lifecycle listeners receive onCreate and
 * configuration changes through a list that is built once and cached on
 * ApplicationLifecycleDispatcher. A failure in analytics or push setup is logged and never stops
 * the React setup that follows.
 */
package ru.alveto.app

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.content.res.Configuration
import android.os.Build
import android.os.Process
import android.util.Log
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.common.ReleaseLevel
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactHost.getDefaultReactHost
import com.facebook.react.defaults.DefaultSoLoader
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsOverrides_RNOSS_Canary_Android
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsOverrides_RNOSS_Experimental_Android
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsOverrides_RNOSS_Stable_Android
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.react.views.view.setEdgeToEdgeFeatureFlagOn
import com.facebook.soloader.SoLoader
import expo.modules.ApplicationLifecycleDispatcher
import expo.modules.ExpoModulesPackage
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.push.AppMetricaPush
import io.appmetrica.analytics.push.provider.firebase.FirebasePushServiceControllerProvider

class MainApplication : Application(), ReactApplication {

    /**
     * lazy builds the host on first access, from the autolinked package list.
     */
    override val reactHost: ReactHost by lazy {
        getDefaultReactHost(applicationContext, PackageList(this).packages)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Lifecycle listeners are collected from the packages once and cached.
        val listeners = ApplicationLifecycleDispatcher.listeners
            ?: ExpoModulesPackage.packageList
                .flatMap { it.createApplicationLifecycleListeners() }
                .also { ApplicationLifecycleDispatcher.listeners = it }
        // Each cached listener receives the new configuration.
        for (subscriber in listeners) {
            subscriber.onConfigurationChanged(newConfig)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // From API 28 the name is read directly; earlier versions search the running processes for
        // this pid, and a failed lookup gives null, which skips the analytics block.
        val currentProcessName =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName()
            } else {
                getSystemService(ActivityManager::class.java)
                    ?.runningAppProcesses
                    ?.firstOrNull { it.pid == Process.myPid() }
                    ?.processName
            }
        // Only the process named exactly after the package initializes analytics; any other
        // process of the app skips it.
        if (currentProcessName == packageName) {
            try {
                // Location, advertising IDs, revenue and crash reporting are turned off, and at
                // most 1000 reports are kept in the local database.
                AppMetrica.activate(
                    this,
                    AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                        .withSessionsAutoTrackingEnabled(true)
                        .withLocationTracking(false)
                        .withAdvIdentifiersTracking(false)
                        .withRevenueAutoTrackingEnabled(false)
                        .withCrashReporting(false)
                        .withNativeCrashReporting(false)
                        .withMaxReportsInDatabaseCount(1000)
                        .build(),
                )
                // Set after activate, so a throw inside activate leaves it false.
                AlvetoPushNotifications.analyticsActive = true
                AppMetricaPush.activate(this, FirebasePushServiceControllerProvider(this))
                // Notification channels exist only from API 26.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // If no default channel is returned, channelId stays null and getSettings
                    // treats the channel as enabled.
                    AppMetricaPush.getDefaultNotificationChannel()?.also { channel ->
                        AlvetoPushNotifications.channelId = channel.id
                        getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
                    }
                }
            } catch (_: RuntimeException) {
                // A runtime failure is logged, and startup continues with React setup.
                Log.w("AlvetoPushNotifications", "Could not initialize push notifications.")
            } catch (_: LinkageError) {
                // LinkageError covers missing classes, such as NoClassDefFoundError, at runtime.
                Log.w("AlvetoPushNotifications", "Push notifications are unavailable on this device.")
            }
        }
        // "stable".uppercase() gives "STABLE", so this resolves to ReleaseLevel.STABLE, which is
        // also the fallback.
        DefaultNewArchitectureEntryPoint.releaseLevel = try {
            ReleaseLevel.valueOf("stable".uppercase())
        } catch (e: IllegalArgumentException) {
            ReleaseLevel.STABLE
        }
        // Runs ahead of the native feature-flag override and library loading that follow.
        SoLoader.init(this, OpenSourceMergedSoMapping)
        // Feature flag defaults depend on the release level.
        when (DefaultNewArchitectureEntryPoint.releaseLevel) {
            ReleaseLevel.EXPERIMENTAL -> ReactNativeFeatureFlagsCxxInterop.override(
                ReactNativeFeatureFlagsOverrides_RNOSS_Experimental_Android(),
            )
            ReleaseLevel.CANARY -> ReactNativeFeatureFlagsCxxInterop.override(
                ReactNativeFeatureFlagsOverrides_RNOSS_Canary_Android(),
            )
            ReleaseLevel.STABLE -> ReactNativeFeatureFlagsCxxInterop.override(
                ReactNativeFeatureFlagsOverrides_RNOSS_Stable_Android(),
            )
        }
        DefaultSoLoader.maybeLoadSoLibrary()

        // Turns on the edge-to-edge feature flag.
        setEdgeToEdgeFeatureFlagOn()

        // Uses the same cache as onConfigurationChanged; whichever runs first builds the list.
        val listeners = ApplicationLifecycleDispatcher.listeners
            ?: ExpoModulesPackage.packageList
                .flatMap { it.createApplicationLifecycleListeners() }
                .also { ApplicationLifecycleDispatcher.listeners = it }
        // Each listener receives onCreate with this application, after all the React setup above.
        for (subscriber in listeners) {
            subscriber.onCreate(this)
        }
    }
}
