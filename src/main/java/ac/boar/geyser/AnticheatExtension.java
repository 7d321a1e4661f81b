/*
 * Lifecycle hooks: enabling creates and registers a new GeyserMovementAttributes, disabling
 * unregisters it, and joining or leaving adds or drops the session's PlayerData in Boar's shared
 * map.
 */
package ac.boar.geyser;

import ac.boar.anticheat.Boar;
import ac.boar.anticheat.player.data.PlayerData;

import org.geysermc.geyser.session.GeyserSession;

public final class AnticheatExtension {
    private GeyserMovementAttributes movementAttributes;

    public void onEnable() {
        this.movementAttributes = new GeyserMovementAttributes();
        this.movementAttributes.register();
    }

    /**
     * Throws NullPointerException if called before any onEnable.
     */
    public void onDisable() {
        this.movementAttributes.unregister();
    }

    public void onSessionJoin(GeyserSession session) {
        Boar.getInstance().getPlayerManager().put(session, new PlayerData());
    }

    public void onSessionLeave(GeyserSession session) {
        Boar.getInstance().getPlayerManager().remove(session);
    }
}
