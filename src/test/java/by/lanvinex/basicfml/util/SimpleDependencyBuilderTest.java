/*
 * Checks the string SimpleDependencyBuilder builds: each call appends one "kind:modid;" entry in
 * call order, with "@[version,)" added when a version is given, e.g. after("h", "4") gives
 * "after:h@[4,);".
 */
package by.lanvinex.basicfml.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class SimpleDependencyBuilderTest {

    @Test
    public void buildsForgeDependencyString() {
        assertEquals("required-before:a;required-before:b@[1,);before:c;before:d@[2,);"
                + "required-after:e;required-after:f@[3,);after:g;after:h@[4,);",
                new SimpleDependencyBuilder().requiredBefore("a").requiredBefore("b", "1").before("c")
                        .before("d", "2").requiredAfter("e").requiredAfter("f", "3").after("g")
                        .after("h", "4").build());
    }
}
