package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stands for kotlin.Metadata (a = mv, b = d1, c = d2). In Java sources it only describes the
 * Kotlin declaration a class came from, so it is kept in the source alone.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface bua {
    int[] a() default {};

    String[] b() default {};

    String[] c() default {};
}
