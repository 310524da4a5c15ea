package ru.alveto.app

import unnamed.ij1

/**
 * Adds no members to ij1 and exists only as its own type.
 */
internal class AlvetoUpdateFileProvider : ij1()
