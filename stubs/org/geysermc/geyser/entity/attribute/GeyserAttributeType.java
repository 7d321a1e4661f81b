// Stand-in for Geyser.
package org.geysermc.geyser.entity.attribute;

import java.util.List;

import lombok.Getter;
import org.cloudburstmc.protocol.bedrock.data.AttributeData;

@Getter
public enum GeyserAttributeType {
    MOVEMENT_SPEED;

    private final float minimum = 0F;
    private final float maximum = 1024F;

    public AttributeData getAttribute(float value) {
        return new AttributeData("minecraft:movement", this.minimum, this.maximum, value, this.minimum, this.maximum, 0.1F, List.of());
    }
}
