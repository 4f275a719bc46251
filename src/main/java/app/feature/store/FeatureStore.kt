/*
 * Keeps feature flags in memory, backed by JSON saved through AppStorage. Lookups load the main
 * set under FEATURE_KEY on first use, then try a separate sign-up set, and finally return a
 * disabled Feature with the requested name, so an unknown name never throws. updateFeatures
 * rewrites storage and swaps the main cache; nothing here reloads the sign-up cache once it is
 * set.
 */
package app.feature.store

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.common.model.models.feature.Features
import com.brinetia.common.util.storage.AppStorage
import app.messages.MessageValidator
import org.json.JSONObject

object FeatureStore {

    lateinit var cachedFeatures: Features
    lateinit var cachedSignUpFeatures: Features

    fun isFeatureEnabled(context: Context, name: String): Boolean {
        cachedFeatures = if (::cachedFeatures.isInitialized)
            cachedFeatures
        else getSavedFeatures(context, FEATURE_KEY)

        var feature = cachedFeatures.mFeatureMap[name]

        if (feature == null) {
            cachedSignUpFeatures = if (::cachedSignUpFeatures.isInitialized)
                cachedSignUpFeatures
            else getSavedFeatures(context, SIGN_UP_FEATURES)

            // Example: "money" absent from both sets yields Feature("money", false), so
            // isFeatureEnabled returns false.
            feature = cachedSignUpFeatures.mFeatureMap[name] ?: Feature(name, false)
        }

        return feature.enabled
    }

    fun getFeature(context: Context, name: String): Feature {
        cachedFeatures = if (::cachedFeatures.isInitialized)
            cachedFeatures
        else getSavedFeatures(context, FEATURE_KEY)

        var feature = cachedFeatures.mFeatureMap[name]

        if (feature == null) {
            cachedSignUpFeatures = if (::cachedSignUpFeatures.isInitialized)
                cachedSignUpFeatures
            else getSavedFeatures(context, SIGN_UP_FEATURES)

            feature = cachedSignUpFeatures.mFeatureMap[name] ?: Feature(name, false)
        }

        return feature
    }

    /**
     * Lists the main set only; sign-up flags are left out.
     */
    fun getAllFeatures(context: Context): List<Feature> {
        cachedFeatures = if (::cachedFeatures.isInitialized)
            cachedFeatures else getSavedFeatures(context, FEATURE_KEY)
        return cachedFeatures.mFeatureMap.values.toList()
    }

    /**
     * Stores the new flags under the updated key, reads them back through Gson so the cache holds
     * the stored form, then copies that to FEATURE_KEY for later starts.
     */
    fun updateFeatures(context: Context, featuresJson: JSONObject?) {
        cachedFeatures = Features(null)
        AppStorage.save(context, FEATURE_UPDATED_KEY, Gson().toJson(cachedFeatures))
        AppStorage.save(context, FEATURE_UPDATED_KEY, Gson().toJson(Features(featuresJson)))
        cachedFeatures = getSavedFeatures(context, FEATURE_UPDATED_KEY)
        AppStorage.save(context, FEATURE_KEY, Gson().toJson(cachedFeatures))
    }

    /**
     * A key with nothing saved falls back to the FEATURE_KEY data, so sign-up lookups read the
     * main set until sign-up flags are stored; bad JSON gives Features(null), and a
     * NullPointerException is also reported.
     */
    fun getSavedFeatures(context: Context, key: String): Features {
        var savedJson = AppStorage.load(context, key)
        if (savedJson == null) {
            AppStorage.load(context, FEATURE_KEY).also {
                savedJson = it
            }
        }
        return if (savedJson != null) {
            try {
                Gson().fromJson(savedJson, Features::class.java)
            } catch (e: JsonSyntaxException) {
                Features(null)
            } catch (e: NullPointerException) {
                MessageValidator.reportFailure("getSavedFeatures")
                Features(null)
            }
        } else Features(null)
    }

    private const val FEATURE_KEY = "feature_key_v2"
    private const val FEATURE_UPDATED_KEY = "feature_updated_key_v2"
    private const val SIGN_UP_FEATURES = "sign_up_features"

}
