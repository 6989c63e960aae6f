package by.lanvinex.basicfml.configv2;

/**
 * PART must use the same TYPE that the config serializes.
 */
public interface BasicPartedConfig<TYPE extends Object, PART extends BasicPartedConfigPart<TYPE>>
        extends BasicConfig<TYPE> {

    /**
     * Register part to config, so it's data
     * should be included to serialize/deserialize part lifecycle.
     */
    boolean registerPart(PART part);

}
