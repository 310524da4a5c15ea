// Stand-in for AppMetrica's Firebase push provider: push is not served, so it connects to nothing.
package io.appmetrica.analytics.push.provider.firebase

import android.content.Context

class FirebasePushServiceControllerProvider(context: Context)
