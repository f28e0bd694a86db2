/*
 * Copies and converts Serializable objects through Java object serialization. deeplyCopy writes
 * the object to bytes with object2bytes and reads it back with bytes2object, giving an independent
 * copy of the whole object graph. Every object reachable from the argument must itself be
 * serializable. Each method prints the stack trace of any failure and returns null, so callers
 * must check for null and cast the result.
 */
package com.raldadex.common.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class BeanUtils  {

    /**
     * 深度复制对象
     *
     * @param obj
     * @return
     */
    public static Object deeplyCopy(Serializable obj) {
        // A failure in either step gives null; object2bytes returning null also leads bytes2object
        // to return null.
        try {
            return bytes2object(object2bytes(obj));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 序列化对象为字节数组
     *
     * @param obj
     * @return
     */
    public static byte[] object2bytes(Serializable obj) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(obj);
            // Closing the object stream flushes its buffered data into the byte stream. Closing a
            // ByteArrayOutputStream has no effect, so toByteArray still returns the complete
            // bytes.
            objectOutputStream.close();
            byteArrayOutputStream.close();
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 字节数组反序列化对象
     *
     * @param b
     * @return
     */
    public static Object bytes2object(byte[] b) {
        try {
            // A null or corrupt array throws here; the exception is caught and the method returns
            // null.
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(b);
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            return objectInputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
