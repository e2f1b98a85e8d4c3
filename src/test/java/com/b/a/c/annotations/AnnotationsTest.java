/*
 * Checks that the FieldBinding, FieldSize and MethodMarker annotations are kept at runtime, by
 * reading them back through reflection from the annotated name field and the test method.
 */
package com.b.a.c.annotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.b.a.c.annotations.marker.MarkerAnnotation;
import com.b.a.c.annotations.marker.MethodMarker;
import com.binary.struct.field.FieldType;

import org.junit.Test;

public class AnnotationsTest {
    @FieldBinding(index = 2, type = FieldType.STRING)
    @FieldSize(size = 16, offset = 4)
    String name;

    @Test
    @MethodMarker
    public void annotationsAreReadAtRuntime() throws Exception {
        // getAnnotation returns null for an annotation not kept at runtime, so a shorter retention
        // would fail here with a NullPointerException.
        FieldBinding binding = getClass().getDeclaredField("name").getAnnotation(FieldBinding.class);
        assertEquals(FieldType.STRING, binding.type());
        assertEquals(4, getClass().getDeclaredField("name").getAnnotation(FieldSize.class).offset());
        assertNotNull(getClass().getMethod("annotationsAreReadAtRuntime").getAnnotation(MethodMarker.class));
        assertNotNull(MethodMarker.class.getAnnotation(MarkerAnnotation.class));
    }
}
