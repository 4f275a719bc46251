/*
 * Shows the activity's hex screen once a user has loaded, and ignores a null user.
 */
package com.brinetia.hex.view.activity

import com.brinetia.hex.model.models.User

internal class UserLoadedCallback(private val activity: HexActivity) : Function1<User?, Unit> {
    override fun invoke(user: User?) {
        if (user != null) {
            activity.showHex(user)
        }
    }
}
