// Stand-in for the game's client, level and entities; main is the example.
package net.minecraft.client;

import java.util.*;
import net.dallarel.torch.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Entity f_91074_;
    public Level f_91073_;

    public static Minecraft m_91087_() { return INSTANCE; }

    public static class Entity {
        public double x, y, z;
        public ItemStack mainHand = new ItemStack(""), offHand = mainHand;

        public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
        /**
         * A zero-size box at the position, whereas the game's entity box spans the entity's width
         * and height.
         */
        public AABB m_20191_() { return new AABB(x, y, z, 0); }
        public ItemStack m_21205_() { return mainHand; }
        public ItemStack m_21206_() { return offHand; }
    }

    public record AABB(double x, double y, double z, double halfSide) {
        public AABB m_82400_(double d) { return new AABB(x, y, z, halfSide + d); }
    }

    // Its own chunk source and light engine; holds non-air blocks.
    public static class Level {
        public Map<BlockPos, BlockState> blocks = new HashMap<>();
        public List<Entity> entities = new ArrayList<>();

        public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_); }
        /**
         * Flags are ignored and nothing is returned, unlike the game's setBlock, which returns
         * whether the block was set.
         */
        public void m_7731_(BlockPos pos, BlockState state, int flags) {
            if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        }

        public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, java.util.function.Predicate<T> test) {
            return entities.stream().filter(e -> type.isInstance(e) && Math.max(Math.abs(e.x - box.x),
                    Math.max(Math.abs(e.y - box.y), Math.abs(e.z - box.z))) <= box.halfSide).map(type::cast).filter(test).toList();
        }

        public Level m_7726_() { return this; }
        public Level m_7827_() { return this; }
        /**
         * Empty here, whereas the game's light engine queues a lighting recheck at the position.
         */
        public void m_7174_(BlockPos pos) {}
    }

    public static void main(String[] args) {
        new TorchMod();
        Level level = INSTANCE.f_91073_ = new Level();
        Entity player = INSTANCE.f_91074_ = new Entity();
        player.mainHand = new ItemStack(args.length > 0 ? args[0] : "torch");
        ItemEntity lantern = new ItemEntity();
        lantern.stack = Items.f_42778_;
        lantern.z = 3;
        level.entities.add(lantern);
        for (int tick = 0; tick < 5; tick++) {
            if (tick < 4) player.x = tick; else level.entities.clear();
            TorchLightHandler.onClientTick(new TickEvent.ClientTickEvent());
            System.out.println(level.blocks.keySet());
        }
    }
}
