/*
 * Registers three repair kit items when the companion object first loads, and decides which kit
 * fits which item. canKitRepairItem goes from the item's first matching tag in ItemTypeLookup to a
 * RepairKitType, then through KitLookup to the kit stack that must match. initialise adds the
 * three kits to an item group through Fabric's ItemGroupEvents, and calling it also forces the
 * registrations below to run.
 */
package org.zalnelio.fixables

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_1814
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_3489
import net.minecraft.class_5321
import net.minecraft.class_6862
import net.minecraft.class_7706
import net.minecraft.class_7923
import net.minecraft.class_7924

class RepairKitItems {
    companion object {
        const val MOD_ID = "fixables"

        /**
         * Applies the two shared settings and attaches the key to the settings before the factory
         * builds the item, then registers that same instance under that key in
         * class_7923.field_41178.
         */
        private fun register(name: String, settings: class_1792.class_1793, itemFactory: (class_1792.class_1793) -> class_1792): class_1792 {
            settings.method_7889(1)
            settings.method_7894(class_1814.field_8903)

            // The key combines MOD_ID with the given name, so each kit needs its own name.
            val itemKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, name))
            val item = itemFactory(settings.method_63686(itemKey))
            class_2378.method_39197(class_7923.field_41178, itemKey, item)
            return item
        }

        /**
         * These run in declaration order during companion initialisation, so KitLookup below
         * already sees all three items.
         */
        val TOOL_REPAIR_KIT: class_1792 = register("tool_repair_kit", class_1792.class_1793()) { settings -> class_1792(settings) }
        val ARMOR_REPAIR_KIT: class_1792 = register("armor_repair_kit", class_1792.class_1793()) { settings -> class_1792(settings) }
        val WEAPON_REPAIR_KIT: class_1792 = register("weapon_repair_kit", class_1792.class_1793()) { settings -> class_1792(settings) }

        val KitLookup: Map<RepairKitType, class_1792> = mapOf(
            Pair(RepairKitType.Tool, TOOL_REPAIR_KIT),
            Pair(RepairKitType.Armor, ARMOR_REPAIR_KIT),
            Pair(RepairKitType.Weapon, WEAPON_REPAIR_KIT),
        )

        /**
         * mapOf keeps insertion order, so the order here settles ties: an item that carries both
         * field_48306 and field_48311 resolves to Tool, because firstOrNull in canKitRepairItem
         * stops at the earlier key.
         */
        val ItemTypeLookup: Map<class_6862<class_1792>, RepairKitType> = mapOf(
            Pair(class_3489.field_48306, RepairKitType.Tool),
            Pair(class_3489.field_48308, RepairKitType.Tool),
            Pair(class_3489.field_48312, RepairKitType.Armor),
            Pair(class_3489.field_48311, RepairKitType.Weapon),
            Pair(class_3489.field_48313, RepairKitType.Weapon),
            Pair(class_3489.field_50109, RepairKitType.Weapon),
            Pair(class_3489.field_48309, RepairKitType.Weapon),
            Pair(class_3489.field_48305, RepairKitType.Weapon),
        )

        /**
         * True when the stack matches any of the three kits through method_31574; the stack's
         * count is not checked here.
         */
        fun isRepairKit(stack: class_1799): Boolean =
            KitLookup.values.any { stack.method_31574(it) }

        fun canKitRepairItem(kit: class_1799, item: class_1799): Boolean {
            if (!isRepairKit(kit))
                return false

            // An item that carries none of the listed tags can never be repaired.
            val repairableTag = ItemTypeLookup.keys.firstOrNull { item.method_31573(it) } ?: return false
            // With the maps shown here both lookups succeed, because the tag comes from
            // ItemTypeLookup's keys and every RepairKitType has an entry in KitLookup;
            // class_1802.field_8162 is only the fallback.
            val requiredKit = ItemTypeLookup[repairableTag]?.let { KitLookup[it] } ?: class_1802.field_8162

            // For example, a Tool item paired with the armor kit fails here, even though
            // isRepairKit accepted that kit.
            return kit.method_31574(requiredKit)
        }

        fun initialise() {
            ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register { entries ->
                entries.method_45423(listOf(
                    class_1799(TOOL_REPAIR_KIT),
                    class_1799(ARMOR_REPAIR_KIT),
                    class_1799(WEAPON_REPAIR_KIT)
                ))
            }
        }
    }
}
