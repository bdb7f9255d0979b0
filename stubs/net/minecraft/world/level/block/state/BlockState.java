// Stand-in for the game's BlockState, also the block.
package net.minecraft.world.level.block.state;

public record BlockState(String block, int level) {
    public BlockState m_49966_() { return this; }
    public boolean m_60713_(BlockState other) { return block.equals(other.block); }
    public boolean m_60795_() { return block.equals("air"); }
    /**
     * Ignores property; the game rejects unknown ones.
     */
    public BlockState m_61124_(Object property, int value) { return new BlockState(block, value); }
}
