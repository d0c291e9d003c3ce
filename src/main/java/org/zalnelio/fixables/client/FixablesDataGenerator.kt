/*
 * Registers a client-only data-generation entrypoint that creates one pack and attaches a
 * RepairKitRecipeProvider built from that pack's output and registry lookup.
 */
package org.zalnelio.fixables.client

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator

import org.zalnelio.fixables.RepairKitRecipeProvider

@Environment(EnvType.CLIENT)
class FixablesDataGenerator : DataGeneratorEntrypoint {
    override fun onInitializeDataGenerator(fabricDataGenerator: FabricDataGenerator?) {
        val pack = fabricDataGenerator!!.createPack()
        // The pack calls this factory with its output and registries; a null for either, or for
        // the generator above, throws instead of being skipped.
        pack.addProvider { output, registries ->
            RepairKitRecipeProvider(output!!, registries!!)
        }
    }
}
