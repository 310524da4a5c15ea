package com.facebook.react

import android.app.Application
import ru.alveto.app.AlvetoPackage

/**
 * The packages that autolinking lists for this app: only its own.
 */
class PackageList(application: Application) {
    val packages: List<ReactPackage>
        get() = listOf(AlvetoPackage())
}
