package com.bytedance.ttgame.tob.framework.service.common

import java.util.concurrent.ConcurrentHashMap

/**
 * The framework's service registry: one implementation per service type. Registering again
 * replaces the previous implementation, and each lookup returns the one registered at that moment.
 */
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
