// Stand-in for the Android support library's android.support.annotation.NonNull (not served on Maven Central):
// marks a parameter that is never null.
package android.support.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Only parameters here; the library's also allows methods and fields.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.PARAMETER)
public @interface NonNull {
}
