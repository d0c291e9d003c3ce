/*
 * Mod entry point that registers the kit items first, then the recipe serializer.
 */
package org.zalnelio.fixables

import net.fabricmc.api.ModInitializer

class Fixables: ModInitializer {
    override fun onInitialize() {
        RepairKitItems.initialise()
        RepairRecipe.initialise()
    }
}
