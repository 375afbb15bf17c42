/*
 * Deep-copies a list with Java serialization: the list is written to an in-memory byte stream and
 * read back as new objects.
 */
package com.yz.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class ListUtils {

    /**
     * 通过 Java 序列化深拷贝，list 及其元素都要 Serializable(transient 字段不拷贝)
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> src) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            // Closing flushes the object stream, so toByteArray sees every written byte.
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(byteOut.toByteArray()));
            return (List<T>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // Serialization failures, such as a non-Serializable element, become an unchecked
            // IllegalStateException that keeps the cause.
            throw new IllegalStateException("deepCopy failed", e);
        }
    }
}
