// Stand-in for MCProtocolLib.
package org.geysermc.mcprotocollib.protocol.data.game.entity.attribute;

/**
 * Declares no methods, unlike the library's interface.
 */
public interface AttributeType {
    enum Builtin implements AttributeType {
        MAX_HEALTH, MOVEMENT_SPEED, FLYING_SPEED
    }
}
