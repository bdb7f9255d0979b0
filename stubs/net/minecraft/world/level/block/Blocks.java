// Stand-in for the game's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Blocks {
    public static final BlockState f_152480_ = new BlockState("light", 0), f_50016_ = new BlockState("air", 0);
}
