// Stand-in for Geyser.
package org.geysermc.geyser.entity.type.player;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import org.cloudburstmc.protocol.bedrock.data.AttributeData;
import org.geysermc.geyser.entity.attribute.GeyserAttributeType;

@Data
public class SessionPlayerEntity {
    private final Map<GeyserAttributeType, AttributeData> attributes = new HashMap<>();
    private boolean valid = true;

    /**
     * Fixed ids; Geyser assigns them per session.
     */
    public int javaId() {
        return 1;
    }

    public long geyserId() {
        return 2;
    }
}
