// Stand-in for the game's ServerLevel: keeps the game time.
package net.minecraft.server.level;

public class ServerLevel {
    private long gameTime;

    public long getGameTime() {
        return gameTime;
    }

    public void tick() {
        gameTime++;
    }
}
