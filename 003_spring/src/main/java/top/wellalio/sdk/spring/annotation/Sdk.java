package top.wellalio.sdk.spring.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Profile;
import org.springframework.core.annotation.AliasFor;
import org.springframework.stereotype.Component;

import top.wellalio.sdk.proxy.ProxyModel;
import top.wellalio.sdk.spring.beans.BeanProperty;

/**
 * An instance of this semantic annotation marks an implementation
 * of an SDK interface, which is equivalent to
 * or complementary to {@link org.springframework.stereotype.Repository}.
 *
 * <p>As with {@link org.springframework.stereotype.Service @Service} and
 * {@link org.springframework.stereotype.Repository @Repository}, this annotation
 * is meta-annotated with {@link org.springframework.stereotype.Component}
 * and so carries its semantics.
 *
 * <p>The semantic definition of this annotation implies that the class
 * wrapped/defined by it logically acts as
 * the implementation class of the SDK.</p>
 *
 * <p>The class defined with this annotation is functionally equivalent to
 * a class directly representing a SDK implementation proxy,
 * and can be thought of as an entity of functionality that directly represents
 * the SDK.</p>
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Component
public @interface Sdk {

    /**
     * Equivalent to {@link #hostProperty()}.
     */
    @AliasFor(value = "hostProperty")
    String value() default "";

    /**
     * Equivalent to {@link #value()}, specifying the name of
     * the host configuration attribute for this SDK.
     */
    @AliasFor(value = "value")
    String hostProperty() default "";

    /**
     * Invocation model for SDK interface methods.
     *
     * @return see {@link ProxyModel}
     */
    ProxyModel model() default ProxyModel.JDK;

    /**
     * When defining a proxy implementation class, set some additional bean properties.
     *
     * @return see {@link BeanProperty}
     */
    BeanProperty property() default @BeanProperty;

    /**
     * Leverage spring's capabilities to define implementation class mappings.
     *
     * <p>This attribute specifies the relationship
     * between the implementation classes annotated with
     * {@link Sdk} and the specified environment,
     * which will ultimately refer to {@link org.springframework.context.annotation.Profile}
     * mapping the environment.
     *
     * @see org.springframework.context.annotation.Profile
     */
    Profile profile() default @Profile({});

}
