/*
 * Contract for a config that converts itself to and from a TYPE value and reads or writes it
 * through a file. load and save simply pass getConfigFile() to loadFrom and saveTo.
 */
package by.lanvinex.basicfml.configv2;

import by.lanvinex.basicfml._mod.CommandReloadConfiguration;

import java.io.File;

/**
 * Basic config.
 */
public interface BasicConfig<TYPE extends Object> {

    File getConfigFile();

    void setConfigFile(File configFile);

    boolean isConfigFileExists();

    boolean loadFrom(File configFile);

    default boolean load() {
        return loadFrom(getConfigFile());
    }

    boolean saveTo(File configFile);

    default boolean save() {
        return saveTo(getConfigFile());
    }

    TYPE serialize();

    void deserialize(TYPE data);

    default void register(String domain) {
        CommandReloadConfiguration.registerConfig(domain, this);
    }

}
