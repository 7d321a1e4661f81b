// Stand-in for MCProtocolLib.
package org.geysermc.mcprotocollib.protocol.data.game.entity.attribute;

public enum ModifierOperation {
    ADD_VALUE, ADD_MULTIPLIED_BASE, ADD_MULTIPLIED_TOTAL
}
