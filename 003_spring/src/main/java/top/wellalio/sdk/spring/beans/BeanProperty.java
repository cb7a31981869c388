package top.wellalio.sdk.spring.beans;

/**
 * Additional bean properties of an SDK implementation, held by
 * {@link top.wellalio.sdk.spring.annotation.Sdk#property()}.
 */
public @interface BeanProperty {
}
