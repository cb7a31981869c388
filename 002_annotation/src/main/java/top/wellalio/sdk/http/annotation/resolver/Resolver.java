package top.wellalio.sdk.http.annotation.resolver;

import java.util.function.Predicate;

import javax.lang.model.element.TypeElement;

/**
 * Cultivates marked enums in the processing environments it accepts.
 */
public interface Resolver extends Predicate<ResolverMetadata> {

    /**
     * Cultivates an enum marked with {@link top.wellalio.sdk.http.annotation.HttpSdkEnumCultivate}.
     */
    void resolve(ResolverMetadata metadata, TypeElement element);

}
