/*
 * Shared empty callback for places that require a function argument.
 */
package com.brinetia.ui.view.button

internal val NO_OP_CALLBACK: () -> Unit = {}
