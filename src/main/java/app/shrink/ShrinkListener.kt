package app.shrink

/**
 * Marker interface that ShrinkLayout implements.
 */
interface ShrinkListener
