/*
 * Robolectric tests that check the built app against its generated R class. One test checks the
 * manifest label; the other walks every nested type class in R, confirms each field's id maps back
 * to the same type and entry name, then loads the resource according to its type.
 */
package de.jallavio.aldi.monstertrucks;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    @Test
    public void manifestLabelIsAppName() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("Program", app.getApplicationInfo().loadLabel(app.getPackageManager()));
    }

    @Test
    public void everyIdOpensItsResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // Static R fields are read with a null instance.
                int id = field.getInt(null);
                String name = field.getName();
                // The field name is the failure message, so a failing assertion names the
                // resource.
                assertEquals(name, type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(name, res.getResourceEntryName(id));
                switch (type.getSimpleName()) {
                    case "raw":
                        try (InputStream in = res.openRawResource(id)) {
                            assertTrue(name, in.read() >= 0);
                        }
                        break;
                    case "xml":
                        XmlResourceParser parser = res.getXml(id);
                        // Reads the parser through to the end so that malformed XML throws here.
                        while (parser.next() != XmlResourceParser.END_DOCUMENT) { }
                        break;
                    case "string":
                        res.getString(id);
                        break;
                    default:
                        // Any type not matched above is loaded as a drawable, so it must resolve
                        // to one.
                        assertNotNull(name, res.getDrawable(id, null));
                }
            }
        }
    }
}
