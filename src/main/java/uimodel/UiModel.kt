package uimodel

/**
 * Marker for the model a ConfigSet carries beside its theme (compose.StableMarker is the one the
 * app installs).
 */
interface UiModel
