/*
 * Each client tick, this places a Blocks.f_152480_ state with LightBlock.f_153657_ set to 15 at
 * the player's position while either hand holds a matching item. It also places one at each
 * matching dropped item within 16 blocks of the player's box, but only where the current state
 * passes m_60795_. Two static fields remember these placements between ticks, so each spot is
 * reset to the default state of Blocks.f_50016_ once it goes stale, provided the light block is
 * still there.
 */
package net.dallarel.torch;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * This handler is subscribed only on the client side.
 */
@Mod.EventBusSubscriber(modid = TorchMod.MODID, value = Dist.CLIENT)
public class TorchLightHandler {

    /**
     * Position of the light block placed for the held item; null when none is placed.
     */
    private static BlockPos lastPlayerLight = null;
    // Keep track of where item lights are placed
    private static final Set<BlockPos> activeItemLights = new HashSet<>();

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        // The whole tick is skipped, with both fields left as they are, until both references are
        // set.
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        BlockPos playerPos = mc.f_91074_.m_20183_();

        ItemStack main = mc.f_91074_.m_21205_();
        ItemStack off = mc.f_91074_.m_21206_();
        boolean holdingLightItem = isLightItem(main) || isLightItem(off);

        // --- PLAYER LIGHT ---
        if (holdingLightItem) {
            // Blocks are rewritten only when the player moves or has no light placed, not on every tick.
            if (lastPlayerLight == null || !lastPlayerLight.equals(playerPos)) {
                // Clear old light
                if (lastPlayerLight != null && mc.f_91073_.m_8055_(lastPlayerLight).m_60713_(Blocks.f_152480_)) {
                    // The old spot is reset only if it still holds the light block, so a block
                    // placed there by anything else is not overwritten.
                    mc.f_91073_.m_7731_(lastPlayerLight, Blocks.f_50016_.m_49966_(), 3);
                }
                // Apply new light
                lastPlayerLight = null;
                // If this check fails, lastPlayerLight stays null, so the null test above retries
                // the placement on every tick, even while the player stands still.
                if (mc.f_91073_.m_8055_(playerPos).m_60795_()) {
                    mc.f_91073_.m_7731_(playerPos, Blocks.f_152480_.m_49966_().m_61124_(LightBlock.f_153657_, 15), 3);
                    mc.f_91073_.m_7726_().m_7827_().m_7174_(playerPos);
                    lastPlayerLight = playerPos;
                }
            }
        } else {
            if (lastPlayerLight != null && mc.f_91073_.m_8055_(lastPlayerLight).m_60713_(Blocks.f_152480_)) {
                mc.f_91073_.m_7731_(lastPlayerLight, Blocks.f_50016_.m_49966_(), 3);
            }
            lastPlayerLight = null;
        }

        // --- DROPPED ITEMS ---
        List<ItemEntity> droppedLights = mc.f_91073_.m_6443_(
                ItemEntity.class,
                mc.f_91074_.m_20191_().m_82400_(16.0),
                e -> isLightItem(e.m_32055_())
        );

        Set<BlockPos> newLightPositions = new HashSet<>();

        for (ItemEntity item : droppedLights) {
            BlockPos pos = item.m_20183_();
            // A spot lit last tick no longer passes the m_60795_ check below, so it is confirmed
            // here; otherwise the removal loop would reset it and the next tick would place it
            // again.
            if (activeItemLights.contains(pos)) newLightPositions.add(pos);

            if (mc.f_91073_.m_8055_(pos).m_60795_()) {
                mc.f_91073_.m_7731_(pos, Blocks.f_152480_.m_49966_().m_61124_(LightBlock.f_153657_, 15), 3);
                mc.f_91073_.m_7726_().m_7827_().m_7174_(pos);
                // Two items at one position share one light, since the set keeps each position
                // once.
                newLightPositions.add(pos);
            }
        }

        // Remove lights where items have been picked up / moved
        for (BlockPos oldPos : activeItemLights) {
            // Spots lit last tick but not confirmed this tick are reset.
            if (!newLightPositions.contains(oldPos)) {
                if (mc.f_91073_.m_8055_(oldPos).m_60713_(Blocks.f_152480_)) {
                    mc.f_91073_.m_7731_(oldPos, Blocks.f_50016_.m_49966_(), 3);
                }
            }
        }

        // The tracked set is replaced only after the loop above has finished iterating over it.
        activeItemLights.clear();
        activeItemLights.addAll(newLightPositions);
    }

    private static boolean isLightItem(ItemStack stack) {
        return stack.m_150930_(Items.f_42000_) || stack.m_150930_(Items.f_42778_);
    }
}
