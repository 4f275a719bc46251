/*
 * Pairs each Gender with a legacy numeric id, an icon drawable and a label string for display. The
 * companion getters build a new instance on every read. Because this is a data class, those
 * instances still compare equal by value.
 */
package com.brinetia.common.model.models.user

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.brinetia.hex.R

data class GenderIcon(
    @Deprecated("Legacy field. Use gender enums instead") val id: Int,
    val gender: Gender,
    @DrawableRes val drawableId: Int,
    @StringRes val stringId: Int,
) {
    companion object {
        /**
         * The legacy ids are 0 for male, 1 for female and 2 for other.
         */
        val male: GenderIcon
            get() = GenderIcon(
                id = 0,
                gender = Gender.MALE,
                drawableId = R.drawable.common_icon_male,
                stringId = R.string.common_gender_picker_male
            )
        val female: GenderIcon
            get() = GenderIcon(
                id = 1,
                gender = Gender.FEMALE,
                drawableId = R.drawable.common_icon_female,
                stringId = R.string.common_gender_picker_female
            )
        val other: GenderIcon
            get() = GenderIcon(
                id = 2,
                gender = Gender.OTHER,
                drawableId = R.drawable.common_icon_transgender,
                stringId = R.string.common_gender_picker_other
            )
    }
}
