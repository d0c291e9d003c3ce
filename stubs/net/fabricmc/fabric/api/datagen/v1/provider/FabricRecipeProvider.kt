// Stand-in for Fabric API's recipe provider: runs the generator and writes each exported recipe as JSON under the mod id.
package net.fabricmc.fabric.api.datagen.v1.provider

import com.google.gson.Gson
import java.nio.file.Files
import java.util.concurrent.CompletableFuture
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput
import net.minecraft.class_2446
import net.minecraft.class_7225
import net.minecraft.class_7923
import net.minecraft.class_8790

abstract class FabricRecipeProvider(private val output: FabricDataOutput, private val registriesFuture: CompletableFuture<class_7225.class_7874>) {
    abstract fun method_62766(registryLookup: class_7225.class_7874?, exporter: class_8790?): class_2446?

    abstract fun method_10321(): String?

    fun run() = method_62766(registriesFuture.join()) { path, recipe ->
        val file = output.path.resolve("data/${output.modId}/recipe/$path.json")
        val type = class_7923.field_41189.idOf(recipe.method_8119()!!).toString()
        Files.createDirectories(file.parent)
        // Writes compact JSON directly, whereas the game's data writer indents the output and
        // sorts its keys.
        Files.writeString(file, Gson().toJson(mapOf("type" to type, "category" to recipe.category.name.lowercase())))
        println(file)
    }?.method_10419()
}
