package com.welriria.core.data

/**
 * The param to define what logic should data provider use to retrieve data.
 */
enum class DataPolicy {
    /**
     * No comment describes these two policies; their behaviour is decided by each data provider.
     */
    RELAXED,
    STRICT,

    /**
     * Only cache data allowed to return. No API data allowed to return at all with any circumstances.
     */
    CACHE_ONLY,
    /**
     * Only API data allowed to return. No cache data allowed to return at all with any circumstances.
     */
    API_ONLY
}
