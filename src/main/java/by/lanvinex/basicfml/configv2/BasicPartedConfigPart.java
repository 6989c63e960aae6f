/*
 * One named section of a parted config that serializes to and deserializes from TYPE, with a hook
 * after each step.
 */
package by.lanvinex.basicfml.configv2;

public interface BasicPartedConfigPart<TYPE extends Object> {

    String getPartName();

    TYPE serializePart();

    boolean deserializePart(TYPE object);

    default void onPartSerialized() {

    }

    default void onPartDeserialized() {

    }

}
