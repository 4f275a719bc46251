/*
 * Wraps the shared OrSeparatorLambda instance in one top-level ComposableLambda, created once.
 */
package com.brinetia.ui.view.text

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

val lineSeparatorComposable: ComposableLambda =
    composableLambdaInstance(-412399745, false, OrSeparatorLambda.Companion.instance)
