/*
 * Empty final class carrying Compose's StabilityInferred annotation with zero parameters.
 */
package com.brinetia.ui.image;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class UiImageDefaults {
}
