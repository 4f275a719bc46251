/*
 * Round-trips a Features object built from JSON through Java serialization and checks that the
 * promo entry's enabled flag and int param survive.
 */
package com.brinetia.common.model.models.feature

import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeaturesTest {

    @Test
    fun featuresSurviveSerialization() {
        val features = Features(JSONObject("""{"promo":{"is_enabled":true,"params":{"limit":3}}}"""))
        // Writing inside use closes the ObjectOutputStream, which flushes its buffered bytes into
        // out before toByteArray reads them.
        val bytes = ByteArrayOutputStream().also { out -> ObjectOutputStream(out).use { it.writeObject(features) } }

        val promo = (ObjectInputStream(bytes.toByteArray().inputStream()).readObject() as Features).mFeatureMap.getValue("promo")
        assertTrue(promo.enabled)
        assertEquals(3, promo.getIntParam("limit"))
    }
}
