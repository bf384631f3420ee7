/*
 * Reads every nested class of R by reflection and checks that each static int id has package byte
 * 0x7f, the type byte of its class's first field, and a value unique across all classes.
 */
package com.lorbelix.geography356;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void idsFollowTheTableRules() throws Exception {
        Map<Integer, String> names = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            assertTrue(type.getSimpleName() + " is empty", fields.length > 0);
            // getInt(null) reads a static field; for example 0x7f020001 gives type byte 0x02,
            // expected for every field here.
            int typeByte = (fields[0].getInt(null) >> 16) & 0xff;
            for (Field field : fields) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertEquals(name + " package", 0x7f, id >>> 24);
                assertEquals(name + " type", typeByte, (id >> 16) & 0xff);
                // Map.put returns any name already stored for that id, so a repeat fails.
                assertNull(name + " repeats an id", names.put(id, name));
            }
        }
        // Runs only after every id passes.
        assertEquals(8, R.class.getDeclaredClasses().length);
    }
}
