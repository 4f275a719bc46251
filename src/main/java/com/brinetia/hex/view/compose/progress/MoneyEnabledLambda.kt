/*
 * Asks FeatureConfig whether money is enabled for the stored context, checking again on every
 * call.
 */
package com.brinetia.hex.view.compose.progress

import android.content.Context
import app.feature.onboarding.FeatureConfig

internal class MoneyEnabledLambda(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean = FeatureConfig.isMoneyEnabled(context)
}
