/*
 * Declares the mod entry class and the id that the tick handler subscribes under.
 */
package net.dallarel.torch;

import net.minecraftforge.fml.common.Mod;

@Mod(TorchMod.MODID)
public class TorchMod {
    public static final String MODID = "torchmod";
}
