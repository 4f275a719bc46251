/*
 * Wraps the user that Gson reads from the reply's updatedUser field.
 */
package com.brinetia.hex.model.models

import com.google.gson.annotations.SerializedName

class UserResponse(@field:SerializedName("updatedUser") val user: User)
