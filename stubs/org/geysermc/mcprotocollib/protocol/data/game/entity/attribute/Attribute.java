// Stand-in for MCProtocolLib.
package org.geysermc.mcprotocollib.protocol.data.game.entity.attribute;

import java.util.List;

import lombok.Value;

@Value
public class Attribute {
    AttributeType type;
    double value;
    List<AttributeModifier> modifiers;
}
