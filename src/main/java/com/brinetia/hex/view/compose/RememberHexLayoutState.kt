/*
 * Builds one HexLayoutState per call site through a keyless remember, so later context or user
 * arguments are ignored.
 */
package com.brinetia.hex.view.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.brinetia.hex.model.models.User

@Composable
fun rememberHexLayoutState(context: Context, user: User): HexLayoutState {
    return remember { HexLayoutState(context, user) }
}
