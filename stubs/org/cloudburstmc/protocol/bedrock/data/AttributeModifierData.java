// Stand-in for the Bedrock protocol library.
package org.cloudburstmc.protocol.bedrock.data;

import lombok.Value;

@Value
public class AttributeModifierData {
    String id;
    String name;
    float amount;
}
