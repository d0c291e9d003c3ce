/*
 * Data-generation provider that emits one special crafting recipe, with id "repair_kit", whose
 * instances are built as RepairRecipe objects.
 */
package org.zalnelio.fixables

import java.util.concurrent.CompletableFuture

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider
import net.minecraft.class_2446
import net.minecraft.class_2456
import net.minecraft.class_7225
import net.minecraft.class_8790

class RepairKitRecipeProvider(output: FabricDataOutput, registriesFuture: CompletableFuture<class_7225.class_7874>) : FabricRecipeProvider(output, registriesFuture) {

    override fun method_62766(registryLookup: class_7225.class_7874?, exporter: class_8790?): class_2446? {
        // If either argument is null, no generator is returned instead of an error being raised.
        if (registryLookup == null || exporter == null)
            return null

        return RepairKitRecipeGenerator(registryLookup, exporter)
    }

    /**
     * The provider's name is the text of the constructor reference's return type, read through
     * Kotlin reflection.
     */
    override fun method_10321(): String? = ::RepairKitRecipeProvider.returnType.toString()

    private class RepairKitRecipeGenerator(registryLookup: class_7225.class_7874, recipeExporter: class_8790) : class_2446(registryLookup, recipeExporter) {

        override fun method_10419() {
            // The factory's !! throws if it is given a null category; the recipe is written
            // through field_53721 under the id "repair_kit".
            class_2456.method_10476 { recipeCategory -> RepairRecipe(recipeCategory!!) }
                .method_53820(this.field_53721, "repair_kit")
        }
    }
}
