// Stand-in for Geyser's GeyserAttributeType: the Bedrock movement speed attribute.
package org.geysermc.geyser.entity.attribute;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import org.cloudburstmc.protocol.bedrock.data.AttributeData;

@RequiredArgsConstructor
public enum GeyserAttributeType {
    MOVEMENT_SPEED("minecraft:movement", 0F, 1024F, 0.1F);

    private final String bedrockIdentifier;
    @Getter
    private final float minimum;
    @Getter
    private final float maximum;
    private final float defaultValue;

    public AttributeData getAttribute(final float value) {
        return new AttributeData(this.bedrockIdentifier, this.minimum, this.maximum, value, this.minimum, this.maximum, this.defaultValue, List.of());
    }
}
