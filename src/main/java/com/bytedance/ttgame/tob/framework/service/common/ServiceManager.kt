package com.bytedance.ttgame.tob.framework.service.common

import java.util.concurrent.ConcurrentHashMap

/** The framework's service registry: the last implementation registered for each type. */
object ServiceManager {
    private val services = ConcurrentHashMap<Class<*>, Any>()

    fun <T : Any> registerService(type: Class<T>, service: T) {
        services[type] = service
    }

    fun <T : Any> getService(type: Class<T>): T {
        val service = services[type] ?: throw IllegalStateException("No service registered for ${type.name}")
        return type.cast(service)
    }
}
