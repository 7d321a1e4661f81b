// Stand-in for the Bedrock protocol library.
package org.cloudburstmc.protocol.bedrock.data;

import java.util.List;

import lombok.Value;

@Value
public class AttributeData {
    String name;
    float minimum;
    float maximum;
    float value;
    float defaultMinimum;
    float defaultMaximum;
    float defaultValue;
    List<AttributeModifierData> modifiers;
}
