/*
 * Declares an empty utility class with no fields or methods.
 */
package net.dalravan.forever_love_sword.util;

public class ClassUtil {
}
