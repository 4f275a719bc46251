/*
 * Shared click callback that does nothing, for buttons needing a click lambda.
 */
package com.brinetia.ui.view.button

public val NO_OP_CLICK: () -> Unit = {}
