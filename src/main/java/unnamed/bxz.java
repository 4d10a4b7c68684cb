package unnamed;

/**
 * Stands for kotlin.jvm.internal.Intrinsics: b(value, name) = checkParameterIsNotNull,
 * a(value, expression) = checkExpressionValueIsNotNull, a() = throwNpe, a(first, second) =
 * areEqual, b(name) = throwUninitializedPropertyAccessException. Each hands on to it.
 */
public class bxz {
    public static void b(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, name);
    }

    public static void a(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static void a() {
        kotlin.jvm.internal.Intrinsics.throwNpe();
    }

    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void b(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
