// Stand-in for Fabric API's data generation: packs create providers with one output, and the generator runs them.
package net.fabricmc.fabric.api.datagen.v1

import java.nio.file.Path
import java.util.concurrent.CompletableFuture
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider
import net.minecraft.class_7225

class FabricDataOutput(val modId: String, val path: Path)

interface DataGeneratorEntrypoint {
    fun onInitializeDataGenerator(fabricDataGenerator: FabricDataGenerator?)
}

class FabricDataGenerator(private val output: FabricDataOutput) {
    val providers = mutableListOf<FabricRecipeProvider>()

    fun createPack() = Pack()

    fun run() = providers.forEach {
        println(it.method_10321())
        it.run()
    }

    inner class Pack {
        fun addProvider(factory: (FabricDataOutput?, CompletableFuture<class_7225.class_7874>?) -> FabricRecipeProvider) {
            // Hands every provider an already completed, empty registry lookup, where Fabric API
            // supplies the game's registries.
            providers += factory(output, CompletableFuture.completedFuture(class_7225.class_7874()))
        }
    }
}
