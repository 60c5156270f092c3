/*
 * Global PinConfiguration that must be set through configureWith before any read, since reading an
 * unset lateinit throws.
 */
package com.tormebex.pin.configuration

object PinConfigurationHolder {

    lateinit var pinConfiguration: PinConfiguration

    @JvmStatic
    fun configureWith(configuration: PinConfiguration): PinConfigurationHolder = apply {
        pinConfiguration = configuration
    }
}
