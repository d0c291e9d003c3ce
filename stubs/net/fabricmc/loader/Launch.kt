// Stand-in for Fabric Loader starting the game: reads fabric.mod.json, bootstraps a few vanilla items, runs the
// mod's main entrypoints, then lists the Ingredients tab or, given "datagen [dir]", runs its data generators.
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
import net.minecraft.class_1799
import net.minecraft.class_7706
import net.minecraft.class_7923

private val root = Path.of(Thread.currentThread().contextClassLoader.getResource("fabric.mod.json")!!.toURI()).parent
private val mod = JsonParser.parseString(Files.readString(root.resolve("fabric.mod.json"))).asJsonObject
private var started = false

private fun entrypoints(kind: String) =
    mod["entrypoints"].asJsonObject[kind].asJsonArray.map { Class.forName(it.asString).getDeclaredConstructor().newInstance() }

fun start() {
    if (started) return
    started = true
    entrypoints("main").forEach { (it as ModInitializer).onInitialize() }
}

fun tab() = FabricItemGroupEntries().also { entries ->
    ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).listeners.forEach { it(entries) }
}.stacks

fun datagen(dir: Path) = FabricDataGenerator(FabricDataOutput(mod["id"].asString, dir)).also { generator ->
    entrypoints("fabric-datagen").forEach { (it as DataGeneratorEntrypoint).onInitializeDataGenerator(generator) }
    generator.run()
}

fun show(stack: class_1799?) = if (stack == null || stack.method_7960()) "empty"
    else "${class_7923.field_41178.idOf(stack.method_7909())} x${stack.method_7947()} ${stack.method_57353()}"

fun main(args: Array<String>) {
    start()
    when (args.firstOrNull()) {
        "datagen" -> datagen(Path.of(args.getOrElse(1) { "src/main/generated" }))
        else -> tab().forEach { println(show(it)) }
    }
}
