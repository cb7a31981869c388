/*
 * Limits a Resolver to javac's own processing environment, leaving its remaining behaviour to
 * subclasses.
 */
package top.wellalio.sdk.http.annotation.resolver;

import com.sun.tools.javac.processing.JavacProcessingEnvironment;

/**
 * Javac type handlers.
 */
public abstract class JavacProcessingEnvironmentResolver implements Resolver {

    @Override
    public boolean test(ResolverMetadata metadata) {
        // A null environment fails the instanceof check, so it yields false.
        return metadata.getProcessingEnvironment() instanceof JavacProcessingEnvironment;
    }

}
