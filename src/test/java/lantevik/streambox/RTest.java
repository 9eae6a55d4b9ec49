/*
 * Uses reflection to check that every nested class of R holds only public static final int fields
 * laid out the same way. The top byte of each value is 0x7f. The next byte is shared by all fields
 * of one class and differs between classes. No value repeats within a class, and no class is
 * empty.
 */
package lantevik.streambox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsFollowTheResourceIdLayout() throws IllegalAccessException {
        Class<?>[] types = R.class.getDeclaredClasses();
        // The count is pinned, so adding or removing a nested class of R means updating this
        // number.
        assertEquals(9, types.length);
        Map<Integer, String> typeBytes = new HashMap<>();
        for (Class<?> type : types) {
            Set<Integer> ids = new HashSet<>();
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "/" + field.getName();
                int modifiers = field.getModifiers();
                assertTrue(name, Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers)
                        && Modifier.isFinal(modifiers) && field.getType() == int.class);
                int id = field.getInt(null);
                // The unsigned shift >>> avoids sign extension, so the top byte compares as 0x7f.
                assertEquals(name, 0x7f, id >>> 24);
                // For example, 0x7f030001 has type byte 0x03.
                int thisType = (id >>> 16) & 0xff;
                if (typeByte == null) {
                    typeByte = thisType;
                    // put returns the class that already claimed this byte, so null proves the
                    // byte is new; only each class's first field registers it.
                    String other = typeBytes.put(typeByte, type.getSimpleName());
                    assertEquals(name + " shares its type byte with " + other, null, other);
                }
                assertEquals(name, (int) typeByte, thisType);
                // Ids are checked per class only; distinct type bytes already keep ids of
                // different classes apart.
                assertTrue(name + " repeats an id", ids.add(id));
            }
            assertTrue(type.getSimpleName() + " is empty", typeByte != null);
        }
    }
}
