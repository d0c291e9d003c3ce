// Stand-in for the Minecraft classes the mod calls, under their intermediary names: registries, items, stacks with
// components, item tags and special crafting recipes. Not the game.
package net.minecraft

/** Identifier. */
data class class_2960(val namespace: String, val path: String) {
    override fun toString() = "$namespace:$path"

    companion object {
        fun method_60655(namespace: String, path: String) = class_2960(namespace, path)

        /**
         * Accepts any characters, unlike the game, which throws on an invalid identifier.
         */
        fun method_60654(id: String) = class_2960(id.substringBefore(':', "minecraft"), id.substringAfter(':'))
    }
}

/** RegistryKey. */
data class class_5321(val id: class_2960) {
    companion object {
        /**
         * Drops the registry, so keys with the same id from different registries are equal, unlike
         * the game's keys.
         */
        fun method_29179(registry: class_5321, id: class_2960) = class_5321(id)
    }
}

/** Registry: entries by identifier. */
class class_2378<T> : LinkedHashMap<class_2960, T>() {
    /**
     * Throws NoSuchElementException for an unregistered entry, where the game's registry returns
     * null.
     */
    fun idOf(entry: T) = entries.first { it.value === entry }.key

    companion object {
        fun <T> method_39197(registry: class_2378<T>, key: class_5321, entry: T) = entry.also { registry[key.id] = it }

        fun <V, T : V> method_10226(registry: class_2378<V>, id: String, entry: T) = entry.also { registry[class_2960.method_60654(id)] = it }
    }
}

/** Registries. */
object class_7923 {
    val field_41178 = class_2378<class_1792>()
    val field_41189 = class_2378<class_1865<*>>()
}

/** RegistryKeys. */
object class_7924 {
    val field_41197 = class_5321(class_2960.method_60654("item"))
}

/** ItemGroups. */
object class_7706 {
    val field_41062 = class_5321(class_2960.method_60654("ingredients"))
}

/** TagKey, holding its members. */
class class_6862<T>(val id: class_2960) {
    val members = mutableSetOf<T>()
}

/** ItemTags. */
object class_3489 {
    private fun tag(path: String) = class_6862<class_1792>(class_2960.method_60654("enchantable/$path"))

    val field_48306 = tag("mining")
    val field_48308 = tag("fishing")
    val field_48312 = tag("equippable")
    val field_48311 = tag("bow")
    val field_48313 = tag("crossbow")
    val field_50109 = tag("mace")
    val field_48309 = tag("trident")
    val field_48305 = tag("weapon")
}

/** DataComponentType. */
class class_9331(private val id: String) {
    override fun toString() = id
}

/** DataComponentTypes. */
object class_9334 {
    val MAX_STACK_SIZE = class_9331("max_stack_size")
    val field_50072 = class_9331("max_damage")
    val field_49629 = class_9331("damage")
    val RARITY = class_9331("rarity")
}

/** Rarity. */
enum class class_1814(private val id: String) {
    field_8903("rare");

    override fun toString() = id
}

/** Item: its default components come from its settings. */
class class_1792(settings: class_1793) {
    val components: Map<class_9331, Any> = settings.components

    /** Item.Settings. */
    class class_1793 {
        val components = LinkedHashMap<class_9331, Any>()

        fun method_7889(maxCount: Int) = apply { components[class_9334.MAX_STACK_SIZE] = maxCount }

        fun method_7894(rarity: class_1814) = apply { components[class_9334.RARITY] = rarity }

        fun method_7895(maxDamage: Int) = method_7889(1).apply {
            components[class_9334.field_50072] = maxDamage
            components[class_9334.field_49629] = 0
        }

        /**
         * Ignores the key, which the game keeps in the settings for the item it builds.
         */
        fun method_63686(key: class_5321) = this
    }
}

/** Items. */
object class_1802 {
    val field_8162 = class_2378.method_10226(class_7923.field_41178, "air", class_1792(class_1792.class_1793()))
}

/** ItemStack. */
class class_1799(private val item: class_1792, private val count: Int = 1) {
    private val components = LinkedHashMap(item.components)

    fun method_31574(item: class_1792) = this.item === item

    fun method_31573(tag: class_6862<class_1792>) = item in tag.members

    fun method_7960() = item === class_1802.field_8162 || count <= 0

    fun method_7947() = count

    fun method_57826(type: class_9331) = type in components

    fun method_7909() = item

    fun method_57353(): Map<class_9331, Any> = components

    fun method_57365(components: Map<class_9331, Any>) = this.components.putAll(components)

    fun method_7974(damage: Int) {
        // Stores any value, even on items without durability, whereas the game clamps damage
        // between 0 and the item's max damage.
        components[class_9334.field_49629] = damage
    }

    fun method_7986() = class_9334.field_50072 in components && components[class_9334.field_49629] as Int > 0

    companion object {
        val field_8037 = class_1799(class_1802.field_8162, 0)
    }
}

/** CraftingRecipeInput. */
class class_9694(private val stacks: List<class_1799>) {
    fun method_59989() = stacks

    fun method_59990() = stacks.count { !it.method_7960() }
}

/** World. */
class class_1937

/** RegistryWrapper, with its WrapperLookup. */
interface class_7225 {
    class class_7874
}

/** CraftingRecipeCategory. */
enum class class_7710 { MISC }

/** RecipeSerializer. */
interface class_1865<T>

/** SpecialCraftingRecipe. */
abstract class class_1852(val category: class_7710) {
    abstract fun method_8119(): class_1865<out class_1852>?

    abstract fun method_8115(input: class_9694?, world: class_1937?): Boolean

    abstract fun method_8116(input: class_9694?, registries: class_7225.class_7874?): class_1799?

    /** SpecialRecipeSerializer. */
    class class_1866<T : class_1852>(val factory: (class_7710) -> T) : class_1865<T>
}

/** RecipeExporter. */
fun interface class_8790 {
    fun method_53819(path: String, recipe: class_1852)
}

/** RecipeGenerator. */
abstract class class_2446(registries: class_7225.class_7874, protected val field_53721: class_8790) {
    abstract fun method_10419()
}

/** ComplexRecipeJsonBuilder. */
class class_2456(private val factory: (class_7710?) -> class_1852) {
    fun method_53820(exporter: class_8790, path: String) = exporter.method_53819(path, factory(class_7710.MISC))

    companion object {
        fun method_10476(factory: (class_7710?) -> class_1852) = class_2456(factory)
    }
}
