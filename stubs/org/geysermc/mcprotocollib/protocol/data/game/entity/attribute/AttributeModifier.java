// Stand-in for MCProtocolLib.
package org.geysermc.mcprotocollib.protocol.data.game.entity.attribute;

import lombok.Value;
import net.kyori.adventure.key.Key;

@Value
public class AttributeModifier {
    Key id;
    double amount;
    ModifierOperation operation;
}
