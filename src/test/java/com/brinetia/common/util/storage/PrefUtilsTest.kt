/*
 * Checks PrefUtils storage round trips against the Robolectric application. Also checks that
 * JsonFlowCollector parses JSON strings with a Gson type before passing them on.
 */
package com.brinetia.common.util.storage

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrefUtilsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The TypeToken keeps Map<String, Int> past erasure, so the collector's parse yields Int
     * values.
     */
    private val mapType = object : TypeToken<Map<String, Int>>() {}.type

    @Test
    fun callsUseTheGivenContextAndKey() = runBlocking {
        PrefUtils.preloadDataStore(app)
        PrefUtils.putInt(app, "launch_count", 3)
        PrefUtils.putStringAsync(app, "game_minutes", """{"game":12}""")

        assertEquals(mapOf("game" to 12), PrefUtils.getMapAsync(app, "game_minutes"))
        // Read through the raw Map class, Gson turns the number into the Double 12.0, while
        // getMapAsync gives the Int 12.
        assertEquals(mapOf("game" to 12.0), PrefUtils.getObjectValue(app, "game_minutes", Map::class.java))
    }

    @Test
    fun jsonCollectorPassesOnTheParsedValue() = runBlocking {
        val parsed = mutableListOf<Any?>()
        flowOf<Any?>("""{"game":12}""").collect(JsonFlowCollector(FlowCollector { parsed += it }, mapType))
        assertEquals(listOf(mapOf("game" to 12)), parsed)
    }
}
