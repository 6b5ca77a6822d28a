package com.kotlin.repository

/**
 * Common base of the app's repositories and data sources.
 */
abstract class BaseRepository
