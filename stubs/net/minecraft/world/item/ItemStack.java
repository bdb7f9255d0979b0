// Stand-in for the game's ItemStack, also the item.
package net.minecraft.world.item;

public record ItemStack(String item) {
    public boolean m_150930_(ItemStack other) { return equals(other); }
}
