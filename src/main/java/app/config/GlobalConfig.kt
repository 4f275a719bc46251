/*
 * Holds one process-wide ConfigSet; setConfig replaces it, and ConfigAccessor reads the current
 * one.
 */
package app.config

object GlobalConfig {

	var config: ConfigSet = ConfigSet()
		private set

	fun setConfig(newConfig: ConfigSet) {
		config = newConfig
	}

	class ConfigAccessor {
		val config: ConfigSet
			get() = GlobalConfig.config
	}
}
