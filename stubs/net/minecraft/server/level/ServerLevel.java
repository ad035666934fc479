// Stand-in for the game's ServerLevel.
package net.minecraft.server.level;

public class ServerLevel {
    private long gameTime;

    public long getGameTime() { return gameTime; }

    /**
     * This only advances game time, unlike the game's level tick.
     */
    public void tick() { gameTime++; }
}
