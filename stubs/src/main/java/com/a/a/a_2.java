/* Plain stand-in for the library that the application class registers itself with at start. */
package com.a.a;

public class a_2 {
    public static void a(Class<?> applicationClass) {
    }
}
