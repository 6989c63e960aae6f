package by.lanvinex.basicfml.configuration;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class PartedGsonConfiguration extends BasicGsonConfiguration {

    protected List<GsonConfigurationPart> parts = new ArrayList<>();

    public PartedGsonConfiguration(Gson gson, File config) {
        super(gson, config);
    }

    public PartedGsonConfiguration(File config, boolean prettyPrinting) {
        super(config, prettyPrinting);
    }

    public PartedGsonConfiguration(File config) {
        super(config, true);
    }

    /**
     * Null and already registered parts (by equals) are ignored. Parts run in registration order.
     */
    public void registerPart(GsonConfigurationPart part) {
        if (part != null && !this.parts.contains(part)) {
            this.parts.add(part);
        }
    }

    @Override
    protected void serialize(JsonObject root) {
        // A part returning null is left out of root, but onPartSerialized still runs. A later part
        // with the same name replaces the earlier entry.
        this.parts.forEach(part -> {
            JsonObject partJsonObject = part.serializePart();
            if (partJsonObject != null) {
                root.add(part.getPartName(), partJsonObject);
            }
            part.onPartSerialized();
        });
    }

    @Override
    protected void deserialize(JsonObject root) {
        this.parts.forEach(part -> {
            // Every part is called, and gets null when its key is missing. A non-object value
            // under the key makes getAsJsonObject throw, which stops the remaining parts.
            part.deserializePart(root.has(part.getPartName()) ? root.getAsJsonObject(part.getPartName()) : null);
            part.onPartDeserialized();
        });
    }

    public interface GsonConfigurationPart {

        /**
         * Returns unique key to access JsonObject which will be resulted for
         * current configuration part.
         */
        String getPartName();

        /**
         * This method but called when parental configuration has been prepared to
         * save. You can save all the data of this part as json object.
         * @return - JsonObject to which will be added to root configuration object.
         */
        JsonObject serializePart();

        /**
         * This method but called when parental configuration has been deserialized.
         * You can retrieve all the data from 'data' object that passed by parental
         * configuration after it's loaded.
         * @param data - object for this part, can be null if this part isn't exist.
         */
        void deserializePart(JsonObject data);

        /**
         * Called when part has been serialized.
         */
        default void onPartSerialized() {

        }

        /**
         * Called when part has been deserialized.
         */
        default void onPartDeserialized() {

        }

    }

}
