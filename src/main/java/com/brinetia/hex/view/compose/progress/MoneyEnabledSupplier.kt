/*
 * Supplies the money flag as a no-argument function, querying FeatureConfig with the stored
 * context on every call.
 */
package com.brinetia.hex.view.compose.progress

import android.content.Context
import app.feature.onboarding.FeatureConfig

internal class MoneyEnabledSupplier(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean = FeatureConfig.isMoneyEnabled(
        context
    )
}
