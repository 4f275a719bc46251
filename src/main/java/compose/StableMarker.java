package compose;

import androidx.compose.runtime.internal.StabilityInferred;

import uimodel.UiModel;

//Compose-stable implementation of UiModel
@StabilityInferred(parameters = 0)
public final class StableMarker implements UiModel {
}
