/*
 * Builds the two native modules, AlvetoPushNotifications and AlvetoVkPrivacy, afresh on each call,
 * both bound to the React context passed in.
 */
package ru.alveto.app

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

/**
 * Creates the app's own native modules.
 */
class AlvetoPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(AlvetoPushNotifications(reactContext), AlvetoVkPrivacy(reactContext))
}
