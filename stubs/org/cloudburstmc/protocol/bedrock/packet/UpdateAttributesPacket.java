// Stand-in for the Bedrock protocol library.
package org.cloudburstmc.protocol.bedrock.packet;

import java.util.List;

import lombok.Data;
import org.cloudburstmc.protocol.bedrock.data.AttributeData;

@Data
public class UpdateAttributesPacket {
    private long runtimeEntityId;
    private List<AttributeData> attributes;
}
