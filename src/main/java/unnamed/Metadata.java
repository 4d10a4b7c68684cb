package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stands for kotlin.Metadata, as bua does (a = mv, b = d1, c = d2); decorative in Java sources.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Metadata {
    int[] a() default {};

    String[] b() default {};

    String[] c() default {};
}
