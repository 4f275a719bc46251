/*
 * An empty final class with no members, marked stable for Compose.
 */
package com.brinetia.ui.view.animated;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class AnimatedViewStubs {
}
