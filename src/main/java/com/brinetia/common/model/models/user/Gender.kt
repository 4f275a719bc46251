/*
 * User genders, with UNDEFINED for when none is given.
 */
package com.brinetia.common.model.models.user

enum class Gender {
    MALE,
    FEMALE,
    OTHER,
    UNDEFINED,
}
