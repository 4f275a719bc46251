package app.config

import androidx.compose.runtime.ProvidedValue
import com.brinetia.ui.module.config.ui.ThemeConfig
import uimodel.UiModel

/**
 * What GlobalConfig holds: the theme UiTheme draws with, the model beside it, and the composition
 * locals UiTheme provides around its content.
 */
class ConfigSet(
    val theme: ThemeConfig = ThemeConfig(),
    val model: UiModel? = null,
    val providers: List<ProvidedValue<*>> = emptyList(),
)
