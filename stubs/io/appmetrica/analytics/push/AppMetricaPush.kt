// Stand-in for AppMetrica push, a hosted service that is not served: no message arrives. Once
// activated it gives the SDK's default notification channel.
package io.appmetrica.analytics.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import io.appmetrica.analytics.push.provider.firebase.FirebasePushServiceControllerProvider

object AppMetricaPush {
    private var activated = false

    fun activate(context: Context, provider: FirebasePushServiceControllerProvider) {
        activated = true
    }

    fun getDefaultNotificationChannel(): NotificationChannel? =
        if (activated) NotificationChannel("push_default", "Notifications", NotificationManager.IMPORTANCE_DEFAULT) else null
}
