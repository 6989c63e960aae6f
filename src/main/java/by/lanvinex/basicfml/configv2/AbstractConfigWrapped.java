/*
 * Keeps a config in a YAML file by way of the intermediary compound tree. loadFrom parses the file
 * into a map, wraps it and hands it to deserialize, and saveTo turns serialize's compound back
 * into a map and dumps it. Both act on the file passed in, not on the configFile field.
 */
package by.lanvinex.basicfml.configv2;

import by.lanvinex.basicfml.BasicFML;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;

/**
 * Config kept in a YAML file; what it holds is left to serialize and deserialize.
 */
public abstract class AbstractConfigWrapped implements BasicConfig<IntermediaryCompound> {

    /** Config file, can be null */
    protected File configFile;

    public AbstractConfigWrapped() {

    }

    public AbstractConfigWrapped(File configFile) {
        this.configFile = configFile;
    }

    @Override
    public File getConfigFile() {
        return configFile;
    }

    @Override
    public void setConfigFile(File configFile) {
        this.configFile = configFile;
    }

    @Override
    public boolean isConfigFileExists() {
        return configFile != null && configFile.exists();
    }

    /**
     * A missing file is written from serialize() instead of read. A null file, or any exception
     * while reading, returns false.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean loadFrom(File configFile) {
        if (configFile != null) {
            if (!configFile.exists()) {
                // On a first load this writes out what serialize gives, and the save's result
                // becomes the load's result.
                return saveTo(configFile);
            }

            try (Reader reader = new InputStreamReader(new FileInputStream(configFile), "UTF-8")) {
                // A YAML root that is not a mapping throws ClassCastException here; it is caught
                // below, so deserialize is skipped and false is returned.
                deserialize(new IntermediaryCompound((Map<String, Object>) BasicFML.YAML_INSTANCE.load(reader)));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean saveTo(File configFile) {
        if (configFile != null) {
            // The false flag truncates the file, so each save replaces its whole content instead
            // of appending.
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(configFile, false), "UTF-8")) {
                BasicFML.YAML_INSTANCE.dump(IntermediaryCompound.convertToMap(serialize()), writer);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

}
