package top.wellalio.sdk.core.lang;

/**
 * Marks a method whose result may be {@code null}.
 */
public @interface Nullable {
}
