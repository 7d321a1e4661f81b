// Stand-in for Geyser.
package org.geysermc.geyser.util;

import org.geysermc.mcprotocollib.protocol.data.game.entity.attribute.Attribute;
import org.geysermc.mcprotocollib.protocol.data.game.entity.attribute.AttributeModifier;

public final class AttributeUtils {
    public static double calculateValue(Attribute attribute) {
        double added = attribute.getValue();
        double multipliedBase = 1;
        double multipliedTotal = 1;
        for (AttributeModifier modifier : attribute.getModifiers()) {
            switch (modifier.getOperation()) {
                case ADD_VALUE -> added += modifier.getAmount();
                case ADD_MULTIPLIED_BASE -> multipliedBase += modifier.getAmount();
                case ADD_MULTIPLIED_TOTAL -> multipliedTotal *= 1 + modifier.getAmount();
            }
        }
        return added * multipliedBase * multipliedTotal;
    }
}
