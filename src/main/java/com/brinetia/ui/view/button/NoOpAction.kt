/*
 * Shared empty action for places that require a click handler.
 */
package com.brinetia.ui.view.button

internal val NO_OP_ACTION: () -> Unit = {}
