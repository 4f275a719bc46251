/*
 * Reads onboarding, milestone and money settings from FeatureStore by fixed feature names and
 * turns them into booleans or styled text. Each call goes through FeatureStore's cache, so the
 * first call in a fresh process loads the saved JSON from storage. getRedeemSteps is composable
 * and must run inside a composition.
 */
package app.feature.onboarding

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.brinetia.hex.R
import com.brinetia.ui.text.AnnotatedTextBuilder
import app.feature.store.FeatureStore

object FeatureConfig {

    fun isMinimalOnboarding(context: Context): Boolean {
        return FeatureStore.isFeatureEnabled(context, "minimal_onboarding")
    }

    fun hasNoPrompt(context: Context): Boolean {
        return FeatureStore.getFeature(context, "onboarding_params").getBooleanParam("no_prompt")
    }

    @Composable
    fun getRedeemSteps(context: Context): List<AnnotatedString?> {
        val redeemSteps =
            FeatureStore.getFeature(context, "milestone_bottomsheet").getStringSetFromListParam(
                "redeem_steps"
            ).toList()

        // An empty redeem_steps list falls back to the three bundled default step strings;
        // otherwise each remote entry is parsed for annotations and becomes one step.
        return if (redeemSteps.isEmpty()) {
            listOf(
                AnnotatedTextBuilder.getAnnotatedStringRes(R.string.hex_milestone_bottom_sheet_default_step1),
                AnnotatedTextBuilder.getAnnotatedStringRes(R.string.hex_milestone_bottom_sheet_default_step2),
                AnnotatedTextBuilder.getAnnotatedStringRes(R.string.hex_milestone_bottom_sheet_default_step3),
            )
        } else {
            redeemSteps.map {
                AnnotatedTextBuilder.getAnnotatedString(
                    AnnotatedTextBuilder.parseAnnotations(it))
            }
        }
    }

    fun isMoneyEnabled(context: Context): Boolean {
        return FeatureStore.isFeatureEnabled(context, "money")
    }

}
