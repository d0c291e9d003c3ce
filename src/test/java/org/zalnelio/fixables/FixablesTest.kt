package org.zalnelio.fixables

import java.nio.file.Files
import java.nio.file.Path
import net.fabricmc.loader.datagen
import net.fabricmc.loader.show
import net.fabricmc.loader.start
import net.fabricmc.loader.tab
import net.minecraft.class_2960
import net.minecraft.class_7923
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class FixablesTest {
    init {
        start()
    }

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
        assertEquals(Files.readString(Path.of("src/main/generated", file)), Files.readString(dir.resolve(file)))
    }
}
