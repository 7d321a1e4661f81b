/*
 * Process-wide singleton owning a concurrent map from each Geyser session to its PlayerData; the
 * extension adds an entry on join and removes it on leave.
 */
package ac.boar.anticheat;

import ac.boar.anticheat.player.data.PlayerData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.geysermc.geyser.session.GeyserSession;

public final class Boar {
    private static final Boar INSTANCE = new Boar();

    private final Map<GeyserSession, PlayerData> playerManager = new ConcurrentHashMap<>();

    public static Boar getInstance() {
        return INSTANCE;
    }

    public Map<GeyserSession, PlayerData> getPlayerManager() {
        return this.playerManager;
    }
}
