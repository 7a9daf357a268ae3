/*
 * Replacement for the maker's preference injector: marks a field or method that the generated
 * $$SharedPreferenceInjector fills from the preference named by value, and again on changes when
 * listen is set.
 */
package me.brasanor.preferenceinjector;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface InjectPreference {
    String value();

    boolean listen() default false;
}
