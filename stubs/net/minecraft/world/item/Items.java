// Stand-in for the game's Items.
package net.minecraft.world.item;

public class Items {
    public static final ItemStack f_42000_ = new ItemStack("torch"), f_42778_ = new ItemStack("lantern");
}
