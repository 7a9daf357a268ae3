/*
 * Replacement for the maker's preference injector: marks a method that the generated
 * $$SharedPreferenceInjector calls when one of the named preferences changes.
 */
package me.brasanor.preferenceinjector;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnPreferenceChange {
    String[] value();
}
