package com.brinetia.ui.view.button

/**
 * Empty coroutine block
 */
private suspend fun EmptySuspendBlock() {}
