/*
 * Replacement for the maker's preference injector: finds the target class's
 * $$SharedPreferenceInjector, keeps one instance per class, and runs it with the default shared
 * preferences.
 */
package me.brasanor.preferenceinjector;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

public class PreferenceInjector {

    public interface Injector<T> {
        void inject(Context context, T target, SharedPreferences prefs);

        void stopListening(T target);
    }

    private static final Map<Class<?>, Injector<Object>> injectors = new HashMap<>();

    @SuppressWarnings("unchecked")
    private static synchronized Injector<Object> injectorFor(Object target) {
        final Class<?> targetClass = target.getClass();
        Injector<Object> injector = injectors.get(targetClass);
        if(injector == null) {
            try {
                injector = (Injector<Object>) Class.forName(targetClass.getName() + "$$SharedPreferenceInjector")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No preference injector for " + targetClass.getName(), e);
            }
            injectors.put(targetClass, injector);
        }
        return injector;
    }

    public static void inject(Context target) {
        injectorFor(target).inject(target, target, PreferenceManager.getDefaultSharedPreferences(target));
    }

    public static void stopListening(Context target) {
        injectorFor(target).stopListening(target);
    }
}
