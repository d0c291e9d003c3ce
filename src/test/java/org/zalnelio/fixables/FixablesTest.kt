/*
 * Drives the mod through the stub launcher: the init block calls start(), which registers the
 * vanilla items and runs the mod's main entrypoints only on its first call. Each test then lists
 * the tab, runs data generation into a temporary directory, or crafts a grid of slot strings.
 * Results are compared as text from show(), where "empty" means no recipe matched.
 */
package org.zalnelio.fixables

import java.nio.file.Files
import java.nio.file.Path
import net.fabricmc.loader.craft
import net.fabricmc.loader.datagen
import net.fabricmc.loader.show
import net.fabricmc.loader.start
import net.fabricmc.loader.tab
import net.minecraft.class_1799
import net.minecraft.class_2960
import net.minecraft.class_7710
import net.minecraft.class_7923
import net.minecraft.class_9694
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class FixablesTest {
    init {
        start()
    }

    private fun craft(vararg slots: String) = show(craft(slots.toList()))

    /**
     * Expected text for a fully repaired stack: damage back to 0, with components in the order the
     * stub settings write them.
     */
    private fun repaired(item: String, maxDamage: Int) = "minecraft:$item x1 {max_stack_size=1, max_damage=$maxDamage, damage=0}"

    @Test
    fun startRegistersKitsSerializerAndTab() {
        val kits = listOf("tool", "armor", "weapon").map { "fixables:${it}_repair_kit" }
        assertEquals(kits.map { "$it x1 {max_stack_size=1, rarity=rare}" }, tab().map(::show))
        assertTrue(class_2960.method_60654("minecraft:repair_kit_recipe") in class_7923.field_41189)
    }

    @Test
    fun datagenWritesTheShippedRecipe(@TempDir dir: Path) {
        val file = "data/fixables/recipe/repair_kit.json"
        assertEquals(listOf("org.zalnelio.fixables.RepairKitRecipeProvider"), datagen(dir).providers.map { it.method_10321() })
        // The expected file is the committed one under src/main/generated, resolved against the
        // working directory.
        assertEquals(Files.readString(Path.of("src/main/generated", file)), Files.readString(dir.resolve(file)))
    }

    @Test
    fun toolKitRepairsDamagedPickaxe() {
        assertEquals(repaired("iron_pickaxe", 250), craft("minecraft:iron_pickaxe@100", "fixables:tool_repair_kit"))
    }

    @Test
    fun kitRules() {
        assertEquals(repaired("iron_pickaxe", 250), craft("fixables:tool_repair_kit", "minecraft:iron_pickaxe@100"))
        assertEquals("empty", craft("minecraft:iron_pickaxe@100", "fixables:armor_repair_kit"))
        assertEquals("empty", craft("minecraft:iron_pickaxe", "fixables:tool_repair_kit"))
        // The axe carries both the mining and the weapon tag, yet only the tool kit is expected to
        // repair it.
        assertEquals(repaired("iron_axe", 250), craft("minecraft:iron_axe@9", "fixables:tool_repair_kit"))
        assertEquals("empty", craft("minecraft:iron_axe@9", "fixables:weapon_repair_kit"))
        assertEquals(repaired("iron_chestplate", 240), craft("minecraft:iron_chestplate@9", "fixables:armor_repair_kit"))
        assertEquals(repaired("bow", 384), craft("minecraft:bow@9", "fixables:weapon_repair_kit"))
        assertEquals("empty", craft("minecraft:shears@9", "fixables:tool_repair_kit"))
        assertEquals("empty", craft("minecraft:iron_pickaxe@9", "fixables:tool_repair_kit", "minecraft:stick"))
        assertEquals("empty", craft("fixables:tool_repair_kit", "minecraft:air"))
        // craft() only builds stacks of one, so a stack of two pickaxes goes to RepairRecipe
        // directly and must be rejected.
        val twoPickaxes = class_1799(class_7923.field_41178[class_2960.method_60654("iron_pickaxe")]!!, 2).apply { method_7974(9) }
        assertFalse(RepairRecipe(class_7710.MISC).method_8115(class_9694(listOf(twoPickaxes, class_1799(RepairKitItems.TOOL_REPAIR_KIT))), null))
    }
}
