package com.brinetia.common.model.models.feature

import app.json.JsonUtils
import com.google.gson.Gson
import org.json.JSONObject
import java.io.Serializable

class Features(features: JSONObject?) : Serializable {

    internal val mFeatureMap: Map<String, Feature>

    /**
     * Builds the feature map from a JSONObject of features keyed by their name
     * @param features
     * JSONObject of the features
     */
    init {
        // LinkedHashMap keeps the features in the JSON key order.
        val featureMap: MutableMap<String, Feature> = LinkedHashMap()
        features?.let {
            val iterator: Iterator<String> = it.keys()
            var featureName: String
            while (iterator.hasNext()) {
                featureName = iterator.next()
                // Values that are not objects are skipped. A null input gives an empty map.
                val feature: JSONObject? = JsonUtils.optJsonObject(featureName, it)
                feature?.let {
                    // Missing params become an empty JSONObject, so a Feature never holds null
                    // params.
                    featureMap[featureName] = Feature(
                        featureName,
                        JsonUtils.optBoolean("is_enabled", it),
                        JsonUtils.optJsonObject("params", it) ?: JSONObject(),
                        JsonUtils.optString(it, "tseg_name")
                    )
                }
            }
        }
        mFeatureMap = featureMap
    }

    /**
     * Feature holds a JSONObject, which Java serialization can't write, so a Features is written
     * as the JSON that FeatureStore keeps, and read back from it.
     */
    private fun writeReplace(): Any = SerializedFeatures(Gson().toJson(this))

    private class SerializedFeatures(val json: String) : Serializable {
        private fun readResolve(): Any = Gson().fromJson(json, Features::class.java)
    }
}
