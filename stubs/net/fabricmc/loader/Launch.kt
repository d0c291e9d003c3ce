// Stand-in for Fabric Loader starting the game: bootstraps a few vanilla items, runs the main entrypoints in
// fabric.mod.json, then lists the Ingredients tab, or runs data generation ("datagen") or a crafting grid ("craft").
package net.fabricmc.loader

import com.google.gson.JsonParser
import java.nio.file.Files
import java.nio.file.Path
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1852
import net.minecraft.class_1937
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_3489
import net.minecraft.class_6862
import net.minecraft.class_7225
import net.minecraft.class_7706
import net.minecraft.class_7710
import net.minecraft.class_7923
import net.minecraft.class_9694

private val root = Path.of(Thread.currentThread().contextClassLoader.getResource("fabric.mod.json")!!.toURI()).parent
private val mod = json(root.resolve("fabric.mod.json"))
private var started = false

/**
 * Builds each listed class through its no-arg constructor only; Fabric Loader also accepts
 * entrypoints given as static fields or methods.
 */
private fun entrypoints(kind: String) =
    mod["entrypoints"].asJsonObject[kind].asJsonArray.map { Class.forName(it.asString).getDeclaredConstructor().newInstance() }

private fun json(file: Path) = JsonParser.parseString(Files.readString(file)).asJsonObject

private fun vanilla(name: String, maxDamage: Int, vararg tags: class_6862<class_1792>) {
    val settings = class_1792.class_1793().apply { if (maxDamage > 0) method_7895(maxDamage) }
    // These items get only stack size and durability components, unlike the game's, which also
    // carry tool, attribute and enchantability components.
    val item = class_2378.method_10226(class_7923.field_41178, name, class_1792(settings))
    tags.forEach { it.members += item }
}

fun start() {
    if (started) return
    started = true
    with(class_3489) {
        vanilla("iron_pickaxe", 250, field_48306)
        vanilla("iron_axe", 250, field_48306, field_48305)
        vanilla("iron_chestplate", 240, field_48312)
        vanilla("iron_sword", 250, field_48305)
        vanilla("bow", 384, field_48311)
        vanilla("shears", 238)
        vanilla("stick", 0)
    }
    entrypoints("main").forEach { (it as ModInitializer).onInitialize() }
}

fun tab() = FabricItemGroupEntries().also { entries ->
    ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).listeners.forEach { it(entries) }
}.stacks

fun datagen(dir: Path) = FabricDataGenerator(FabricDataOutput(mod["id"].asString, dir)).also { generator ->
    entrypoints("fabric-datagen").forEach { (it as DataGeneratorEntrypoint).onInitializeDataGenerator(generator) }
    generator.run()
}

// Read once, after start() has registered the serializers.
private val recipes by lazy {
    val recipeFiles = root.fileSystem.getPathMatcher("glob:data/*/recipe/*.json")
    Files.walk(root).filter { recipeFiles.matches(root.relativize(it)) }.toList().map {
        val recipe = json(it)
        val serializer = class_7923.field_41189[class_2960.method_60654(recipe["type"].asString)] as class_1852.class_1866<*>
        serializer.factory(class_7710.valueOf(recipe["category"].asString.uppercase()))
    }
}

fun craft(slots: List<String>): class_1799? {
    val input = class_9694(slots.map { slot ->
        val id = slot.substringBefore('@')
        val item = requireNotNull(class_7923.field_41178[class_2960.method_60654(id)]) { "unknown item: $id" }
        class_1799(item).apply { if ('@' in slot) method_7974(slot.substringAfter('@').toInt()) }
    })
    // Tries only the recipes read from this mod's data files, and the first match wins; it passes
    // a bare world and an empty registry lookup.
    return recipes.firstOrNull { it.method_8115(input, class_1937()) }?.method_8116(input, class_7225.class_7874())
}

fun show(stack: class_1799?) = if (stack == null || stack.method_7960()) "empty"
    else "${class_7923.field_41178.idOf(stack.method_7909())} x${stack.method_7947()} ${stack.method_57353()}"

fun main(args: Array<String>) {
    start()
    when (args.firstOrNull()) {
        "datagen" -> datagen(Path.of(args.getOrElse(1) { "src/main/generated" }))
        "craft" -> try {
            println(show(craft(args.drop(1))))
        } catch (e: IllegalArgumentException) {
            System.err.println(e.message)
        }
        else -> tab().forEach { println(show(it)) }
    }
}
