// Stand-in for Geyser's SessionPlayerEntity: the player's ids, validity and attributes.
package org.geysermc.geyser.entity.type.player;

import java.util.EnumMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import org.cloudburstmc.protocol.bedrock.data.AttributeData;
import org.geysermc.geyser.entity.attribute.GeyserAttributeType;

@Getter
public class SessionPlayerEntity {
    private final Map<GeyserAttributeType, AttributeData> attributes = new EnumMap<>(GeyserAttributeType.class);
    @Setter
    private boolean valid = true;

    public int javaId() {
        return 1;
    }

    public long geyserId() {
        return 2;
    }
}
