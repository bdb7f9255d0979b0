// Stand-in for the game's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

public class ItemEntity extends Minecraft.Entity {
    public ItemStack stack;

    /**
     * Returns a plain field here, while the game's ItemEntity reads its stack from synced entity
     * data.
     */
    public ItemStack m_32055_() { return stack; }
}
