/*
 * Parted config built on IntermediaryCompound trees. serialize collects each registered part's
 * compound under its part name, and deserialize hands each part the compound node stored under
 * that name. Parts are processed in registration order.
 */
package by.lanvinex.basicfml.configv2;

import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ConfigWrappedParted extends AbstractConfigWrapped
        implements BasicPartedConfig<IntermediaryCompound, BasicPartedConfigPart<IntermediaryCompound>> {

    protected List<BasicPartedConfigPart<IntermediaryCompound>> parts
            = new ArrayList<>();

    public ConfigWrappedParted() {

    }

    public ConfigWrappedParted(File configFile) {
        super(configFile);
    }

    @Override
    public boolean registerPart(BasicPartedConfigPart<IntermediaryCompound> part) {
        // A part already in the list, as judged by equals, is refused and false is returned.
        if (!parts.contains(part)) {
            return parts.add(part);
        }
        return false;
    }

    @Override
    public IntermediaryCompound serialize() {
        IntermediaryCompound compound = new IntermediaryCompound();

        for (BasicPartedConfigPart<IntermediaryCompound> part : parts) {

            IntermediaryCompound partCompound = part.serializePart();
            // A part that returns null gets no node but still receives onPartSerialized.
            if (partCompound != null) {
                compound.appendNode(part.getPartName(), partCompound);
            }
            part.onPartSerialized();

        }

        return compound;
    }

    @Override
    public void deserialize(IntermediaryCompound data) {

        for (BasicPartedConfigPart<IntermediaryCompound> part : parts) {
            String nodeName = part.getPartName();
            // A missing node skips the part entirely, hook included. A node that is present but
            // not an IntermediaryCompound skips deserializePart yet still fires
            // onPartDeserialized, and deserializePart's boolean result is ignored.
            if (data.hasNode(nodeName)) {

                IntermediaryWrapper partWrapper = data.getNode(nodeName);
                if (partWrapper instanceof IntermediaryCompound) {
                    part.deserializePart((IntermediaryCompound) partWrapper);
                }
                part.onPartDeserialized();

            }
        }

    }

}
