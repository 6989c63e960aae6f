package by.lanvinex.basicfml.configuration;

import by.lanvinex.basicfml.BasicFML;
import by.lanvinex.basicfml._mod.CommandReloadConfiguration;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * This class helps you to create custom basic configuration,
 * that based on JSON format (Gson). You can override this
 * class, customize it's behavior and reuse it methods to create
 * more complex configs.
 */
@Deprecated
public abstract class BasicGsonConfiguration {

    /** Main Gson Instance */
    protected final Gson gson;

    /** Config file, can be null */
    protected File gsonConfigFile;

    public BasicGsonConfiguration(Gson gson, File config) {
        this.gson = gson;
        this.gsonConfigFile = config;
    }

    /**
     * prettyPrinting is ignored, and the shared BasicFML.GSON_INSTANCE is always used.
     */
    public BasicGsonConfiguration(File config, boolean prettyPrinting) {
        this.gson = BasicFML.GSON_INSTANCE;
        this.gsonConfigFile = config;
    }

    public BasicGsonConfiguration(File config) {
        this(config, true);
    }

    public BasicGsonConfiguration registerAsReloadable(String domain) {
        CommandReloadConfiguration.registerConfiguration(domain, this);
        return this;
    }

    protected abstract void serialize(JsonObject root);

    protected abstract void deserialize(JsonObject root);

    public boolean exists() {
        return this.gsonConfigFile != null && this.gsonConfigFile.exists();
    }

    /**
     * A missing file is written from serialize() instead of read. The first load returns save()'s
     * result and never calls deserialize. A null file or a null parse result returns false.
     */
    public boolean load() {
        if (gsonConfigFile != null) {
            if (!gsonConfigFile.exists()) {
                return this.save();
            }

            JsonObject root = readGsonFile(gson, gsonConfigFile);
            if (root != null) {
                this.deserialize(root);
                return true;
            }
        }
        return false;
    }

    public boolean save() {
        if (gsonConfigFile != null) {
            JsonObject root = new JsonObject();
            this.serialize(root);
            // Returns false on a null file or on any exception while writing.
            return writeGsonFile(gson, gsonConfigFile, root);
        }
        return false;
    }

    // Static Section

    /**
     * Reads a UTF-8 JSON file into an object, returns null on failure.
     */
    public static JsonObject readGsonFile(Gson gson, File file) {
        // Any exception is printed and turned into null. An empty file also parses to null, so
        // load returns false. The reader is closed either way.
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            return gson.fromJson(reader, JsonObject.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static boolean writeGsonFile(Gson gson, File file, JsonObject src) {
        try {
            if (!file.exists()) {
                file.createNewFile();
            }

            // Opened with append false, so the previous content is fully replaced.
            try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file, false), "UTF-8")) {
                writer.write(gson.toJson(src));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
