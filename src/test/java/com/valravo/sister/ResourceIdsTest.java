/*
 * Checks, by reflection, that each static int constant in each named id class equals the R field
 * of the same name, so hard-coded ids stay in step with the generated resource table. The test
 * method pairs each id class with the R inner class for its resource type.
 */
package com.valravo.sister;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;

/** The resource table that aapt builds keeps the ids that the app's id classes fix. */
public class ResourceIdsTest {

  private static void assertSameIds(String idClass, Class<?> rType) throws Exception {
    int count = 0;
    for (Field f : Class.forName(idClass).getDeclaredFields()) {
      if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
      f.setAccessible(true);
      assertEquals(idClass + "." + f.getName(), f.getInt(null), rType.getField(f.getName()).getInt(null));
      count++;
    }
    // Fails a class with no static int constants, so an empty or renamed class cannot pass
    // unchecked.
    assertEquals(idClass + " has constants", true, count > 0);
  }

  @Test
  public void idClassesMatchR() throws Exception {
    assertSameIds("com.valravo.sister.ViewIds", R.id.class);
    assertSameIds("app.resources2.ViewIds", R.id.class);
    assertSameIds("app.resources2.DrawableIds", R.drawable.class);
    assertSameIds("app.resources.DrawableIds", R.drawable.class);
    assertSameIds("app.resources2.ColorRes2", R.color.class);
    assertSameIds("app.resources2.StringIds", R.string.class);
    assertSameIds("app.resources2.FontRes", R.font.class);
    assertSameIds("app.resources2.MenuIds", R.menu.class);
    assertSameIds("ui.resource.BrvahIds", R.layout.class);
  }
}
