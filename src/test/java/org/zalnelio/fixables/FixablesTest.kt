package org.zalnelio.fixables

import net.fabricmc.loader.show
import net.fabricmc.loader.start
import net.fabricmc.loader.tab
import net.minecraft.class_2960
import net.minecraft.class_7923
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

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
}
