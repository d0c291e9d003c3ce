// Stand-in for Fabric Loader's API: the main entrypoint and the environment annotation.
package net.fabricmc.api

interface ModInitializer {
    fun onInitialize()
}

enum class EnvType { CLIENT }

annotation class Environment(val value: EnvType)
