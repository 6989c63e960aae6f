/*
 * Base type for single-value nodes, which the compound's typed getters delegate to.
 */
package by.lanvinex.basicfml.configv2.intermediary;

import by.lanvinex.basicfml.configv2.model.ConfigPrimitive;

public abstract class IntermediaryPrimitive extends IntermediaryWrapper implements ConfigPrimitive<IntermediaryWrapper> {}
