/*
 * Crafting recipe that matches a grid holding one repair kit and one repairable stack, and
 * produces a copy of that stack with method_7974(0) applied. Matching checks only the kind of each
 * stack. Whether the kit fits the item is checked when the result is built, so a mismatched pair
 * still matches but yields class_1799.field_8037. SERIALIZER is registered once the companion
 * loads.
 */
package org.zalnelio.fixables

import net.minecraft.class_1799
import net.minecraft.class_1852
import net.minecraft.class_1865
import net.minecraft.class_1937
import net.minecraft.class_2378
import net.minecraft.class_7225
import net.minecraft.class_7710
import net.minecraft.class_7923
import net.minecraft.class_9334
import net.minecraft.class_9694

class RepairRecipe(craftingRecipeCategory: class_7710) : class_1852(craftingRecipeCategory) {

    /**
     * Attempts to find the repair kit and repairable item from this
     * crafting input. Returns null if input is invalid.
     */
    private fun findKitAndItem(input: class_9694?): Pair<class_1799, class_1799>? {
        // Any input whose method_59990() is not exactly 2 is rejected before any stack is scanned.
        if (input == null || input.method_59990() != 2)
            return null

        var toRepair: class_1799? = null
        var repairKit: class_1799? = null

        // Empty stacks are skipped, and the first stack that passes each test is kept; both ifs
        // run, so one stack can fill both roles.
        for (stack in input.method_59989().filter { !it.method_7960() }) {
            if (toRepair == null && isRepairable(stack))
                toRepair = stack

            if (repairKit == null && isRepairKit(stack))
                repairKit = stack
        }

        // The pair is returned with the kit first, which matches the destructuring order in
        // method_8116.
        return if (toRepair == null || repairKit == null)
            null
        else
            repairKit to toRepair
    }

    private fun isRepairKit(stack: class_1799): Boolean =
        RepairKitItems.isRepairKit(stack)

    /**
     * A repairable stack holds exactly one item and has both components, field_50072 and
     * field_49629.
     */
    private fun isRepairable(stack: class_1799): Boolean =
        stack.method_7947() == 1 && stack.method_57826(class_9334.field_50072) && stack.method_57826(class_9334.field_49629)

    override fun method_8119(): class_1865<out class_1852>? =
        SERIALIZER

    override fun method_8115(input: class_9694?, world: class_1937?): Boolean =
        findKitAndItem(input) != null

    override fun method_8116(input: class_9694?, registries: class_7225.class_7874?): class_1799? {
        val (kitStack, itemStack) = findKitAndItem(input) ?: return class_1799.field_8037
        // The result is also refused when registries is null or when itemStack.method_7986() is
        // false.
        if (registries == null || !RepairKitItems.canKitRepairItem(kitStack, itemStack) || !itemStack.method_7986())
            return class_1799.field_8037

        // The result is a new stack of the same item with itemStack's components copied onto it
        // and then method_7974(0) applied; the input stacks are left unchanged.
        return class_1799(itemStack.method_7909()).also {
            it.method_57365(itemStack.method_57353())
            it.method_7974(0)
        }
    }

    companion object {
        val SERIALIZER: class_1865<RepairRecipe> =
            class_2378.method_10226(class_7923.field_41189, "repair_kit_recipe", class_1852.class_1866(::RepairRecipe))

        /**
         * The body is empty; calling it from Fixables loads this class, which runs the SERIALIZER
         * registration above.
         */
        fun initialise() {
        }
    }
}
