package org.zalnelio.fixables

/**
 * Defines the supported types of items that can be repaired by a kit.
 */
enum class RepairKitType {
    Tool, // Things that take damage when used
    Armor, // Any body armor
    /**
     * Each value needs a KitLookup entry, or its items can't be repaired.
     */
    Weapon,
}
