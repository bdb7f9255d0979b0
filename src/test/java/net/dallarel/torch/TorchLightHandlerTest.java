/*
 * Runs the client tick handler against the stubbed client's level and player, then reads blocks
 * along x at y and z zero to see where a level-15 light block lands; each expect ticks before
 * reading, so its assertion sees the latest change.
 */
package net.dallarel.torch;

import static org.junit.Assert.assertEquals;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Minecraft.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import org.junit.*;

public class TorchLightHandlerTest {
    /**
     * Records compare both block name and level, so only a light block set to level 15 equals
     * LIGHT.
     */
    static final BlockState LIGHT = new BlockState("light", 15), AIR = new BlockState("air", 0), STONE = new BlockState("stone", 0);
    /**
     * One static client instance is shared by every test, so each test installs its own level and
     * player into it.
     */
    Minecraft mc = Minecraft.m_91087_();
    Level level = mc.f_91073_ = new Level();
    Entity player = mc.f_91074_ = new Entity();

    @Before
    public void tick() {
        TorchLightHandler.onClientTick(new TickEvent.ClientTickEvent());
    }

    // Ticks first; idle ticks change nothing.
    void expect(BlockState state, int x) {
        tick();
        assertEquals(state, level.m_8055_(new BlockPos(x, 0, 0)));
    }

    void drop(ItemStack stack, double x) {
        ItemEntity item = new ItemEntity();
        item.stack = stack;
        item.x = x;
        level.entities.add(item);
    }

    @Test
    public void heldLightFollowsPlayer() {
        player.mainHand = Items.f_42000_;
        expect(LIGHT, 0);
        player.x = 1;
        expect(LIGHT, 1);
        expect(AIR, 0);
        // Swaps the torch for the empty stack the off hand held, then the lantern goes into the
        // off hand.
        player.mainHand = player.offHand;
        player.offHand = Items.f_42778_;
        expect(LIGHT, 1);
        player.offHand = player.mainHand;
        expect(AIR, 1);
    }

    @Test
    public void droppedLightStaysUntilLastItemGoes() {
        drop(Items.f_42000_, 5);
        drop(Items.f_42778_, 5.5);
        drop(Items.f_42000_, 17);
        expect(LIGHT, 5);
        // The torch at 17 stays dark while the player is at 0.
        expect(AIR, 17);
        // The lantern at 5.5 floors to block 5, keeping the light there.
        level.entities.remove(0);
        expect(LIGHT, 5);
        level.entities.remove(0);
        expect(AIR, 5);
    }

    @Test
    public void worldBlocksAndEmptyClientAreLeftAlone() {
        level.blocks.put(new BlockPos(0, 0, 0), STONE);
        drop(Items.f_42000_, 0);
        player.mainHand = Items.f_42000_;
        tick();
        player.x = 1;
        level.entities.clear();
        expect(STONE, 0);
        // Null player, then null level: the light at 1 stays in place through both ticks.
        mc.f_91074_ = null;
        tick();
        mc.f_91074_ = player;
        mc.f_91073_ = null;
        expect(LIGHT, 1);
    }
}
