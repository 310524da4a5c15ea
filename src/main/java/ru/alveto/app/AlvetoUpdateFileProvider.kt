package ru.alveto.app

import androidx.core.content.FileProvider

/**
 * Adds no members to FileProvider and exists only as its own type.
 */
internal class AlvetoUpdateFileProvider : FileProvider()
