/*
 * Acts as a (Boolean) -> Unit click handler for one gender option: it marks the option's id as
 * selected in shared state and then reports the option's gender to the caller.
 */
package com.brinetia.ui.view.button

import androidx.compose.runtime.MutableState
import com.brinetia.common.model.models.user.GenderIcon

internal class GenderOptionClickAction(
    private val genderIcon: GenderIcon,
    private val onGenderChange: (Any) -> Unit,
    private val selectedIdState: MutableState<Int>,
) : (Boolean) -> Unit {
    /**
     * The checked flag is ignored, so every call selects this option.
     */
    override fun invoke(checked: Boolean) {
        selectedIdState.value = genderIcon.id
        onGenderChange(genderIcon.gender)
    }
}
