// Stand-in for Fabric API's item group events: one event per item group key, keeping its listeners.
package net.fabricmc.fabric.api.itemgroup.v1

import net.minecraft.class_1799
import net.minecraft.class_5321

class FabricItemGroupEntries {
    val stacks = mutableListOf<class_1799>()

    fun method_45423(stacks: Collection<class_1799>) {
        this.stacks += stacks
    }
}

class ModifyEntriesEvent {
    val listeners = mutableListOf<(FabricItemGroupEntries) -> Unit>()

    fun register(listener: (FabricItemGroupEntries) -> Unit) {
        listeners += listener
    }
}

object ItemGroupEvents {
    private val events = HashMap<class_5321, ModifyEntriesEvent>()

    fun modifyEntriesEvent(key: class_5321) = events.getOrPut(key, ::ModifyEntriesEvent)
}
